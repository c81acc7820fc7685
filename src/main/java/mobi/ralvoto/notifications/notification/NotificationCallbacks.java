package mobi.ralvoto.notifications.notification;

/**
 * Cancel requests that NotificationController passes on to the record store.
 */
interface NotificationCallbacks
{
	public void cancelPackageNotifications(String pkg);

	public void cancelNotification(String pkg, String tag, int id);
}
