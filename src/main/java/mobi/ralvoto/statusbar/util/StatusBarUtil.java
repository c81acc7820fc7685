package mobi.ralvoto.statusbar.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * The system status bar height: the platform dimen, or 25dp rounded when the platform has none.
 */
public final class StatusBarUtil {

	public static int getStatusBarHeight(Context context) {
		int resId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
		if (resId == 0) {
			return (int) ((25F * context.getResources().getDisplayMetrics().density) + 0.5F);
		}
		return Resources.getSystem().getDimensionPixelSize(resId);
	}
}
