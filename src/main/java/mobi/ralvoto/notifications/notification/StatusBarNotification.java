/*
 * Carries one posted notification with its poster's package, id, tag, uid and pid, and can be
 * flattened into a Parcel and rebuilt from it. Both sides use one fixed field order, so a new
 * field must go in the same place in both.
 */
package mobi.ralvoto.notifications.notification;

import android.app.Notification;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A notification as observers receive it. userId is NORMAL or ONGOING, after the notification's
 * ongoing flag at posting time.
 */
public class StatusBarNotification implements Parcelable
{
	public static final int NORMAL = 0;
	public static final int ONGOING = 1;

	public final String packageName;
	public final int id;
	public final String tag;
	public final int uid;
	public final int pid;
	public final Notification notification;
	/**
	 * Not final, so it can be set after construction; the first constructor leaves it 0, which
	 * equals NORMAL.
	 */
	public int userId;

	public StatusBarNotification(String pkg, int id, String tag, int uid, int pid,
			Notification notification) {
		this.packageName = pkg;
		this.id = id;
		this.tag = tag;
		this.uid = uid;
		this.pid = pid;
		this.notification = notification;
	}

	/** Reads in the order writeToParcel writes. */
	public StatusBarNotification(Parcel in) {
		packageName = in.readString();
		id = in.readInt();
		tag = in.readString();
		uid = in.readInt();
		pid = in.readInt();
		// Notification's own class loader is used to rebuild the object that writeParcelable
		// stored.
		notification = in.readParcelable(Notification.class.getClassLoader());
		userId = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(packageName);
		dest.writeInt(id);
		dest.writeString(tag);
		dest.writeInt(uid);
		dest.writeInt(pid);
		dest.writeParcelable(notification, flags);
		dest.writeInt(userId);
	}

	/**
	 * Android looks up this static field to create instances from a Parcel.
	 */
	public static final Parcelable.Creator CREATOR = new StatusBarNotificationCreator();
}
