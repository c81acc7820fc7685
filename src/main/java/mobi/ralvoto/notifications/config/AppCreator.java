package mobi.ralvoto.notifications.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds App through its Parcel constructor. newArray returns an array filled with nulls.
 */
final class AppCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel source) {
		App app = new App(source);
		return app;
	}

	@Override
	public final Object[] newArray(int size) {
		App[] apps = new App[size];
		return apps;
	}
}
