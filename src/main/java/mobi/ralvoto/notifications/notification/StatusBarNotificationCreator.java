/*
 * Parcelable creator that rebuilds a StatusBarNotification from a Parcel and allocates typed
 * arrays of them.
 */
package mobi.ralvoto.notifications.notification;

import android.os.Parcel;
import android.os.Parcelable;

final class StatusBarNotificationCreator
        implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel) {
		return new StatusBarNotification(parcel);
    }
    
    @Override
    public final Object[] newArray(int size) {
		return new StatusBarNotification[size];
    }
}
