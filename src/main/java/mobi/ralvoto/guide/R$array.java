/*
 * Maps twenty-two array resource names to int identifiers that fill 2131427328 through 2131427349
 * with no gap or repeat. The fields are sorted by name rather than by value, so neighbouring lines
 * need not hold neighbouring numbers.
 */
package mobi.ralvoto.guide;

public final class R$array {
    /**
     * Comes first because a capital E sorts before every lowercase letter, yet its value
     * 2131427341 lies mid-range.
     */
    public static final int ExpandStatusBarBgSetting = 2131427341;
    public static final int black_list = 2131427330;
    public static final int elp_notification_settings_filter = 2131427343;
    public static final int fuzzy_search = 2131427331;
    public static final int no_filter_display = 2131427332;
    public static final int notification_combine_pkg = 2131427333;
    public static final int palette_colors = 2131427334;
    public static final int settings0 = 2131427335;
    public static final int settings1 = 2131427336;
    public static final int settings2 = 2131427338;
    public static final int settings_about_us = 2131427340;
    public static final int settings_additional = 2131427337;
    public static final int settings_app_0 = 2131427342;
    public static final int settings_app_1 = 2131427344;
    public static final int settings_app_2 = 2131427345;
    public static final int settings_end = 2131427349;
    public static final int settings_menu_about = 2131427339;
    public static final int settings_status_0 = 2131427346;
    public static final int settings_status_1 = 2131427347;
    public static final int settings_status_2 = 2131427348;
    /**
     * Holds the lowest value in the class, 2131427328, though it is declared second to last.
     */
    public static final int share_contents = 2131427328;
    public static final int white_list = 2131427329;
}
