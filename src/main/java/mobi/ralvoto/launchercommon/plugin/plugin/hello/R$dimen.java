/*
 * Assigns an int ID to each of ninety-nine dimension resources, all under the upper half 0x7f06,
 * with low halves covering 0x0000 through 0x0062 once each. All but four of the constants are
 * declared in increasing value order, so a line's position in the source only roughly predicts its
 * number. Every value is a compile-time constant that gets inlined into the classes that reference
 * it.
 */
package mobi.ralvoto.launchercommon.plugin.plugin.hello;

public final class R$dimen {
    /**
     * The first fourteen entries, activity_horizontal_margin through listview_item_height, take
     * 0x7f060000 through 0x7f06000d in declaration order.
     */
    public static final int activity_horizontal_margin=0x7f060000;
    public static final int activity_vertical_margin=0x7f060001;
    public static final int espg_textview_big_big_size=0x7f060002;
    public static final int espg_textview_big_size=0x7f060003;
    public static final int espg_textview_size=0x7f060004;
    public static final int espg_textview_small_size=0x7f060005;
    public static final int espg_icon_paddingLeft=0x7f060006;
    public static final int activity_title_size=0x7f060007;
    public static final int iphone_dlg_promot_btn_size=0x7f060008;
    public static final int status_bar_height=0x7f060009;
    public static final int half_status_bar_height=0x7f06000a;
    public static final int ralvoto_browser_promot_msg_height=0x7f06000b;
    public static final int icon_paddingTop=0x7f06000c;
    public static final int listview_item_height=0x7f06000d;
    /**
     * These five ios_ text sizes take 0x11 to 0x15; 0x0e and 0x0f belong to the two margins
     * declared just after them, and 0x10 belongs to ios_activity_title_size at the end of the
     * class.
     */
    public static final int ios_activity_reture_btn_title_size=0x7f060011;
    public static final int ios_container_header_size=0x7f060012;
    public static final int ios_container_descliption_size=0x7f060013;
    public static final int ios_list_line_header_text_size=0x7f060014;
    public static final int ios_list_line_body_text_size=0x7f060015;
    /**
     * These two margins fill the slots 0x0e and 0x0f, even though they come after entries with
     * larger IDs.
     */
    public static final int ios_setting_line_custom_margin_left=0x7f06000e;
    public static final int ios_setting_line_custom_margin_right=0x7f06000f;
    /**
     * From setting_line_header_margin_left at 0x16, the IDs climb by one per line up to
     * sb_sb_text_img_size at 0x3f.
     */
    public static final int setting_line_header_margin_left=0x7f060016;
    public static final int setting_line_footer_margin_right=0x7f060017;
    public static final int setting_line_drawable_padding=0x7f060018;
    public static final int setting_line_padding_h=0x7f060019;
    public static final int setting_line_padding_v=0x7f06001a;
    public static final int status_bar_operator_name_margin_top=0x7f06001b;
    public static final int status_bar_operator_name_textsize=0x7f06001c;
    public static final int status_bar_time_textsize=0x7f06001d;
    public static final int status_bar_battery_textsize=0x7f06001e;
    public static final int status_bar_iconview_size=0x7f06001f;
    public static final int sb_pading_left=0x7f060020;
    public static final int sb_pading_right=0x7f060021;
    public static final int operator_name_layout_margin_top=0x7f060022;
    public static final int operator_name_layout_margin_bottom=0x7f060023;
    public static final int item_width=0x7f060024;
    public static final int item_height=0x7f060025;
    public static final int list_item_width=0x7f060026;
    public static final int list_item_height=0x7f060027;
    public static final int list_item_icon_width=0x7f060028;
    public static final int list_item_icon_height=0x7f060029;
    public static final int btn_text_size=0x7f06002a;
    public static final int status_bar_edge_ignore=0x7f06002b;
    public static final int self_expand_velocity=0x7f06002c;
    public static final int self_collapse_velocity=0x7f06002d;
    public static final int fling_expand_min_velocity=0x7f06002e;
    public static final int fling_collapse_min_velocity=0x7f06002f;
    public static final int fling_gesture_max_x_velocity=0x7f060030;
    public static final int collapse_min_display_fraction=0x7f060031;
    public static final int expand_min_display_fraction=0x7f060032;
    public static final int expand_accel=0x7f060033;
    public static final int collapse_accel=0x7f060034;
    public static final int notification_height=0x7f060035;
    public static final int notification_title_height=0x7f060036;
    public static final int notification_row_content_miniheight=0x7f060037;
    public static final int notification_divider_height=0x7f060038;
    public static final int sb_sb_margin_out=0x7f060039;
    public static final int sb_sb_padding_in=0x7f06003a;
    public static final int sb_sb_text_signal_size=0x7f06003b;
    public static final int sb_sb_text_clear_size=0x7f06003c;
    public static final int sb_sb_text_text_margin=0x7f06003d;
    public static final int sb_sb_text_im_margin=0x7f06003e;
    public static final int sb_sb_text_img_size=0x7f06003f;
    /**
     * sb_sb_margin_top and sb_sb_margin_bottom take 0x41 and 0x42 and skip 0x40, which belongs to
     * sb_expaned_date_line_height, declared three lines later.
     */
    public static final int sb_sb_margin_top=0x7f060041;
    public static final int sb_sb_margin_bottom=0x7f060042;
    public static final int sb_short_margin_bottom=0x7f060043;
    /**
     * This entry is declared after 0x43 but holds 0x40, filling the gap between
     * sb_sb_text_img_size at 0x3f and sb_sb_margin_top at 0x41.
     */
    public static final int sb_expaned_date_line_height=0x7f060040;
    /**
     * From here the IDs again rise by one per line, from 0x44 through 0x62 at
     * drage_list_item_icon_left_margin.
     */
    public static final int sb_item_padding_top=0x7f060044;
    public static final int sb_item_padding_bottom=0x7f060045;
    public static final int sb_item_padding_left=0x7f060046;
    public static final int sb_item_title_padding_right=0x7f060047;
    public static final int sb_item_padding_right=0x7f060048;
    public static final int sb_item_im_tv_margin=0x7f060049;
    public static final int sb_item_title_icon_size=0x7f06004a;
    public static final int sb_item_icon_size=0x7f06004b;
    public static final int sb_item_tv_tv_margin=0x7f06004c;
    public static final int sb_item_title_size=0x7f06004d;
    public static final int sb_item_content_size=0x7f06004e;
    public static final int sb_item_time_size=0x7f06004f;
    public static final int sb_item_bottom_line=0x7f060050;
    public static final int drag_item_normal_height=0x7f060051;
    public static final int notifcation_setting_item_text=0x7f060052;
    public static final int shortcut_height=0x7f060053;
    public static final int shortcut_top_padding=0x7f060054;
    public static final int shortcut_bottom_padding=0x7f060055;
    public static final int shortcut_center_padding=0x7f060056;
    public static final int workspace_cell_width=0x7f060057;
    public static final int workspace_cell_height=0x7f060058;
    public static final int workspace_width=0x7f060059;
    public static final int workspace_height=0x7f06005a;
    public static final int widget_open_margin=0x7f06005b;
    public static final int notification_setting_padding_top=0x7f06005c;
    public static final int notification_setting_padding_right=0x7f06005d;
    public static final int ticker_view_height=0x7f06005e;
    public static final int status_bar_icon_size=0x7f06005f;
    public static final int status_bar_icon_drawing_size=0x7f060060;
    public static final int drage_list_item_icon_width=0x7f060061;
    public static final int drage_list_item_icon_left_margin=0x7f060062;
    /**
     * This entry comes last in the source, yet its ID is 0x7f060010, the slot between
     * ios_setting_line_custom_margin_right (0x0f) and ios_activity_reture_btn_title_size (0x11);
     * the highest value in the class is 0x7f060062, two lines up.
     */
    public static final int ios_activity_title_size=0x7f060010;
}
