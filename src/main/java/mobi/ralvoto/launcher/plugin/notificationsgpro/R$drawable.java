/*
 * Maps 237 drawable resource names to int ids that rise by exactly one per declared field, from
 * alert_bg at 2130837504 to translucent_background at 2130837740, so line order and id order agree
 * throughout this class. The fields are compile-time constants that javac inlines into every
 * reader. No value here falls in another class's range: attr ids stay below 2130837504 and anim
 * ids start at 2130968576.
 */
package mobi.ralvoto.launcher.plugin.notificationsgpro;

public final class R$drawable {
        public static final int alert_bg = 2130837504;
        public static final int alertex_dlg_bk_custom = 2130837505;
        public static final int arrow_left = 2130837506;
        public static final int arrow_left_light = 2130837507;
        public static final int arrow_left_normal = 2130837508;
        public static final int baidu = 2130837509;
        public static final int basepic = 2130837510;
        public static final int bg_loading = 2130837511;
        public static final int bg_menu = 2130837512;
        public static final int bg_theme_white = 2130837513;
        public static final int bg_toast = 2130837514;
        public static final int bg_toptab = 2130837515;
        /**
         * The eight bottom_popup_menu_item_ ids run 2130837516 to 2130837523. The bottom, center
         * and top ids each sit next to their pressed form, but item_bg (2130837516) and
         * item_pressed_bg (2130837521) are five apart, so a pressed id can't be found by adding
         * one.
         */
        public static final int bottom_popup_menu_item_bg = 2130837516;
        public static final int bottom_popup_menu_item_bottom_bg = 2130837517;
        public static final int bottom_popup_menu_item_bottom_pressed_bg = 2130837518;
        public static final int bottom_popup_menu_item_center_bg = 2130837519;
        public static final int bottom_popup_menu_item_center_pressed_bg = 2130837520;
        public static final int bottom_popup_menu_item_pressed_bg = 2130837521;
        public static final int bottom_popup_menu_item_top_bg = 2130837522;
        public static final int bottom_popup_menu_item_top_pressed_bg = 2130837523;
        public static final int bright_less = 2130837524;
        public static final int bright_more = 2130837525;
        /**
         * The btn_ ids fill 2130837526 to 2130837556. In each menu family the click id comes first
         * and normal next, with unavaliable or null after, as in btn_apply_menu_click 2130837532,
         * btn_apply_menu_normal 2130837533 and btn_apply_menu_unavaliable 2130837534.
         */
        public static final int btn_adv = 2130837526;
        public static final int btn_alarm_hover = 2130837527;
        public static final int btn_alarm_ok_se = 2130837528;
        public static final int btn_alarm_yes_normal = 2130837529;
        public static final int btn_alertstyle_selected = 2130837530;
        /**
         * btn_apply (2130837531) comes directly before its three menu_ states, and btn_back,
         * btn_info and btn_preview follow the same pattern.
         */
        public static final int btn_apply = 2130837531;
        public static final int btn_apply_menu_click = 2130837532;
        public static final int btn_apply_menu_normal = 2130837533;
        public static final int btn_apply_menu_unavaliable = 2130837534;
        public static final int btn_back = 2130837535;
        public static final int btn_back_menu_click = 2130837536;
        public static final int btn_back_menu_normal = 2130837537;
        public static final int btn_discount_menu_click = 2130837538;
        public static final int btn_discount_menu_normal = 2130837539;
        public static final int btn_discount_menu_null = 2130837540;
        public static final int btn_grabber = 2130837541;
        public static final int btn_hot_click = 2130837542;
        public static final int btn_hot_normal = 2130837543;
        public static final int btn_info = 2130837544;
        public static final int btn_info_menu_click = 2130837545;
        public static final int btn_info_menu_normal = 2130837546;
        public static final int btn_preview = 2130837547;
        public static final int btn_preview_menu_click = 2130837548;
        public static final int btn_preview_menu_normal = 2130837549;
        public static final int btn_preview_menu_unavaliable = 2130837550;
        public static final int btn_save_menu_click = 2130837551;
        public static final int btn_save_menu_normal = 2130837552;
        public static final int btn_save_menu_unavaliable = 2130837553;
        public static final int btn_slide = 2130837554;
        public static final int btn_today_click = 2130837555;
        public static final int btn_today_normal = 2130837556;
        public static final int cutline = 2130837557;
        public static final int default_icon = 2130837558;
        public static final int default_item_bk = 2130837559;
        /**
         * Each dialog_ button background has a _licence twin with the next id: left is 2130837560
         * and 2130837561, long is 2130837562 and 2130837563, and right is 2130837564 and
         * 2130837565.
         */
        public static final int dialog_left_btn_pressed_bg = 2130837560;
        public static final int dialog_left_btn_pressed_bg_licence = 2130837561;
        public static final int dialog_long_btn_pressed_bg = 2130837562;
        public static final int dialog_long_btn_pressed_bg_licence = 2130837563;
        public static final int dialog_right_btn_pressed_bg = 2130837564;
        public static final int dialog_right_btn_pressed_bg_licence = 2130837565;
        /**
         * divider (2130837566) is one of several divider ids. esa_divider, guide_listview_divider,
         * list_divider and listview_divider are at 2130837567, 2130837589, 2130837645 and
         * 2130837647, each a distinct id.
         */
        public static final int divider = 2130837566;
        public static final int esa_divider = 2130837567;
        public static final int espiermobi = 2130837568;
        public static final int expanded_horizontal_line_color = 2130837569;
        /**
         * The fmlib_ ids put the four normal and pressed image pairs at 2130837570 to 2130837577
         * and the four selectors after them at 2130837578 to 2130837581. Both groups use the order
         * bottom, center, plain, top.
         */
        public static final int fmlib_ic_round_rectangle_bottom_normal = 2130837570;
        public static final int fmlib_ic_round_rectangle_bottom_pressed = 2130837571;
        public static final int fmlib_ic_round_rectangle_center_normal = 2130837572;
        public static final int fmlib_ic_round_rectangle_center_pressed = 2130837573;
        public static final int fmlib_ic_round_rectangle_normal = 2130837574;
        public static final int fmlib_ic_round_rectangle_pressed = 2130837575;
        public static final int fmlib_ic_round_rectangle_top_normal = 2130837576;
        public static final int fmlib_ic_round_rectangle_top_pressed = 2130837577;
        public static final int fmlib_round_rectangle_bottom_selector = 2130837578;
        public static final int fmlib_round_rectangle_center_selector = 2130837579;
        public static final int fmlib_round_rectangle_selector = 2130837580;
        public static final int fmlib_round_rectangle_top_selector = 2130837581;
        /**
         * The twelve guide_ ids occupy 2130837582 to 2130837593 without interruption.
         */
        public static final int guide_bg_theme_bgpic = 2130837582;
        public static final int guide_bg_theme_bgpicselected = 2130837583;
        public static final int guide_download = 2130837584;
        public static final int guide_failed_to_load = 2130837585;
        public static final int guide_ic_launcher = 2130837586;
        public static final int guide_icon_substitude = 2130837587;
        public static final int guide_installed = 2130837588;
        public static final int guide_listview_divider = 2130837589;
        public static final int guide_pic = 2130837590;
        public static final int guide_similarity = 2130837591;
        public static final int guide_skip = 2130837592;
        public static final int guide_theme_row_item_se = 2130837593;
        public static final int ic_action_search = 2130837594;
        /**
         * The three ic_alertstyle_ ids are consecutive: center is 2130837595, none 2130837596 and
         * top 2130837597. btn_alertstyle_selected is far from them at 2130837530.
         */
        public static final int ic_alertstyle_center = 2130837595;
        public static final int ic_alertstyle_none = 2130837596;
        public static final int ic_alertstyle_top = 2130837597;
        public static final int ic_icdesign_point = 2130837598;
        public static final int ic_launcher = 2130837599;
        public static final int ic_loading_error = 2130837600;
        public static final int icon = 2130837601;
        /**
         * The twelve numbered frames starting here run 2130837602 to 2130837613 in string order,
         * not numeric order. Frame 1 is 2130837602, frames 10, 11 and 12 take 2130837603 to
         * 2130837605, and frame 2 only starts at 2130837606, so stepping from the first id by one
         * does not follow the frame numbers.
         */
        public static final int icon_ios7_loading1 = 2130837602;
        public static final int icon_ios7_loading10 = 2130837603;
        public static final int icon_ios7_loading11 = 2130837604;
        public static final int icon_ios7_loading12 = 2130837605;
        public static final int icon_ios7_loading2 = 2130837606;
        public static final int icon_ios7_loading3 = 2130837607;
        public static final int icon_ios7_loading4 = 2130837608;
        public static final int icon_ios7_loading5 = 2130837609;
        public static final int icon_ios7_loading6 = 2130837610;
        public static final int icon_ios7_loading7 = 2130837611;
        public static final int icon_ios7_loading8 = 2130837612;
        public static final int icon_ios7_loading9 = 2130837613;
        /**
         * icon_loading1 to icon_loading12 follow the same string order: icon_loading1 is
         * 2130837614, icon_loading10 2130837615, icon_loading2 2130837618 and icon_loading9
         * 2130837625. So icon_loading1 plus one gives icon_loading10, not icon_loading2.
         */
        public static final int icon_loading1 = 2130837614;
        public static final int icon_loading10 = 2130837615;
        public static final int icon_loading11 = 2130837616;
        public static final int icon_loading12 = 2130837617;
        public static final int icon_loading2 = 2130837618;
        public static final int icon_loading3 = 2130837619;
        public static final int icon_loading4 = 2130837620;
        public static final int icon_loading5 = 2130837621;
        public static final int icon_loading6 = 2130837622;
        public static final int icon_loading7 = 2130837623;
        public static final int icon_loading8 = 2130837624;
        public static final int icon_loading9 = 2130837625;
        public static final int icon_toast = 2130837626;
        public static final int ioslike_listview_first_item = 2130837627;
        public static final int ioslike_listview_item = 2130837628;
        public static final int ioslike_listview_item_white = 2130837629;
        public static final int ioslike_listview_last_item = 2130837630;
        public static final int ioslike_listview_single_item = 2130837631;
        public static final int iphone_btn_disable = 2130837632;
        public static final int iphone_btn_normal = 2130837633;
        public static final int iphone_dlg_bk = 2130837634;
        /**
         * As with the dialog_ backgrounds, each dialog button id on these lines is followed by its
         * _licence twin, from center at 2130837635 and 2130837636 through right at 2130837641 and
         * 2130837642.
         */
        public static final int iphone_dlg_btn_center = 2130837635;
        public static final int iphone_dlg_btn_center_licence = 2130837636;
        public static final int iphone_dlg_btn_left = 2130837637;
        public static final int iphone_dlg_btn_left_licence = 2130837638;
        public static final int iphone_dlg_btn_long = 2130837639;
        public static final int iphone_dlg_btn_long_licence = 2130837640;
        public static final int iphone_dlg_btn_right = 2130837641;
        public static final int iphone_dlg_btn_right_licence = 2130837642;
        public static final int iphone_navigation_bar_bk = 2130837643;
        public static final int iphone_navigation_bk_color = 2130837644;
        /**
         * list_item_select_bg (2130837646), listview_item_select (2130837648) and
         * listview_selector (2130837649) are three distinct ids, with listview_divider between the
         * first two.
         */
        public static final int list_divider = 2130837645;
        public static final int list_item_select_bg = 2130837646;
        public static final int listview_divider = 2130837647;
        public static final int listview_item_select = 2130837648;
        public static final int listview_selector = 2130837649;
        public static final int loading = 2130837650;
        public static final int loading_bottle = 2130837651;
        public static final int loading_mask = 2130837652;
        public static final int logo = 2130837653;
        public static final int pic_arrow = 2130837654;
        /**
         * rectangle_pressed (2130837655) and the three round_corner_ pressed ids (2130837657 to
         * 2130837659) are separate from the fmlib_ pressed images at 2130837571 to 2130837577.
         */
        public static final int rectangle_pressed = 2130837655;
        public static final int round = 2130837656;
        public static final int round_corner_bottom_pressed = 2130837657;
        public static final int round_corner_full_pressed = 2130837658;
        public static final int round_corner_top_pressed = 2130837659;
        public static final int seekbar_thumb = 2130837660;
        /**
         * segment_button (2130837661) is followed by the grey set at 2130837662 to 2130837673, the
         * three plain radio ids at 2130837674 to 2130837676, the white radio set at 2130837677 to
         * 2130837685 and the two segment_white ids.
         */
        public static final int segment_button = 2130837661;
        public static final int segment_grey = 2130837662;
        public static final int segment_grey_focus = 2130837663;
        public static final int segment_grey_press = 2130837664;
        /**
         * Each grey or white radio position comes as a triple of base, _focus and _press with
         * consecutive ids, so positions step by three. For example, segment_radio_grey_left is
         * 2130837665, its _focus 2130837666 and its _press 2130837667.
         */
        public static final int segment_radio_grey_left = 2130837665;
        public static final int segment_radio_grey_left_focus = 2130837666;
        public static final int segment_radio_grey_left_press = 2130837667;
        public static final int segment_radio_grey_middle = 2130837668;
        public static final int segment_radio_grey_middle_focus = 2130837669;
        public static final int segment_radio_grey_middle_press = 2130837670;
        public static final int segment_radio_grey_right = 2130837671;
        public static final int segment_radio_grey_right_focus = 2130837672;
        public static final int segment_radio_grey_right_press = 2130837673;
        public static final int segment_radio_left = 2130837674;
        public static final int segment_radio_middle = 2130837675;
        public static final int segment_radio_right = 2130837676;
        public static final int segment_radio_white_left = 2130837677;
        public static final int segment_radio_white_left_focus = 2130837678;
        public static final int segment_radio_white_left_press = 2130837679;
        public static final int segment_radio_white_middle = 2130837680;
        public static final int segment_radio_white_middle_focus = 2130837681;
        public static final int segment_radio_white_middle_press = 2130837682;
        public static final int segment_radio_white_right = 2130837683;
        public static final int segment_radio_white_right_focus = 2130837684;
        public static final int segment_radio_white_right_press = 2130837685;
        /**
         * segment_white has no _press id: it is 2130837686, and its _focus at 2130837687 is the
         * last of the segment ids.
         */
        public static final int segment_white = 2130837686;
        public static final int segment_white_focus = 2130837687;
        public static final int select = 2130837688;
        public static final int settings_bg = 2130837689;
        public static final int shap = 2130837690;
        /**
         * slide_round_normal and its pressed form are consecutive, at 2130837692 and 2130837693,
         * right after slide_handle.
         */
        public static final int slide_handle = 2130837691;
        public static final int slide_round_normal = 2130837692;
        public static final int slide_round_pressed = 2130837693;
        public static final int sound_off = 2130837694;
        public static final int sound_on = 2130837695;
        /**
         * The nine stat_noti_data_connected_ ids at 2130837696 to 2130837704 and the nine
         * stat_sys_data_connected_ ids at 2130837707 to 2130837715 share eight suffixes; the
         * eighth position is r in one set and roam in the other. Each sys id sits 11 above its
         * noti counterpart, for example 2130837696 and 2130837707 for 1x, because the two
         * bluetooth ids come between the sets.
         */
        public static final int stat_noti_data_connected_1x = 2130837696;
        public static final int stat_noti_data_connected_3g = 2130837697;
        public static final int stat_noti_data_connected_e = 2130837698;
        public static final int stat_noti_data_connected_g = 2130837699;
        public static final int stat_noti_data_connected_h = 2130837700;
        public static final int stat_noti_data_connected_hadd = 2130837701;
        public static final int stat_noti_data_connected_lte = 2130837702;
        public static final int stat_noti_data_connected_r = 2130837703;
        public static final int stat_noti_data_connected_u = 2130837704;
        /**
         * Every stat_sys_ icon that comes in dark and light forms has dark first and light on the
         * next id, from bluetooth at 2130837705 and 2130837706 to orientation_lock at 2130837724
         * and 2130837725.
         */
        public static final int stat_sys_data_bluetooth_dark = 2130837705;
        public static final int stat_sys_data_bluetooth_light = 2130837706;
        public static final int stat_sys_data_connected_1x = 2130837707;
        public static final int stat_sys_data_connected_3g = 2130837708;
        public static final int stat_sys_data_connected_e = 2130837709;
        public static final int stat_sys_data_connected_g = 2130837710;
        public static final int stat_sys_data_connected_h = 2130837711;
        public static final int stat_sys_data_connected_hadd = 2130837712;
        public static final int stat_sys_data_connected_lte = 2130837713;
        public static final int stat_sys_data_connected_roam = 2130837714;
        public static final int stat_sys_data_connected_u = 2130837715;
        public static final int stat_sys_data_flaight_dark = 2130837716;
        public static final int stat_sys_data_flaight_light = 2130837717;
        public static final int stat_sys_data_vpn_dark = 2130837718;
        public static final int stat_sys_data_vpn_light = 2130837719;
        public static final int stat_sys_locationserices_dark = 2130837720;
        public static final int stat_sys_locationserices_light = 2130837721;
        public static final int stat_sys_orientation_alarm_dark = 2130837722;
        public static final int stat_sys_orientation_alarm_light = 2130837723;
        public static final int stat_sys_orientation_lock_dark = 2130837724;
        public static final int stat_sys_orientation_lock_light = 2130837725;
        public static final int tab_button_left = 2130837726;
        public static final int tab_button_right = 2130837727;
        /**
         * The title_btn_ ids step normal, press, selector for the left button (2130837728 to
         * 2130837730) and then the right (2130837731 to 2130837733), so each selector is two above
         * its normal image.
         */
        public static final int title_btn_left_normal = 2130837728;
        public static final int title_btn_left_press = 2130837729;
        public static final int title_btn_left_selector = 2130837730;
        public static final int title_btn_right_normal = 2130837731;
        public static final int title_btn_right_press = 2130837732;
        public static final int title_btn_right_selector = 2130837733;
        public static final int title_text_selector = 2130837734;
        public static final int trans_status_bar = 2130837735;
        public static final int transparent_separator = 2130837736;
        public static final int ui7_white_mask = 2130837737;
        public static final int unselect = 2130837738;
        public static final int wheel = 2130837739;
        /**
         * translucent_background is declared after wheel, out of alphabetical order, and holds the
         * highest id, 2130837740, one above wheel. The extra space before its name has no effect
         * in Java.
         */
        public static final int  translucent_background = 2130837740;
    }
