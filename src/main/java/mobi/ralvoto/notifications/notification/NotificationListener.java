package mobi.ralvoto.notifications.notification;

import android.os.IBinder;

/**
 * Observer of NotificationService2. Each posting gets one key, shared by all observers; updates and
 * removals name the record by that key.
 */
public interface NotificationListener
{
	public void addNotification(IBinder key, StatusBarNotification notification);

	public void updateNotification(IBinder key, StatusBarNotification notification);

	public void removeNotification(IBinder key);
}
