package mobi.ralvoto.notifications.notification;

import android.app.Notification;
import android.os.IBinder;

/**
 * One posted notification as the store keeps it. key is set once observers were told of it, and
 * is null while the record was never shown.
 */
final class NotificationRecord
{
	final String pkg;
	final String tag;
	final int id;
	final int uid;
	final int pid;
	final int userId;
	final Notification notification;
	IBinder key;

	NotificationRecord(String pkg, String tag, int id, int uid, int pid, int userId,
			Notification notification) {
		this.pkg = pkg;
		this.tag = tag;
		this.id = id;
		this.uid = uid;
		this.pid = pid;
		this.userId = userId;
		this.notification = notification;
	}
}
