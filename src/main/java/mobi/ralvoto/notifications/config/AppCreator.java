/*
 * Parcelable factory behind App.CREATOR: it rebuilds an App through App(Parcel) and allocates App
 * arrays.
 */
package mobi.ralvoto.notifications.config;

import android.os.Parcel;
import android.os.Parcelable;

final class AppCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel source) {
		return new App(source);
	}

	@Override
	public final Object[] newArray(int size) {
		return new App[size];
	}
}
