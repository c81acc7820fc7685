/*
 * Holds constant IDs for array resources, each 0x7F0B0000 plus an entry index, and the fields use
 * every index from 0 to 21 once; the declarations are alphabetical but the indices are not.
 */
package com.google.android.vending.licensing;

public final class R$array
{
    public static final int ExpandStatusBarBgSetting = 2131427341;
    public static final int black_list = 2131427330;
    public static final int elp_notification_settings_filter = 2131427343;
    public static final int fuzzy_search = 2131427331;
    public static final int no_filter_display = 2131427332;
    public static final int notification_combine_pkg = 2131427333;
    public static final int palette_colors = 2131427334;
    /**
     * settings0, settings1 and settings2 are not contiguous: settings0 is entry 7 and settings1
     * entry 8, but settings2 is entry 10 because settings_additional holds 9, so the next array
     * cannot be reached by adding 1 to an ID.
     */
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
     * share_contents is entry 0 (2131427328 = 0x7F0B0000) and white_list entry 1, while
     * black_list, declared earlier, is entry 2.
     */
    public static final int share_contents = 2131427328;
    public static final int white_list = 2131427329;
}
