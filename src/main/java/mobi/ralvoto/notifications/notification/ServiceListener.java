/*
 * Handed to NotificationController as its NotificationCallbacks; forwards cancel requests
 * unchanged to NotificationService2.
 */
package mobi.ralvoto.notifications.notification;

final class ServiceListener implements NotificationCallbacks
{
	final NotificationService2 service;

	ServiceListener(NotificationService2 service) {
		this.service = service;
	}

	@Override
	public final void cancelPackageNotifications(String pkg) {
		service.cancelPackageNotifications(pkg);
	}

	@Override
	public final void cancelNotification(String pkg, String tag, int id) {
		service.cancelNotification(pkg, tag, id);
	}
}
