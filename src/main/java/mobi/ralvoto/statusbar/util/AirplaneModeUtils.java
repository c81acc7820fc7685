package mobi.ralvoto.statusbar.util;

import android.content.ContentResolver;
import android.provider.Settings;

/**
 * Reads the airplane mode setting, which lives in Settings.Global from API 17 on.
 */
public final class AirplaneModeUtils {

	public static int getAirplaneModeOn(ContentResolver resolver) {
		return Settings.Global.getInt(resolver, Settings.Global.AIRPLANE_MODE_ON, 0);
	}
}
