package mobi.ralvoto.statusbar;

import android.content.Context;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;

import mobi.ralvoto.notifications.R;

/**
 * The operator label: the name saved under key_CUSTOM_OPERATORS when there is one, else the
 * network operator's name.
 */
public final class OperatorNameProvider {

	/**
	 * ret, when given, receives the visibility of the signal frame in ret[0].
	 */
	public static CharSequence getOperatorName(Context context, int[] ret) {
		if (isCustomNameEnabled(context)) {
			return getCustomOperatorName(context, ret);
		}
		if (ret != null) {
			ret[0] = View.VISIBLE;
		}
		return getDefaultOperatorName(context);
	}

	public static boolean isCustomNameEnabled(Context context) {
		return getCustomOperatorName(context, null).length() > 0;
	}

	public static CharSequence getCustomOperatorName(Context context, int[] ret) {
		if (ret != null) {
			ret[0] = View.VISIBLE;
		}
		return PreferenceManager.getDefaultSharedPreferences(context).getString("key_CUSTOM_OPERATORS", "");
	}

	public static CharSequence getDefaultOperatorName(Context context) {
		String name = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
		return name == null ? "" : name;
	}

	public static CharSequence getNoServiceName(Context context) {
		return context.getText(R.string.elp_notification_no_service);
	}
}
