/*
 * Gives each of 22 array resources an int identifier, and the values fill the run 2131427328 to
 * 2131427349 with no gaps or repeats, so each name maps to one resource. Being static final, each
 * value is copied into calling code at compile time, so a caller built against other values keeps
 * using the old ones.
 */
package cn.belrotor.ioslikeui;

public final class R$array {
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
	 * share_contents holds the lowest value of the run, 2131427328, with white_list next at
	 * 2131427329.
	 */
	public static final int share_contents = 2131427328;
	public static final int white_list = 2131427329;
}
