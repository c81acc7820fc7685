/*
 * Names layout resources by int id; every value lies between 0x7f030000 and 0x7f03004d, and most
 * have their hex form written beside them. javac inlines the constants into the classes that read
 * them. The blank finals are set in the static block at first initialization and read from this
 * class on each access, so only those pick up a changed value without recompiling callers.
 */
package cn.belrotor.ioslikeui;

public final class R$layout {

	public static final int fmalert_layout = 2130903055; // 0x7f03000f
	public static final int custom_alert_dialog = 2130903049; // 0x7f030009
	public static final int iphone_alert_dlg = 2130903069; // 0x7f03001d
	/**
	 * iphone_dlg and iphone_dlg_ex are blank finals whose values, 0x7f03001f and 0x7f030020, sit
	 * just before their _licence counterparts, 0x7f030022 and 0x7f030021.
	 */
	public static final int iphone_dlg;
	public static final int iphone_dlg_ex;
	/**
	 * layout_main and layout_preview share their names with R$id fields, which are 2131558409 and
	 * 2131558410. The type byte is 0x03 here and 0x0d there, but both are int, so the compiler
	 * cannot tell them apart.
	 */
	public static final int layout_main = 2130903080; // 0x7f030028
	public static final int layout_preview = 2130903081; // 0x7f030029
	public static final int main = 2130903086; // 0x7f03002e
	public static final int iphone_alert_dlg_item;
	public static final int seekbar_style;
	public static final int rotation_load_dialog;
	public static final int iphone_dlg_licence = 2130903074; // 0x7f030022
	public static final int iphone_dlg_ex_licence = 2130903073; // 0x7f030021
	public static final int activity_test_download_main = 2130903043; // 0x7f030003
	public static final int settings_restore = 2130903104; // 0x7f030040
	public static final int settings_delete_list = 2130903103; // 0x7f03003f
	public static final int settings_restore_list = 2130903105; // 0x7f030041
	public static final int activity_apitest = 2130903041; // 0x7f030001
	public static final int test_main = 2130903115; // 0x7f03004b
	public static final int guide_detail_view = 2130903058; // 0x7f030012
	public static final int guide_uesr_guide_main = 2130903063; // 0x7f030017
	public static final int guide_rotation_load_dialog = 2130903062; // 0x7f030016
	public static final int guide_info_item = 2130903060; // 0x7f030014
	public static final int guide_info_title_item = 2130903061; // 0x7f030015
	public static final int guide_download_notification_layout = 2130903059; // 0x7f030013
	public static final int status_bar = 2130903107; // 0x7f030043
	public static final int ios_like_navigation_bar = 2130903068; // 0x7f03001c
	public static final int ticker_layout = 2130903116; // 0x7f03004c
	public static final int setting_line;
	public static final int setting_line_body_seekbar = 2130903094; // 0x7f030036
	public static final int setting_line_body_text = 2130903096; // 0x7f030038
	public static final int setting_line_footer_label = 2130903099; // 0x7f03003b
	public static final int setting_line_header = 2130903102; // 0x7f03003e
	public static final int signal_cluster_view = 2130903106; // 0x7f030042
	public static final int status_bar_expanded_content = 2130903111; // 0x7f030047
	public static final int status_bar_notification_row_title = 2130903114; // 0x7f03004a
	public static final int status_bar_notification_row = 2130903113; // 0x7f030049
	public static final int notifcation_center = 2130903088; // 0x7f030030
	public static final int remote_status_bar = 2130903089; // 0x7f030031
	public static final int status_bar_expanded = 2130903110; // 0x7f030046
	public static final int expanded_all_page = 2130903052; // 0x7f03000c
	public static final int status_bar_missed_notification_row = 2130903112; // 0x7f030048
	public static final int setting_line_body_image = 2130903093; // 0x7f030035
	public static final int expanded_missed_page = 2130903053; // 0x7f03000d
	public static final int setting_line_divider_short = 2130903098; // 0x7f03003a
	public static final int drag_list_item = 2130903050; // 0x7f03000a
	public static final int drag_list_item_tag = 2130903051; // 0x7f03000b
	public static final int ios_like_bottom_popup_menu_item;
	public static final int grid_item = 2130903057; // 0x7f030011
	public static final int category = 2130903045; // 0x7f030005
	public static final int category_item = 2130903046; // 0x7f030006
	public static final int category_list = 2130903047; // 0x7f030007
	public static final int category_list_item = 2130903048; // 0x7f030008
	public static final int setting_line_footer_toggle = 2130903101; // 0x7f03003d
	public static final int status_bar_color_palette = 2130903108; // 0x7f030044
	public static final int status_bar_color_preview = 2130903109; // 0x7f030045
	public static final int hotseat_list = 2130903065; // 0x7f030019
	public static final int setting_line_divider_fill_parent = 2130903097; // 0x7f030039
	public static final int activity_main = 2130903042; // 0x7f030002
	public static final int list_container_header;
	public static final int list_container_descliption;
	public static final int app_setting_line = 2130903044; // 0x7f030004
	public static final int list_container_title_icon_design = 2130903085; // 0x7f03002d
	public static final int footer_layout = 2130903056; // 0x7f030010
	public static final int setting_line_footer_text = 2130903100; // 0x7f03003c
	public static final int setting_line_body_spring = 2130903095; // 0x7f030037
	public static final int header_layout = 2130903064; // 0x7f030018
	public static final int list_container_listview;
	public static final int new_status_bar = 2130903087; // 0x7f03002f
	public static final int ios_abs_setting_activity;
	public static final int about_bottom_layout = 2130903040; // 0x7f030000
	public static final int expanded_today_page = 2130903054; // 0x7f03000e
	public static final int iphone_dlg_message = 2130903075; // 0x7f030023
	public static final int iphone_dlg_middle_noicon_view;
	public static final int iphone_dlg_middle_noicon_view_licence = 2130903077; // 0x7f030025
	public static final int iphone_dlg_middle_view;
	public static final int iphone_dlg_middle_view_licence = 2130903079; // 0x7f030027
	public static final int widget_layout = 2130903117; // 0x7f03004d

	// assigned at class init, so these ids are not compile-time constants
	static {
		iphone_dlg = 2130903071; // 0x7f03001f
		iphone_dlg_ex = 2130903072; // 0x7f030020
		iphone_alert_dlg_item = 2130903070; // 0x7f03001e
		seekbar_style = 2130903091; // 0x7f030033
		rotation_load_dialog = 2130903090; // 0x7f030032
		setting_line = 2130903092; // 0x7f030034
		ios_like_bottom_popup_menu_item = 2130903067; // 0x7f03001b
		// 2130903083 is 0x7f03002b, and the two lines around it are 0x7f03002a and 0x7f03002c.
		// Together they fill the gap between layout_preview at 0x7f030029 and
		// list_container_title_icon_design at 0x7f03002d.
		list_container_header = 2130903083;
		list_container_descliption = 2130903082;
		list_container_listview = 2130903084;
		ios_abs_setting_activity = 2130903066; // 0x7f03001a
		iphone_dlg_middle_noicon_view = 2130903076; // 0x7f030024
		iphone_dlg_middle_view = 2130903078; // 0x7f030026
	}
}
