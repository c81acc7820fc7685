/*
 * Parcelable creator that rebuilds StatusBarIconList objects from a parcel and makes typed arrays
 * of them.
 */
package mobi.ralvoto.statusbar;

import android.os.Parcel;
import android.os.Parcelable;

final class StatusBarIconListCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new StatusBarIconList(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new StatusBarIconList[size];
	}
}
