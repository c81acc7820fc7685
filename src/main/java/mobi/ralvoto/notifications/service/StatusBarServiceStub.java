/*
 * Sends posted notifications over binder to the launchers that registered callbacks. Each add or
 * update from the record store goes to every registered callback. Before each one, the per-app
 * config gets the callback's package and the poster's, and decides whether to hold it back.
 * Removals are not passed on. After kill, broadcasts reach no one.
 */
package mobi.ralvoto.notifications.service;

import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.util.Log;

import mobi.ralvoto.notifications.config.NotificationsConfig;
import mobi.ralvoto.notifications.notification.NotificationListener;
import mobi.ralvoto.notifications.notification.StatusBarNotification;
import mobi.ralvoto.notificationsclient.NotificationCallback;
import mobi.ralvoto.notificationsclient.Stub;

/**
 * The binder that NotificationService hands to a launcher's NotificationsClient. It keeps the
 * launchers' callbacks and, as an observer of NotificationService2, passes each posted
 * notification to every launcher whose per-app settings do not filter it.
 */
final class StatusBarServiceStub extends Stub implements NotificationListener {
	private static final String TAG = "StatusBarServiceStub";

	/**
	 * RemoteCallbackList keeps one entry per callback binder and drops a callback when its process
	 * dies.
	 */
	private final RemoteCallbackList<NotificationCallback> callbacks = new RemoteCallbackList<NotificationCallback>();
	private final NotificationsConfig config;

	StatusBarServiceStub(NotificationsConfig config) {
		this.config = config;
	}

	@Override
	public void registerNotificationCallback(NotificationCallback callback) {
		// A null callback is ignored.
		if (callback != null) {
			callbacks.register(callback);
		}
	}

	@Override
	public void unregisterNotificationCallback(NotificationCallback callback) {
		if (callback != null) {
			callbacks.unregister(callback);
		}
	}

	@Override
	public void addNotification(IBinder key, StatusBarNotification notification) {
		post(notification);
	}

	@Override
	public void updateNotification(IBinder key, StatusBarNotification notification) {
		post(notification);
	}

	/**
	 * Nothing is sent to launchers when a notification goes away.
	 */
	@Override
	public void removeNotification(IBinder key) {
	}

	/** Drops every callback; the service is going away. */
	void kill() {
		callbacks.kill();
	}

	private void post(StatusBarNotification sbn) {
		// beginBroadcast takes a snapshot of the callbacks and returns its size. finishBroadcast
		// must follow every begin, which the finally ensures; otherwise the next beginBroadcast
		// throws.
		int n = callbacks.beginBroadcast();
		try {
			for (int i = 0; i < n; i++) {
				NotificationCallback callback = callbacks.getBroadcastItem(i);
				try {
					// getPkgName is itself a remote call, so a dead launcher fails here too. That
					// failure is only logged, and the loop goes on with the other callbacks.
					if (!config.filterNotification(callback.getPkgName(), sbn.packageName, sbn.notification)) {
						callback.onNotificationPosted(sbn.packageName, sbn.notification);
					}
				} catch (RemoteException e) {
					Log.w(TAG, "callback gone: " + e);
				}
			}
		} finally {
			callbacks.finishBroadcast();
		}
	}
}
