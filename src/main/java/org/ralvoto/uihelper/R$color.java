/*
 * Holds the int ids of 52 color resources as public static final constants. Java inlines these
 * constants into every class that reads them, so a changed value only reaches those classes when
 * they are rebuilt. Every value shares the high half 0x7f09, and each low half from 0x0000 to
 * 0x0033 is used exactly once. The fields are listed by name, while the ids group related colors
 * into runs. Each int names a resource; the color itself is read through Resources.
 */
package org.ralvoto.uihelper;

public final class R$color {
    public static final int bg_main=0x7f090028;
    public static final int btn_text_color=0x7f09000c;
    public static final int btn_text_disable=0x7f09002b;
    public static final int btn_text_normal_0=0x7f090029;
    public static final int btn_text_normal_1=0x7f09002a;
    public static final int dialog_btn_press_color=0x7f09000e;
    public static final int dialog_line_color=0x7f09000d;
    /**
     * esbg_bottom_selected_color (0x08) sits directly after the espg run, which spans 0x0000 to
     * 0x0007 and begins with the two button colors at 0x00 and 0x01.
     */
    public static final int esbg_bottom_selected_color=0x7f090008;
    public static final int espg_background_color=0x7f090007;
    public static final int espg_black_color=0x7f090002;
    public static final int espg_bt_download_color=0x7f090001;
    public static final int espg_bt_install_color=0x7f090000;
    public static final int espg_gray_color=0x7f090005;
    public static final int espg_green_color=0x7f090004;
    public static final int espg_item_color=0x7f090006;
    public static final int espg_red_color=0x7f090003;
    /**
     * info_bg_0 and info_bg_1 are adjacent (0x2d, 0x2e), so the second is the first plus 1.
     */
    public static final int info_bg_0=0x7f09002d;
    public static final int info_bg_1=0x7f09002e;
    public static final int ios7_bottom_popup_title=0x7f090010;
    public static final int ios7_dialog_btn_press_color=0x7f09000f;
    /**
     * The five ios_navigation_bar colors form one unbroken run, 0x11 to 0x15, in listing order.
     */
    public static final int ios_navigation_bar_text_color=0x7f090011;
    public static final int ios_navigation_bar_text_pressed_color=0x7f090012;
    public static final int ios_navigation_bar_text_shadow_color=0x7f090013;
    public static final int ios_navigation_bar_title_color=0x7f090014;
    public static final int ios_navigation_bar_title_shadow_color=0x7f090015;
    public static final int ios_setting_label_color=0x7f090016;
    public static final int ios_setting_text_edit_color=0x7f090018;
    /**
     * Hint (0x17) and edit (0x18) are swapped relative to the listing order, which shows edit
     * first.
     */
    public static final int ios_setting_text_hint_color=0x7f090017;
    public static final int ios_setting_text_shadow_color=0x7f090019;
    public static final int launcher_activity_color=0x7f090032;
    /**
     * The six lock_password colors span 0x22 to 0x27, but framework (0x22) and grid (0x23) come
     * before display_bk (0x24). The listing order therefore does not match the numeric order.
     */
    public static final int lock_password_display_bk_color=0x7f090024;
    public static final int lock_password_display_input_color=0x7f090025;
    public static final int lock_password_focus_color=0x7f090027;
    public static final int lock_password_framework_color=0x7f090022;
    public static final int lock_password_grid_color=0x7f090023;
    public static final int lock_password_number_color=0x7f090026;
    public static final int new_status_bar_shadow_color=0x7f09000b;
    public static final int preferenceblue=0x7f090031;
    public static final int radio_colors=0x7f090033;
    public static final int tab_text=0x7f09002c;
    public static final int title_bar_text_color=0x7f090009;
    public static final int title_bar_title_color=0x7f09000a;
    public static final int title_online_blue=0x7f090030;
    public static final int title_online_white=0x7f09002f;
    /**
     * The ui7 colors fill 0x1a to 0x21. Navigation bar, status bar and setting colors are
     * interleaved in the ids, so the grouping differs from the name order.
     */
    public static final int ui7_navigation_bar_bg_color=0x7f09001a;
    public static final int ui7_setting_bg_color=0x7f09001d;
    public static final int ui7_setting_bg_line_color=0x7f09001e;
    public static final int ui7_setting_item_bg_color=0x7f09001f;
    public static final int ui7_setting_text_footer_color=0x7f090021;
    public static final int ui7_setting_title_dec_text_color=0x7f090020;
    public static final int ui7_status_bar_bg_alpha_color=0x7f09001c;
    public static final int ui7_status_bar_bg_color=0x7f09001b;
}
