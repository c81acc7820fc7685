/*
 * Holds constant IDs for color resources, each 0x7F090000 plus an entry index, and the fields use
 * every index from 0 to 51 once; the declarations are alphabetical but the indices are not.
 * Because the fields are compile-time constants, javac copies the numbers into every class that
 * reads them, so a changed value only reaches those readers after they are recompiled.
 */
package com.google.android.vending.licensing;

public final class R$color
{
    /**
     * These ints name a color rather than hold one; the color itself comes from Resources.getColor
     * or a similar lookup. bg_main is 2131296296 = 0x7F090028, so passing it straight to a setter
     * that takes ARGB would give alpha 0x7F and RGB 0x090028, a half-transparent, almost black
     * blue.
     */
    public static final int bg_main = 2131296296;
    public static final int btn_text_color = 2131296268;
    public static final int btn_text_disable = 2131296299;
    public static final int btn_text_normal_0 = 2131296297;
    public static final int btn_text_normal_1 = 2131296298;
    public static final int dialog_btn_press_color = 2131296270;
    public static final int dialog_line_color = 2131296269;
    public static final int esbg_bottom_selected_color = 2131296264;
    public static final int espg_background_color = 2131296263;
    public static final int espg_black_color = 2131296258;
    public static final int espg_bt_download_color = 2131296257;
    /**
     * espg_bt_install_color is entry 0 (0x7F090000), and the espg colors fill entries 0 to 7 with
     * espg_background_color last at 7; esbg_bottom_selected_color follows at 8.
     */
    public static final int espg_bt_install_color = 2131296256;
    public static final int espg_gray_color = 2131296261;
    public static final int espg_green_color = 2131296260;
    public static final int espg_item_color = 2131296262;
    public static final int espg_red_color = 2131296259;
    public static final int info_bg_0 = 2131296301;
    public static final int info_bg_1 = 2131296302;
    public static final int ios7_bottom_popup_title = 2131296272;
    public static final int ios7_dialog_btn_press_color = 2131296271;
    public static final int ios_navigation_bar_text_color = 2131296273;
    public static final int ios_navigation_bar_text_pressed_color = 2131296274;
    public static final int ios_navigation_bar_text_shadow_color = 2131296275;
    public static final int ios_navigation_bar_title_color = 2131296276;
    public static final int ios_navigation_bar_title_shadow_color = 2131296277;
    public static final int ios_setting_label_color = 2131296278;
    public static final int ios_setting_text_edit_color = 2131296280;
    public static final int ios_setting_text_hint_color = 2131296279;
    public static final int ios_setting_text_shadow_color = 2131296281;
    public static final int launcher_activity_color = 2131296306;
    public static final int lock_password_display_bk_color = 2131296292;
    public static final int lock_password_display_input_color = 2131296293;
    public static final int lock_password_focus_color = 2131296295;
    public static final int lock_password_framework_color = 2131296290;
    public static final int lock_password_grid_color = 2131296291;
    public static final int lock_password_number_color = 2131296294;
    public static final int new_status_bar_shadow_color = 2131296267;
    public static final int preferenceblue = 2131296305;
    /**
     * radio_colors holds the highest entry, 51: 2131296307 minus the type base 2131296256.
     * Together with entry 0 this gives 52 colors, one per field.
     */
    public static final int radio_colors = 2131296307;
    public static final int tab_text = 2131296300;
    public static final int title_bar_text_color = 2131296265;
    public static final int title_bar_title_color = 2131296266;
    public static final int title_online_blue = 2131296304;
    public static final int title_online_white = 2131296303;
    public static final int ui7_navigation_bar_bg_color = 2131296282;
    public static final int ui7_setting_bg_color = 2131296285;
    public static final int ui7_setting_bg_line_color = 2131296286;
    public static final int ui7_setting_item_bg_color = 2131296287;
    public static final int ui7_setting_text_footer_color = 2131296289;
    public static final int ui7_setting_title_dec_text_color = 2131296288;
    public static final int ui7_status_bar_bg_alpha_color = 2131296284;
    public static final int ui7_status_bar_bg_color = 2131296283;
}
