package mobi.ralvoto.notifications.service;

import android.accessibilityservice.AccessibilityService;
import android.app.Notification;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;

import mobi.ralvoto.notifications.NotificationApp;
import mobi.ralvoto.notifications.notification.NotificationService2;

/**
 * The accessibility service the user switches on in the system settings (configured by
 * xml/ralvoto_notifications_service_config). Every notification that an app posts reaches the
 * record store; every window that comes to the front recolours the overlay bar for its package.
 */
public class RalvotoNotificationsService extends AccessibilityService {
	private static final String TAG = "RalvotoNotificationsService";

	private static boolean running = false;

	public static boolean isRunning() {
		return running;
	}

	@Override
	protected void onServiceConnected() {
		super.onServiceConnected();
		running = true;
	}

	@Override
	public void onAccessibilityEvent(AccessibilityEvent event) {
		if (event.getPackageName() == null) {
			return;
		}
		String pkg = event.getPackageName().toString();
		switch (event.getEventType()) {
		case AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED:
			Parcelable data = event.getParcelableData();
			if (data instanceof Notification) {
				NotificationService2.getInstance(getApplicationContext())
						.enqueueCallerNotification(pkg, (Notification) data);
			}
			break;
		case AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED:
			NotificationApp.getInstance().notifyCustomOperators(pkg);
			break;
		}
	}

	@Override
	public void onInterrupt() {
		Log.d(TAG, "onInterrupt");
	}

	@Override
	public boolean onUnbind(Intent intent) {
		running = false;
		return super.onUnbind(intent);
	}

	@Override
	public void onDestroy() {
		running = false;
		super.onDestroy();
	}
}
