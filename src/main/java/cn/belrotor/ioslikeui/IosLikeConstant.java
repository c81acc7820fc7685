package cn.belrotor.ioslikeui;

import android.content.Context;
import android.content.res.Resources;

import mobi.ralvoto.notifications.R;

/**
 * Pixel sizes of the settings screens, read from the dimens when a settings screen is created.
 * The navigation bar lies over the content, so content starts TITLE_BAR_HEIGHT lower.
 */
public final class IosLikeConstant {
    public static int TITLE_BAR_HEIGHT;
    public static int ITEM_TEXT_SIZE;
    public static int ITEM_TITLE_DESC_TEXT_SIZE;
    public static int ITEM_TOP_MARGIN;
    public static int ITEM_LEFT_MARGIN;
    public static int ITEM_TITLE_MARGIN;

    static void init(Context context) {
        Resources res = context.getResources();
        TITLE_BAR_HEIGHT = res.getDimensionPixelSize(R.dimen.ios_navigation_bar_height);
        ITEM_TEXT_SIZE = res.getDimensionPixelSize(R.dimen.ios_list_line_body_text_size);
        ITEM_TITLE_DESC_TEXT_SIZE = res.getDimensionPixelSize(R.dimen.ios_container_descliption_size);
        ITEM_TOP_MARGIN = res.getDimensionPixelSize(R.dimen.ios_container_margin_top);
        ITEM_LEFT_MARGIN = res.getDimensionPixelSize(R.dimen.ios_setting_line_custom_margin_left);
        ITEM_TITLE_MARGIN = res.getDimensionPixelSize(R.dimen.setting_line_padding_v);
    }
}
