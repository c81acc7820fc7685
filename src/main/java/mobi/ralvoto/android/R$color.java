/*
 * Maps color resource names to integer IDs under the prefix 0x7f09, with low halves spanning
 * 0x0000 to 0x0033, each used once, in an order unrelated to the declarations. Each value is a
 * resource ID, not a packed color, so it has to go through the platform's resource lookup before
 * anything can be painted with it. Because every field is a static final int set from a literal,
 * the compiler copies the number into each class that reads it.
 */
package mobi.ralvoto.android;

/** 色彩资源选择工具 */

public final class R$color {
    /**
     * 背景颜色
     */
    public static final int bg_main=0x7f090028;
    /**
     * Code that needs the color itself must resolve this ID through the app's Resources, for
     * example with getColor; handing 0x7f09000c straight to a color setter would use that number
     * as the color.
     */
    public static final int btn_text_color=0x7f09000c;
    public static final int btn_text_disable=0x7f09002b;
    public static final int btn_text_normal_0=0x7f090029;
    public static final int btn_text_normal_1=0x7f09002a;
    public static final int dialog_btn_press_color=0x7f09000e;
    public static final int dialog_line_color=0x7f09000d;
    /**
     * 底导航条背景
     */
    public static final int esbg_bottom_selected_color=0x7f090008;
    /**
     * 背景
     */
    public static final int espg_background_color=0x7f090007;
    /**
     * 文字黑色
     */
    public static final int espg_black_color=0x7f090002;
    /**
     * The install entry has the lower ID, 0x7f090000, although it is declared after the download
     * entry at 0x7f090001; by value, the first six espg entries are install, download, black, red,
     * green and gray, 0x00 to 0x05.
     */
    public static final int espg_bt_download_color=0x7f090001;
    public static final int espg_bt_install_color=0x7f090000;
    /**
     * 文字灰色
     */
    public static final int espg_gray_color=0x7f090005;
    /**
     * 文字另一种颜色
     */
    public static final int espg_green_color=0x7f090004;
    /**
     * 选项背景
     */
    public static final int espg_item_color=0x7f090006;
    /**
     * 文字红色
     */
    public static final int espg_red_color=0x7f090003;
    public static final int info_bg_0=0x7f09002d;
    public static final int info_bg_1=0x7f09002e;
    public static final int ios7_bottom_popup_title=0x7f090010;
    public static final int ios7_dialog_btn_press_color=0x7f09000f;
    /**
     * ios 风格导航栏文字颜色
     */
    public static final int ios_navigation_bar_text_color=0x7f090011;
    /**
     * ios 风格导航栏文字按下颜色
     */
    public static final int ios_navigation_bar_text_pressed_color=0x7f090012;
    /**
     * ios 风格导航栏文字阴影颜色
     */
    public static final int ios_navigation_bar_text_shadow_color=0x7f090013;
    public static final int ios_navigation_bar_title_color=0x7f090014;
    public static final int ios_navigation_bar_title_shadow_color=0x7f090015;
    /**
     * ios 风格设置项文字颜色（标题）
     */
    public static final int ios_setting_label_color=0x7f090016;
    /**
     * This edit-text entry is 0x18, while the hint entry declared after it is 0x17, so declaration
     * order in this class is not ID order.
     */
    public static final int ios_setting_text_edit_color=0x7f090018;
    /**
     * ios 风格设置项文字颜色（内容）
     */
    public static final int ios_setting_text_hint_color=0x7f090017;
    /**
     * ios 风格设置项文字阴影颜色
     */
    public static final int ios_setting_text_shadow_color=0x7f090019;
    /**
     * The six lock-password colors form the contiguous block 0x22 to 0x27: framework and grid
     * lowest, then display background, input, number and focus.
     */
    public static final int lock_password_display_bk_color=0x7f090024;
    /**
     * 密码锁输入字颜色
     */
    public static final int lock_password_display_input_color=0x7f090025;
    /**
     * 密码锁选择焦点边框颜色
     */
    public static final int lock_password_focus_color=0x7f090027;
    public static final int lock_password_framework_color=0x7f090022;
    public static final int lock_password_grid_color=0x7f090023;
    public static final int lock_password_number_color=0x7f090026;
    /**
     * 状态栏图标选择投影
     */
    public static final int new_status_bar_shadow_color=0x7f09000b;
    public static final int preferenceblue=0x7f090031;
    /**
     * radio_colors is 0x33, the last entry; the skipped 0x32 belongs to launcher_activity_color,
     * declared at the end of the class.
     */
    public static final int radio_colors=0x7f090033;
    /**
     * 上方的tab文字
     */
    public static final int tab_text=0x7f09002c;
    public static final int title_bar_text_color=0x7f090009;
    public static final int title_bar_title_color=0x7f09000a;
    /**
     * 蓝色标题背景颜色
     */
    public static final int title_online_blue=0x7f090030;
    /**
     * 白色标题背景颜色
     */
    public static final int title_online_white=0x7f09002f;
    /**
     * ui7 风格导航栏背景颜色
     */
    public static final int ui7_navigation_bar_bg_color=0x7f09001a;
    /**
     * ui7 风格设置中心背景颜色
     */
    public static final int ui7_setting_bg_color=0x7f09001d;
    /**
     * ui7 风格设置项目间隔线背景颜色
     */
    public static final int ui7_setting_bg_line_color=0x7f09001e;
    /**
     * ui7 风格设置项目背景颜色
     */
    public static final int ui7_setting_item_bg_color=0x7f09001f;
    /**
     * ui7 风格设置项目附属标题颜色
     */
    public static final int ui7_setting_text_footer_color=0x7f090021;
    /**
     * ui7 风格设置项目描述颜色
     */
    public static final int ui7_setting_title_dec_text_color=0x7f090020;
    /**
     * ui7 风格状态栏背景颜色
     */
    public static final int ui7_status_bar_bg_alpha_color=0x7f09001c;
    /**
     * ui7 风格状态栏背景颜色
     */
    public static final int ui7_status_bar_bg_color=0x7f09001b;
    /**
     * 启动器_活动_颜色
     */
    public static final int launcher_activity_color=0x7f090032;
}
