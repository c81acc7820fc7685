/*
 * Broadcast receiver that shows five system icons (rotate, gps, vpn, alarm_clock, bluetooth) on
 * each PhoneStatusBarView it holds. addStatusBarView sets each icon and its current visibility at
 * once. After that, onReceive and the rotation observer update single slots across all views. The
 * constructor only prepares the filter and the observer. Live updates begin with registerReceiver
 * and end with unregisterReceiver, both guarded by receiverRegistered.
 */
package mobi.ralvoto.statusbar;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;

import mobi.ralvoto.notifications.R;

import org.ralvoto.uihelper.UiFactory;

/**
 * Shows the rotation lock, location, VPN, alarm and bluetooth icons on every status bar view it
 * was given, and keeps them in step with the system.
 */
public class StatusBarPolicy extends BroadcastReceiver implements ControllerListener {
	private static final String TAG = "StatusBar.StatusBarPolicy";
	/**
	 * Broadcast whose boolean extra alarmSet decides the alarm icon in onReceive.
	 */
	static final String ACTION_ALARM_CHANGED = "android.intent.action.ALARM_CHANGED";

	private final Context context;
	/**
	 * Raw list of PhoneStatusBarView; setIconVisibility casts each element back.
	 */
	private final ArrayList statusBarViews = new ArrayList();
	private final IntentFilter intentFilter;
	private final RotationLockObserver rotationLockObserver;
	private boolean receiverRegistered = false;
	boolean trackWindowInsets;

	public StatusBarPolicy(Context context, PhoneStatusBarView statusBarView) {
		this.context = context;
		intentFilter = new IntentFilter();
		intentFilter.addAction(ACTION_ALARM_CHANGED);
		intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
		intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// The observer is created here, but it watches the setting only between registerReceiver
		// and unregisterReceiver.
		rotationLockObserver = new RotationLockObserver(this);
		// Nothing is registered by the constructor, so the first view shows a snapshot until
		// registerReceiver is called.
		addStatusBarView(statusBarView);
	}

	/**
	 * Puts the five icons on the view, each shown as the system state is now.
	 */
	public final void addStatusBarView(PhoneStatusBarView view) {
		statusBarViews.add(view);
		showIcons(view);
	}

	/**
	 * Sets the five icons in the shade that suits UiFactory's icon colour now.
	 */
	final void showIcons(PhoneStatusBarView view) {
		String pkg = context.getPackageName();
		// Drawable ids are chosen by the icon colour at this moment; a later colour change affects
		// a view only when showIcons runs again for it.
		view.setIcon("rotate", pkg, icon(R.drawable.stat_sys_orientation_lock_dark, R.drawable.stat_sys_orientation_lock_light), 0, null);
		view.setIcon("gps", pkg, icon(R.drawable.stat_sys_locationserices_dark, R.drawable.stat_sys_locationserices_light), 0, null);
		view.setIcon("vpn", pkg, icon(R.drawable.stat_sys_data_vpn_dark, R.drawable.stat_sys_data_vpn_light), 0, null);
		view.setIcon("alarm_clock", pkg, icon(R.drawable.stat_sys_orientation_alarm_dark, R.drawable.stat_sys_orientation_alarm_light), 0, null);
		view.setIcon("bluetooth", pkg, icon(R.drawable.stat_sys_data_bluetooth_dark, R.drawable.stat_sys_data_bluetooth_light), 0, null);
		view.setIconVisibility("rotate", isRotationLocked());
		view.setIconVisibility("gps", isGpsEnabled());
		view.setIconVisibility("vpn", isVpnConnected());
		// The alarm slot shows when the system's formatted next-alarm string is non-empty; after
		// that the broadcast extra decides.
		view.setIconVisibility("alarm_clock", !TextUtils.isEmpty(Settings.System.getString(context.getContentResolver(), Settings.System.NEXT_ALARM_FORMATTED)));
		view.setIconVisibility("bluetooth", isBluetoothOn());
	}

	/**
	 * Light icons on a bar whose icon colour is white, dark ones otherwise.
	 */
	private static int icon(int dark, int light) {
		// Example: when getIconColor returns Color.WHITE, the light drawable is returned, and any
		// other colour gives the dark one.
		return UiFactory.getIconColor() == Color.WHITE ? light : dark;
	}

	final void setIconVisibility(String slot, boolean visible) {
		// Each view added so far gets the same slot change.
		for (int i = 0; i < statusBarViews.size(); i++) {
			((PhoneStatusBarView) statusBarViews.get(i)).setIconVisibility(slot, visible);
		}
	}

	final boolean isRotationLocked() {
		// A missing setting reads as 0 and so counts as locked, which shows the rotate icon.
		return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 0;
	}

	private boolean isGpsEnabled() {
		return ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	private static boolean isBluetoothOn() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		return adapter != null && adapter.isEnabled();
	}

	/**
	 * A VPN shows as an up tun or ppp interface.
	 */
	private static boolean isVpnConnected() {
		try {
			// Example: an up interface named tun0 returns true, while a down ppp0 is skipped. Any
			// exception is logged and gives false.
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				if (ni.isUp() && (ni.getName().startsWith("tun") || ni.getName().startsWith("ppp"))) {
					return true;
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "isVpnConnected() Exception :e=" + e.getMessage());
		}
		return false;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();
		if (ACTION_ALARM_CHANGED.equals(action)) {
			// A broadcast with no alarmSet extra hides the alarm icon.
			setIconVisibility("alarm_clock", intent.getBooleanExtra("alarmSet", false));
		} else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
			// Only STATE_ON shows the icon; turning-on, turning-off, off and a missing extra all
			// hide it.
			setIconVisibility("bluetooth", intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_ON);
		} else if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(action)) {
			setIconVisibility("gps", isGpsEnabled());
		} else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
			// A connectivity change triggers a fresh interface scan, because a VPN coming up or
			// down arrives as one.
			setIconVisibility("vpn", isVpnConnected());
		}
	}

	@Override
	public void onPowerConnected(boolean powerConnected) {
	}

	@Override
	public void registerReceiver() {
		if (!receiverRegistered) {
			try {
				context.registerReceiver(this, intentFilter);
				// false means changes to URIs below the rotation setting do not trigger the
				// observer.
				context.getContentResolver().registerContentObserver(
						Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, rotationLockObserver);
				receiverRegistered = true;
			} catch (Exception e) {
				Log.e(TAG, "registerReceiver() Exception :e=" + e.getMessage());
			}
		}
	}

	@Override
	public void unregisterReceiver() {
		if (receiverRegistered) {
			try {
				context.unregisterReceiver(this);
				// The observer is removed together with the receiver, so rotation updates stop at
				// the same time.
				context.getContentResolver().unregisterContentObserver(rotationLockObserver);
				receiverRegistered = false;
			} catch (Exception e) {
				Log.e(TAG, "unregisterReceiver() Exception :e=" + e.getMessage());
			}
		}
	}

	@Override
	public void refreshNotiBg() {
	}
}
