/*
 * Maps array resource names to integer IDs under the prefix 0x7f0b. The low halves cover 0x0000 to
 * 0x0015, each used once, but declaration order is not value order: share_contents and white_list,
 * declared last, hold the two smallest IDs.
 */
package mobi.ralvoto.android;

/** 数组资源选择工具 */

public final class R$array {
    /**
     * 状态栏扩展背景设置选单
     */
    public static final int ExpandStatusBarBgSetting=0x7f0b000d;
    public static final int black_list=0x7f0b0002;
    public static final int elp_notification_settings_filter=0x7f0b000f;
    public static final int fuzzy_search=0x7f0b0003;
    public static final int no_filter_display=0x7f0b0004;
    public static final int notification_combine_pkg=0x7f0b0005;
    public static final int palette_colors=0x7f0b0006;
    public static final int settings0=0x7f0b0007;
    /**
     * settings1 + 1 gives settings_additional (0x7f0b0009), not settings2 (0x7f0b000a), so a
     * neighbouring name cannot be reached by adding to an ID.
     */
    public static final int settings1=0x7f0b0008;
    public static final int settings_additional=0x7f0b0009;
    public static final int settings2=0x7f0b000a;
    /**
     * 菜单关于
     */
    public static final int settings_menu_about=0x7f0b000b;
    public static final int settings_about_us=0x7f0b000c;
    public static final int settings_app_0=0x7f0b000e;
    public static final int settings_app_1=0x7f0b0010;
    public static final int settings_app_2=0x7f0b0011;
    /**
     * 状态栏设置
     */
    public static final int settings_status_0=0x7f0b0012;
    public static final int settings_status_1=0x7f0b0013;
    public static final int settings_status_2=0x7f0b0014;
    public static final int settings_end=0x7f0b0015;
    public static final int share_contents=0x7f0b0000;
    public static final int white_list=0x7f0b0001;
}
