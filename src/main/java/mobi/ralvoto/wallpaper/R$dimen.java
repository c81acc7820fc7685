/*
 * Integer IDs for ninety-nine dimension resources, using each entry from 2131099648 (0x7F060000)
 * to 2131099746 (0x7F060062) exactly once. Each value is a lookup key into the compiled resource
 * table, not a size in pixels; the size itself comes from the resource system at run time. Because
 * the fields are compile-time constants, code that uses them holds copies of these numbers.
 */
package mobi.ralvoto.wallpaper;

public final class R$dimen {
    /**
     * activity_horizontal_margin and activity_vertical_margin are entries 0 and 1, but
     * activity_title_size, listed between them, is entry 7 (2131099655); the IDs do not follow the
     * alphabetical field order.
     */
    public static final int activity_horizontal_margin = 2131099648;
    public static final int activity_title_size = 2131099655;
    public static final int activity_vertical_margin = 2131099649;
    public static final int btn_text_size = 2131099690;
    public static final int collapse_accel = 2131099700;
    public static final int collapse_min_display_fraction = 2131099697;
    public static final int drag_item_normal_height = 2131099729;
    /**
     * drage_list_item_icon_width and drage_list_item_icon_left_margin hold the two highest IDs,
     * entries 97 and 98 (2131099745 and 2131099746).
     */
    public static final int drage_list_item_icon_left_margin = 2131099746;
    public static final int drage_list_item_icon_width = 2131099745;
    /**
     * The espg_ sizes share the run 2131099650 to 2131099654: the four text sizes take entries 2
     * to 5 and espg_icon_paddingLeft takes 6.
     */
    public static final int espg_icon_paddingLeft = 2131099654;
    public static final int espg_textview_big_big_size = 2131099650;
    public static final int espg_textview_big_size = 2131099651;
    public static final int espg_textview_size = 2131099652;
    public static final int espg_textview_small_size = 2131099653;
    /**
     * ralvoto_browser_promot_msg_height is 2131099659, entry 11. It is listed among the e-names
     * but numbered between half_status_bar_height (10) and icon_paddingTop (12).
     */
    public static final int ralvoto_browser_promot_msg_height = 2131099659;
    public static final int expand_accel = 2131099699;
    public static final int expand_min_display_fraction = 2131099698;
    /**
     * The velocity and acceleration values form one run from 2131099692 to 2131099700:
     * self_expand_velocity is 44, self_collapse_velocity 45 and fling_expand_min_velocity 46,
     * continuing up to collapse_accel at 52.
     */
    public static final int fling_collapse_min_velocity = 2131099695;
    public static final int fling_expand_min_velocity = 2131099694;
    public static final int fling_gesture_max_x_velocity = 2131099696;
    public static final int half_status_bar_height = 2131099658;
    public static final int icon_paddingTop = 2131099660;
    public static final int ios_activity_reture_btn_title_size = 2131099665;
    public static final int ios_activity_title_size = 2131099664;
    public static final int ios_container_descliption_size = 2131099667;
    public static final int ios_container_header_size = 2131099666;
    public static final int ios_list_line_body_text_size = 2131099669;
    public static final int ios_list_line_header_text_size = 2131099668;
    public static final int ios_setting_line_custom_margin_left = 2131099662;
    public static final int ios_setting_line_custom_margin_right = 2131099663;
    public static final int iphone_dlg_promot_btn_size = 2131099656;
    public static final int item_height = 2131099685;
    public static final int item_width = 2131099684;
    public static final int list_item_height = 2131099687;
    public static final int list_item_icon_height = 2131099689;
    public static final int list_item_icon_width = 2131099688;
    public static final int list_item_width = 2131099686;
    public static final int listview_item_height = 2131099661;
    /**
     * notifcation_setting_item_text is its own identifier, and its ID 2131099730 (entry 82) is
     * unrelated to notification_height at 2131099701 (entry 53).
     */
    public static final int notifcation_setting_item_text = 2131099730;
    public static final int notification_divider_height = 2131099704;
    public static final int notification_height = 2131099701;
    public static final int notification_row_content_miniheight = 2131099703;
    public static final int notification_setting_padding_right = 2131099741;
    public static final int notification_setting_padding_top = 2131099740;
    public static final int notification_title_height = 2131099702;
    public static final int operator_name_layout_margin_bottom = 2131099683;
    public static final int operator_name_layout_margin_top = 2131099682;
    /**
     * The sb_ names fall into separate blocks: sb_pading_left and sb_pading_right at entries 32
     * and 33; the sb_sb_ and sb_short_ values, together with sb_expaned_date_line_height, from 57
     * to 67; and the sb_item_ values from 68 to 80.
     */
    public static final int sb_expaned_date_line_height = 2131099712;
    public static final int sb_item_bottom_line = 2131099728;
    public static final int sb_item_content_size = 2131099726;
    public static final int sb_item_icon_size = 2131099723;
    public static final int sb_item_im_tv_margin = 2131099721;
    public static final int sb_item_padding_bottom = 2131099717;
    public static final int sb_item_padding_left = 2131099718;
    public static final int sb_item_padding_right = 2131099720;
    public static final int sb_item_padding_top = 2131099716;
    public static final int sb_item_time_size = 2131099727;
    public static final int sb_item_title_icon_size = 2131099722;
    public static final int sb_item_title_padding_right = 2131099719;
    public static final int sb_item_title_size = 2131099725;
    public static final int sb_item_tv_tv_margin = 2131099724;
    public static final int sb_pading_left = 2131099680;
    public static final int sb_pading_right = 2131099681;
    public static final int sb_sb_margin_bottom = 2131099714;
    public static final int sb_sb_margin_out = 2131099705;
    public static final int sb_sb_margin_top = 2131099713;
    public static final int sb_sb_padding_in = 2131099706;
    public static final int sb_sb_text_clear_size = 2131099708;
    public static final int sb_sb_text_im_margin = 2131099710;
    public static final int sb_sb_text_img_size = 2131099711;
    public static final int sb_sb_text_signal_size = 2131099707;
    public static final int sb_sb_text_text_margin = 2131099709;
    public static final int sb_short_margin_bottom = 2131099715;
    public static final int self_collapse_velocity = 2131099693;
    public static final int self_expand_velocity = 2131099692;
    public static final int setting_line_drawable_padding = 2131099672;
    public static final int setting_line_footer_margin_right = 2131099671;
    public static final int setting_line_header_margin_left = 2131099670;
    public static final int setting_line_padding_h = 2131099673;
    public static final int setting_line_padding_v = 2131099674;
    /**
     * shortcut_height is 2131099731, and shortcut_top_padding, shortcut_bottom_padding and
     * shortcut_center_padding follow at 732, 733 and 734. The numeric order is therefore height,
     * top, bottom, center.
     */
    public static final int shortcut_bottom_padding = 2131099733;
    public static final int shortcut_center_padding = 2131099734;
    public static final int shortcut_height = 2131099731;
    public static final int shortcut_top_padding = 2131099732;
    public static final int status_bar_battery_textsize = 2131099678;
    public static final int status_bar_edge_ignore = 2131099691;
    public static final int status_bar_height = 2131099657;
    /**
     * status_bar_icon_size and status_bar_icon_drawing_size are entries 95 and 96, far from the
     * other status_bar_ sizes at 27 to 31 and from status_bar_height at 9.
     */
    public static final int status_bar_icon_drawing_size = 2131099744;
    public static final int status_bar_icon_size = 2131099743;
    public static final int status_bar_iconview_size = 2131099679;
    public static final int status_bar_operator_name_margin_top = 2131099675;
    public static final int status_bar_operator_name_textsize = 2131099676;
    public static final int status_bar_time_textsize = 2131099677;
    public static final int ticker_view_height = 2131099742;
    public static final int widget_open_margin = 2131099739;
    /**
     * The workspace_ IDs run cell_width 87, cell_height 88, width 89 and height 90, with
     * widget_open_margin just after at 91.
     */
    public static final int workspace_cell_height = 2131099736;
    public static final int workspace_cell_width = 2131099735;
    public static final int workspace_height = 2131099738;
    public static final int workspace_width = 2131099737;
}
