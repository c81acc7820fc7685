package mobi.ralvoto.notifications.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import mobi.ralvoto.notifications.NotificationApp;
import mobi.ralvoto.notifications.notification.NotificationService2;

/**
 * Serves launchers' NotificationsClient with the posted notifications. Keeps the app's overlay status bar in step with the screen: a one-pixel-wide, full-height probe
 * window that takes no touches reports each layout pass. The probe is laid out below the system
 * status bar, so when it gets the whole screen height the app in front is fullscreen and the bar
 * is hidden; otherwise it is shown. Also follows
 * package installs and removals for the per-app config, and restarts itself while auto-restart is
 * on.
 */
public class NotificationService extends Service {
	private static final String TAG = "NotificationService7";
	static final int MSG_HIDE_STATUS_BAR = 10;
	static final int MSG_SHOW_STATUS_BAR = 11;

	private static boolean autoRestart = false;

	private StatusBarHandler2 handler;
	private PackageChangeReceiver packageReceiver;
	private NotificationLayoutListener layoutListener;
	private WindowManager windowManager;
	private View probeView;
	private final DisplayMetrics displayMetrics = new DisplayMetrics();
	private StatusBarServiceStub binder;

	public static void setAutoRestart(boolean restart) {
		autoRestart = restart;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		handler = new StatusBarHandler2(this, this);
		binder = new StatusBarServiceStub(((NotificationApp) getApplication()).getConfigManager());
		NotificationService2.getInstance(this).addObserver(binder);

		packageReceiver = new PackageChangeReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_PACKAGE_ADDED);
		filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		filter.addDataScheme("package");
		registerReceiver(packageReceiver, filter);

		windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		probeView = new View(this);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(1,
				WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSPARENT);
		lp.gravity = Gravity.LEFT | Gravity.TOP;
		lp.setTitle("StatusBarProbe");
		windowManager.addView(probeView, lp);
		layoutListener = new NotificationLayoutListener(this);
		probeView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	/**
	 * Shows the bar unless the probe window is as high as the screen, which happens only while a
	 * fullscreen window hides the system status bar.
	 */
	void updateStatusBarLayout() {
		if (probeView == null || probeView.getHeight() == 0) {
			return;
		}
		windowManager.getDefaultDisplay().getMetrics(displayMetrics);
		boolean fullscreen = probeView.getHeight() >= displayMetrics.heightPixels;
		Log.d(TAG, "updateStatusBarLayout fullscreen " + fullscreen);
		handler.removeMessages(MSG_HIDE_STATUS_BAR);
		handler.removeMessages(MSG_SHOW_STATUS_BAR);
		handler.sendEmptyMessage(fullscreen ? MSG_HIDE_STATUS_BAR : MSG_SHOW_STATUS_BAR);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		handler.removeCallbacksAndMessages(null);
		binder.kill();
		unregisterReceiver(packageReceiver);
		if (probeView != null) {
			probeView.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
			windowManager.removeView(probeView);
			probeView = null;
		}
		// Stopped while auto-restart is on (e.g. by the system): start again.
		if (autoRestart) {
			startService(new Intent(getApplicationContext(), NotificationService.class));
		}
	}
}
