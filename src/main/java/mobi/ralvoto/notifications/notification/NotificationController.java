package mobi.ralvoto.notifications.notification;

import android.content.Context;

/**
 * Static entry to the record store: observers register here, and clicks and the power state
 * reach the store through the callbacks it sets.
 */
public final class NotificationController
{
	/**
	 * Posts of the system packages are shown only while this is true, which ExpandedView keeps
	 * equal to "power connected".
	 */
	public static boolean showSystemNotifications = false;

	private static NotificationCallbacks callbacks;

	private NotificationController() {
	}

	static void setCallbacks(NotificationCallbacks cb) {
		callbacks = cb;
	}

	/** Creates the store on first use, so it must run on the main thread. */
	public static void register(Context context, NotificationListener listener) {
		NotificationService2.getInstance(context).addObserver(listener);
	}

	public static void registerPage(Context context, NotificationListener listener) {
		NotificationService2.getInstance(context).addObserver(listener);
	}

	public static void onNotificationClicked(String pkg, String tag, int id) {
		if (callbacks != null) {
			callbacks.cancelNotification(pkg, tag, id);
		}
	}

	public static void removeNotifications(String pkg) {
		if (callbacks != null) {
			callbacks.cancelPackageNotifications(pkg);
		}
	}
}
