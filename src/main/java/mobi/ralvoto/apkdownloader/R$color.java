/*
 * Color resource IDs in the 0x7f09 range, 52 fields covering entries 0x00 to 0x33 with no gaps or
 * repeats. Each value names a color resource rather than being a color: it has to be resolved
 * through the Android Resources API before drawing, or its ID bits would be used as an ARGB value.
 * Declaration order is unrelated to entry order.
 */
package mobi.ralvoto.apkdownloader;

public final class R$color {

    /**
     * bg_main sits at entry 0x28, inside the block that runs from btn_text_normal_0 at 0x29 to
     * info_bg_1 at 0x2e, with tab_text filling 0x2c.
     */
    public static final int bg_main = 0x7f090028;

    public static final int btn_text_color = 0x7f09000c;
    public static final int btn_text_disable = 0x7f09002b;
    public static final int btn_text_normal_0 = 0x7f090029;
    public static final int btn_text_normal_1 = 0x7f09002a;
    public static final int dialog_btn_press_color = 0x7f09000e;
    public static final int dialog_line_color = 0x7f09000d;
    public static final int esbg_bottom_selected_color = 0x7f090008;
    /**
     * The espg fields use entries 0x00 to 0x07 in scattered order, with espg_bt_install_color at
     * 0x00, the lowest entry here, so none can be reached from another by arithmetic.
     */
    public static final int espg_background_color = 0x7f090007;
    public static final int espg_black_color = 0x7f090002;
    public static final int espg_bt_download_color = 0x7f090001;
    public static final int espg_bt_install_color = 0x7f090000;
    public static final int espg_gray_color = 0x7f090005;
    public static final int espg_green_color = 0x7f090004;
    public static final int espg_item_color = 0x7f090006;
    public static final int espg_red_color = 0x7f090003;
    public static final int info_bg_0 = 0x7f09002d;
    public static final int info_bg_1 = 0x7f09002e;

    public static final int tab_text = 0x7f09002c;
    public static final int title_bar_text_color = 0x7f090009;
    public static final int title_bar_title_color = 0x7f09000a;
    public static final int new_status_bar_shadow_color = 0x7f09000b;
    public static final int ios7_dialog_btn_press_color = 0x7f09000f;
    public static final int ios7_bottom_popup_title = 0x7f090010;
    public static final int ios_navigation_bar_text_color = 0x7f090011;
    public static final int ios_navigation_bar_text_pressed_color = 0x7f090012;
    public static final int ios_navigation_bar_text_shadow_color = 0x7f090013;
    public static final int ios_navigation_bar_title_color = 0x7f090014;
    public static final int ios_navigation_bar_title_shadow_color = 0x7f090015;
    public static final int ios_setting_label_color = 0x7f090016;
    /**
     * The text edit color takes 0x18 while the hint declared after it takes 0x17, one of several
     * swapped neighbours in this class.
     */
    public static final int ios_setting_text_edit_color = 0x7f090018;
    public static final int ios_setting_text_hint_color = 0x7f090017;
    public static final int ios_setting_text_shadow_color = 0x7f090019;
    public static final int ui7_navigation_bar_bg_color = 0x7f09001a;
    public static final int ui7_status_bar_bg_color = 0x7f09001b;
    public static final int ui7_status_bar_bg_alpha_color = 0x7f09001c;
    public static final int ui7_setting_bg_color = 0x7f09001d;
    public static final int ui7_setting_bg_line_color = 0x7f09001e;
    public static final int ui7_setting_item_bg_color = 0x7f09001f;
    public static final int ui7_setting_title_dec_text_color = 0x7f090020;
    public static final int ui7_setting_text_footer_color = 0x7f090021;
    public static final int lock_password_framework_color = 0x7f090022;
    public static final int lock_password_grid_color = 0x7f090023;
    public static final int lock_password_display_bk_color = 0x7f090024;
    public static final int lock_password_display_input_color = 0x7f090025;
    public static final int lock_password_number_color = 0x7f090026;
    public static final int lock_password_focus_color = 0x7f090027;
    public static final int title_online_white = 0x7f09002f;
    public static final int title_online_blue = 0x7f090030;
    public static final int preferenceblue = 0x7f090031;
    public static final int launcher_activity_color = 0x7f090032;
    /**
     * radio_colors holds 0x33, the highest entry here, so 0x34 is the first entry in this type not
     * yet used.
     */
    public static final int radio_colors = 0x7f090033;
}
