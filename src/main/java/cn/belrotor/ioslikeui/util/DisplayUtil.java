package cn.belrotor.ioslikeui.util;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import mobi.ralvoto.notifications.R;

/**
 * Sizes and the shared icon background of the settings screens.
 */
public final class DisplayUtil {

    public static int dipToPx(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The background behind the icons of the app list and the widget slots. */
    public static BitmapDrawable getBackgroundDrawable(Context context) {
        return (BitmapDrawable) context.getResources().getDrawable(R.drawable.settings_icon_bg);
    }
}
