/*
 * Holds the int identifiers of the package's drawable resources under the 0x7f02 prefix, one
 * static final constant per resource. Fields are declared in alphabetical order. From alert_bg at
 * 0x0000 through wheel at 0x00eb, each field's index is one more than the field before it,
 * skipping only translucent_background. Since these are compile-time constants, classes that read
 * them hold copies of the numbers and must be rebuilt after any value here changes.
 */
package org.ralvoto.analytics;

/** 自动生成的辅助类，引用所有项目资源。
   不要修改这个类。
 */
public final class R$drawable {
    public static final int alert_bg=0x7f020000;
    public static final int alertex_dlg_bk_custom=0x7f020001;
    /**
     * The three arrow_left variants take 0x0002 to 0x0004. The bare name comes first because a
     * shorter name sorts before its longer forms.
     */
    public static final int arrow_left=0x7f020002;
    public static final int arrow_left_light=0x7f020003;
    public static final int arrow_left_normal=0x7f020004;
    public static final int baidu=0x7f020005;
    public static final int basepic=0x7f020006;
    public static final int bg_loading=0x7f020007;
    public static final int bg_menu=0x7f020008;
    public static final int bg_theme_white=0x7f020009;
    public static final int bg_toast=0x7f02000a;
    public static final int bg_toptab=0x7f02000b;
    public static final int bottom_popup_menu_item_bg=0x7f02000c;
    public static final int bottom_popup_menu_item_bottom_bg=0x7f02000d;
    public static final int bottom_popup_menu_item_bottom_pressed_bg=0x7f02000e;
    public static final int bottom_popup_menu_item_center_bg=0x7f02000f;
    public static final int bottom_popup_menu_item_center_pressed_bg=0x7f020010;
    public static final int bottom_popup_menu_item_pressed_bg=0x7f020011;
    public static final int bottom_popup_menu_item_top_bg=0x7f020012;
    public static final int bottom_popup_menu_item_top_pressed_bg=0x7f020013;
    public static final int bright_less=0x7f020014;
    public static final int bright_more=0x7f020015;
    /**
     * The btn_ entries show how the alphabetical numbering groups states. For example, btn_apply
     * is 0x001b, and its menu_click, menu_normal and menu_unavaliable forms follow at 0x001c,
     * 0x001d and 0x001e.
     */
    public static final int btn_adv=0x7f020016;
    public static final int btn_alarm_hover=0x7f020017;
    public static final int btn_alarm_ok_se=0x7f020018;
    public static final int btn_alarm_yes_normal=0x7f020019;
    public static final int btn_alertstyle_selected=0x7f02001a;
    public static final int btn_apply=0x7f02001b;
    public static final int btn_apply_menu_click=0x7f02001c;
    public static final int btn_apply_menu_normal=0x7f02001d;
    public static final int btn_apply_menu_unavaliable=0x7f02001e;
    public static final int btn_back=0x7f02001f;
    public static final int btn_back_menu_click=0x7f020020;
    public static final int btn_back_menu_normal=0x7f020021;
    /**
     * The discount entries form a click, normal, null triple at 0x0022 to 0x0024, with no bare
     * btn_discount entry before them.
     */
    public static final int btn_discount_menu_click=0x7f020022;
    public static final int btn_discount_menu_normal=0x7f020023;
    public static final int btn_discount_menu_null=0x7f020024;
    public static final int btn_grabber=0x7f020025;
    public static final int btn_hot_click=0x7f020026;
    public static final int btn_hot_normal=0x7f020027;
    public static final int btn_info=0x7f020028;
    public static final int btn_info_menu_click=0x7f020029;
    public static final int btn_info_menu_normal=0x7f02002a;
    public static final int btn_preview=0x7f02002b;
    public static final int btn_preview_menu_click=0x7f02002c;
    public static final int btn_preview_menu_normal=0x7f02002d;
    public static final int btn_preview_menu_unavaliable=0x7f02002e;
    /**
     * The save triple (0x002f to 0x0031) has no bare btn_save entry. btn_preview has one, so the
     * two triples don't line up at the same offset from a base name.
     */
    public static final int btn_save_menu_click=0x7f02002f;
    public static final int btn_save_menu_normal=0x7f020030;
    public static final int btn_save_menu_unavaliable=0x7f020031;
    public static final int btn_slide=0x7f020032;
    public static final int btn_today_click=0x7f020033;
    public static final int btn_today_normal=0x7f020034;
    public static final int cutline=0x7f020035;
    public static final int default_icon=0x7f020036;
    public static final int default_item_bk=0x7f020037;
    /**
     * Each dialog_ button background sits directly before its _licence twin. For example, the left
     * pair is 0x0038 and 0x0039, and the right pair is 0x003c and 0x003d.
     */
    public static final int dialog_left_btn_pressed_bg=0x7f020038;
    public static final int dialog_left_btn_pressed_bg_licence=0x7f020039;
    public static final int dialog_long_btn_pressed_bg=0x7f02003a;
    public static final int dialog_long_btn_pressed_bg_licence=0x7f02003b;
    public static final int dialog_right_btn_pressed_bg=0x7f02003c;
    public static final int dialog_right_btn_pressed_bg_licence=0x7f02003d;
    public static final int divider=0x7f02003e;
    public static final int esa_divider=0x7f02003f;
    public static final int espiermobi=0x7f020040;
    public static final int expanded_horizontal_line_color=0x7f020041;
    /**
     * Each fmlib_ normal image is followed by its pressed image at the next index, such as 0x0042
     * and 0x0043. The four selectors come after all eight images, at 0x004a to 0x004d.
     */
    public static final int fmlib_ic_round_rectangle_bottom_normal=0x7f020042;
    public static final int fmlib_ic_round_rectangle_bottom_pressed=0x7f020043;
    public static final int fmlib_ic_round_rectangle_center_normal=0x7f020044;
    public static final int fmlib_ic_round_rectangle_center_pressed=0x7f020045;
    public static final int fmlib_ic_round_rectangle_normal=0x7f020046;
    public static final int fmlib_ic_round_rectangle_pressed=0x7f020047;
    public static final int fmlib_ic_round_rectangle_top_normal=0x7f020048;
    public static final int fmlib_ic_round_rectangle_top_pressed=0x7f020049;
    public static final int fmlib_round_rectangle_bottom_selector=0x7f02004a;
    public static final int fmlib_round_rectangle_center_selector=0x7f02004b;
    public static final int fmlib_round_rectangle_selector=0x7f02004c;
    public static final int fmlib_round_rectangle_top_selector=0x7f02004d;
    /**
     * The guide_ entries run from 0x004e to 0x0059 in alphabetical order.
     */
    public static final int guide_bg_theme_bgpic=0x7f02004e;
    public static final int guide_bg_theme_bgpicselected=0x7f02004f;
    public static final int guide_download=0x7f020050;
    public static final int guide_failed_to_load=0x7f020051;
    public static final int guide_ic_launcher=0x7f020052;
    public static final int guide_icon_substitude=0x7f020053;
    public static final int guide_installed=0x7f020054;
    public static final int guide_listview_divider=0x7f020055;
    public static final int guide_pic=0x7f020056;
    public static final int guide_similarity=0x7f020057;
    public static final int guide_skip=0x7f020058;
    public static final int guide_theme_row_item_se=0x7f020059;
    public static final int ic_action_search=0x7f02005a;
    public static final int ic_alertstyle_center=0x7f02005b;
    public static final int ic_alertstyle_none=0x7f02005c;
    public static final int ic_alertstyle_top=0x7f02005d;
    public static final int ic_icdesign_point=0x7f02005e;
    public static final int ic_launcher=0x7f02005f;
    public static final int ic_loading_error=0x7f020060;
    public static final int icon=0x7f020061;
    /**
     * Because the names sort as text, the frames are numbered in the order 1, 10, 11, 12, 2
     * through 9. icon_ios7_loading1 is 0x0062, and 0x0062 + 1 = 0x0063 is loading10, not loading2,
     * which is 0x0066. Frame n can't be computed as loading1 + (n - 1).
     */
    public static final int icon_ios7_loading1=0x7f020062;
    public static final int icon_ios7_loading10=0x7f020063;
    public static final int icon_ios7_loading11=0x7f020064;
    public static final int icon_ios7_loading12=0x7f020065;
    public static final int icon_ios7_loading2=0x7f020066;
    public static final int icon_ios7_loading3=0x7f020067;
    public static final int icon_ios7_loading4=0x7f020068;
    public static final int icon_ios7_loading5=0x7f020069;
    public static final int icon_ios7_loading6=0x7f02006a;
    public static final int icon_ios7_loading7=0x7f02006b;
    public static final int icon_ios7_loading8=0x7f02006c;
    public static final int icon_ios7_loading9=0x7f02006d;
    /**
     * The same ordering holds for icon_loading1 to icon_loading12, which span 0x006e to 0x0079.
     * icon_loading2 is 0x0072, after the three two-digit frames.
     */
    public static final int icon_loading1=0x7f02006e;
    public static final int icon_loading10=0x7f02006f;
    public static final int icon_loading11=0x7f020070;
    public static final int icon_loading12=0x7f020071;
    public static final int icon_loading2=0x7f020072;
    public static final int icon_loading3=0x7f020073;
    public static final int icon_loading4=0x7f020074;
    public static final int icon_loading5=0x7f020075;
    public static final int icon_loading6=0x7f020076;
    public static final int icon_loading7=0x7f020077;
    public static final int icon_loading8=0x7f020078;
    public static final int icon_loading9=0x7f020079;
    public static final int icon_toast=0x7f02007a;
    /**
     * The five ioslike_ list backgrounds take 0x007b to 0x007f. The first, plain, white, last and
     * single variants are numbered by name, not by their position in a list.
     */
    public static final int ioslike_listview_first_item=0x7f02007b;
    public static final int ioslike_listview_item=0x7f02007c;
    public static final int ioslike_listview_item_white=0x7f02007d;
    public static final int ioslike_listview_last_item=0x7f02007e;
    public static final int ioslike_listview_single_item=0x7f02007f;
    public static final int iphone_btn_disable=0x7f020080;
    public static final int iphone_btn_normal=0x7f020081;
    public static final int iphone_dlg_bk=0x7f020082;
    /**
     * Each iphone_dlg_btn_ image is followed by its _licence twin at the next index. For example,
     * center is 0x0083 and center_licence is 0x0084, through right 0x0089 and right_licence
     * 0x008a.
     */
    public static final int iphone_dlg_btn_center=0x7f020083;
    public static final int iphone_dlg_btn_center_licence=0x7f020084;
    public static final int iphone_dlg_btn_left=0x7f020085;
    public static final int iphone_dlg_btn_left_licence=0x7f020086;
    public static final int iphone_dlg_btn_long=0x7f020087;
    public static final int iphone_dlg_btn_long_licence=0x7f020088;
    public static final int iphone_dlg_btn_right=0x7f020089;
    public static final int iphone_dlg_btn_right_licence=0x7f02008a;
    public static final int iphone_navigation_bar_bk=0x7f02008b;
    public static final int iphone_navigation_bk_color=0x7f02008c;
    public static final int list_divider=0x7f02008d;
    public static final int list_item_select_bg=0x7f02008e;
    public static final int listview_divider=0x7f02008f;
    public static final int listview_item_select=0x7f020090;
    public static final int listview_selector=0x7f020091;
    /**
     * loading (0x0092) comes before loading_bottle and loading_mask because the bare name sorts
     * first.
     */
    public static final int loading=0x7f020092;
    public static final int loading_bottle=0x7f020093;
    public static final int loading_mask=0x7f020094;
    public static final int logo=0x7f020095;
    public static final int pic_arrow=0x7f020096;
    public static final int rectangle_pressed=0x7f020097;
    public static final int round=0x7f020098;
    /**
     * The three round_corner_ pressed images are ordered bottom, full, top, which places full at
     * 0x009a between the other two.
     */
    public static final int round_corner_bottom_pressed=0x7f020099;
    public static final int round_corner_full_pressed=0x7f02009a;
    public static final int round_corner_top_pressed=0x7f02009b;
    public static final int seekbar_thumb=0x7f02009c;
    /**
     * segment_button (0x009d) comes before the grey set because "button" sorts before "grey".
     */
    public static final int segment_button=0x7f02009d;
    public static final int segment_grey=0x7f02009e;
    public static final int segment_grey_focus=0x7f02009f;
    public static final int segment_grey_press=0x7f0200a0;
    /**
     * In each radio colour set, normal, focus and press come in that order for left, middle and
     * right. So the shown values satisfy index = base + 3 × side + state, counting side and state
     * from 0. For the grey set, base 0x00a1 with middle (1) and press (2) gives 0x00a1 + 3 + 2 =
     * 0x00a6, which is segment_radio_grey_middle_press.
     */
    public static final int segment_radio_grey_left=0x7f0200a1;
    public static final int segment_radio_grey_left_focus=0x7f0200a2;
    public static final int segment_radio_grey_left_press=0x7f0200a3;
    public static final int segment_radio_grey_middle=0x7f0200a4;
    public static final int segment_radio_grey_middle_focus=0x7f0200a5;
    public static final int segment_radio_grey_middle_press=0x7f0200a6;
    public static final int segment_radio_grey_right=0x7f0200a7;
    public static final int segment_radio_grey_right_focus=0x7f0200a8;
    public static final int segment_radio_grey_right_press=0x7f0200a9;
    /**
     * The three uncoloured radio images sit at 0x00aa to 0x00ac, between the grey and white sets,
     * with no focus or press forms.
     */
    public static final int segment_radio_left=0x7f0200aa;
    public static final int segment_radio_middle=0x7f0200ab;
    public static final int segment_radio_right=0x7f0200ac;
    /**
     * The white set follows the same pattern from base 0x00ad. For example, right (2) with press
     * (2) gives 0x00ad + 6 + 2 = 0x00b5.
     */
    public static final int segment_radio_white_left=0x7f0200ad;
    public static final int segment_radio_white_left_focus=0x7f0200ae;
    public static final int segment_radio_white_left_press=0x7f0200af;
    public static final int segment_radio_white_middle=0x7f0200b0;
    public static final int segment_radio_white_middle_focus=0x7f0200b1;
    public static final int segment_radio_white_middle_press=0x7f0200b2;
    public static final int segment_radio_white_right=0x7f0200b3;
    public static final int segment_radio_white_right_focus=0x7f0200b4;
    public static final int segment_radio_white_right_press=0x7f0200b5;
    /**
     * segment_white and segment_white_focus (0x00b6, 0x00b7) have no press form, unlike the grey
     * set at 0x009e to 0x00a0.
     */
    public static final int segment_white=0x7f0200b6;
    public static final int segment_white_focus=0x7f0200b7;
    public static final int select=0x7f0200b8;
    public static final int settings_bg=0x7f0200b9;
    public static final int shap=0x7f0200ba;
    public static final int slide_handle=0x7f0200bb;
    public static final int slide_round_normal=0x7f0200bc;
    public static final int slide_round_pressed=0x7f0200bd;
    public static final int sound_off=0x7f0200be;
    public static final int sound_on=0x7f0200bf;
    /**
     * The stat_noti_ connected set (0x00c0 to 0x00c8) and the stat_sys_ connected set (0x00cb to
     * 0x00d3) each hold nine entries. The seventh differs in name: _r in the first set and _roam
     * in the second. Both still sit at base + 7, giving 0x00c7 and 0x00d2.
     */
    public static final int stat_noti_data_connected_1x=0x7f0200c0;
    public static final int stat_noti_data_connected_3g=0x7f0200c1;
    public static final int stat_noti_data_connected_e=0x7f0200c2;
    public static final int stat_noti_data_connected_g=0x7f0200c3;
    public static final int stat_noti_data_connected_h=0x7f0200c4;
    public static final int stat_noti_data_connected_hadd=0x7f0200c5;
    public static final int stat_noti_data_connected_lte=0x7f0200c6;
    public static final int stat_noti_data_connected_r=0x7f0200c7;
    public static final int stat_noti_data_connected_u=0x7f0200c8;
    /**
     * Each stat_sys_ dark image is followed by its light twin at the next index. For example,
     * bluetooth is 0x00c9 and 0x00ca, and orientation_lock is 0x00dc and 0x00dd.
     */
    public static final int stat_sys_data_bluetooth_dark=0x7f0200c9;
    public static final int stat_sys_data_bluetooth_light=0x7f0200ca;
    public static final int stat_sys_data_connected_1x=0x7f0200cb;
    public static final int stat_sys_data_connected_3g=0x7f0200cc;
    public static final int stat_sys_data_connected_e=0x7f0200cd;
    public static final int stat_sys_data_connected_g=0x7f0200ce;
    public static final int stat_sys_data_connected_h=0x7f0200cf;
    public static final int stat_sys_data_connected_hadd=0x7f0200d0;
    public static final int stat_sys_data_connected_lte=0x7f0200d1;
    public static final int stat_sys_data_connected_roam=0x7f0200d2;
    public static final int stat_sys_data_connected_u=0x7f0200d3;
    public static final int stat_sys_data_flaight_dark=0x7f0200d4;
    public static final int stat_sys_data_flaight_light=0x7f0200d5;
    public static final int stat_sys_data_vpn_dark=0x7f0200d6;
    public static final int stat_sys_data_vpn_light=0x7f0200d7;
    public static final int stat_sys_locationserices_dark=0x7f0200d8;
    public static final int stat_sys_locationserices_light=0x7f0200d9;
    public static final int stat_sys_orientation_alarm_dark=0x7f0200da;
    public static final int stat_sys_orientation_alarm_light=0x7f0200db;
    public static final int stat_sys_orientation_lock_dark=0x7f0200dc;
    public static final int stat_sys_orientation_lock_light=0x7f0200dd;
    /**
     * The two tab_button_ images take 0x00de and 0x00df, just before the title_btn_ entries.
     */
    public static final int tab_button_left=0x7f0200de;
    public static final int tab_button_right=0x7f0200df;
    /**
     * The title_btn_ entries come in groups of three by side: normal, press, selector. The left
     * group takes 0x00e0 to 0x00e2 and the right group takes 0x00e3 to 0x00e5.
     */
    public static final int title_btn_left_normal=0x7f0200e0;
    public static final int title_btn_left_press=0x7f0200e1;
    public static final int title_btn_left_selector=0x7f0200e2;
    public static final int title_btn_right_normal=0x7f0200e3;
    public static final int title_btn_right_press=0x7f0200e4;
    public static final int title_btn_right_selector=0x7f0200e5;
    public static final int title_text_selector=0x7f0200e6;
    public static final int trans_status_bar=0x7f0200e7;
    /**
     * Following alphabetical position would give this slot 0x00e8, but that value belongs to
     * transparent_separator. Code that orders drawables by identifier will see
     * translucent_background last, after wheel at 0x00eb.
     */
    public static final int translucent_background=0x7f0200ec;
    public static final int transparent_separator=0x7f0200e8;
    public static final int ui7_white_mask=0x7f0200e9;
    public static final int unselect=0x7f0200ea;
    public static final int wheel=0x7f0200eb;
    /**
     * Every member is static, so creating an instance with this constructor gives access to
     * nothing extra.
     */
    public R$drawable() {}
}
