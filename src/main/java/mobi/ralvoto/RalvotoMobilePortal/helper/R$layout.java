/*
 * Maps each layout name to a resource id whose top 16 bits are 0x7f03 (package byte 0x7f, type
 * byte 0x03), with the low 16 bits as the entry number. Unlike the id and style tables, value
 * order here follows name order. The 78 fields run from about_bottom_layout at 0x0000 to
 * widget_layout at 0x004d, rising by one per line. Each field is a static final int set from a
 * literal, so Java inlines it into the classes that read it, and a changed value reaches them only
 * on recompilation.
 */
package mobi.ralvoto.RalvotoMobilePortal.helper;

/**
 * A final class holding only constants, serving as a namespace with no methods or state.
 */
public final class R$layout {
    /**
     * This is entry 0x0000, so its value equals the bare 0x7f030000 prefix. Each following line
     * adds one; for example, activity_main on the third line is 0x7f030002.
     */
    public static final int about_bottom_layout = 0x7f030000;
    public static final int activity_apitest = 0x7f030001;
    public static final int activity_main = 0x7f030002;
    public static final int activity_test_download_main = 0x7f030003;
    public static final int app_setting_line = 0x7f030004;
    public static final int category = 0x7f030005;
    public static final int category_item = 0x7f030006;
    public static final int category_list = 0x7f030007;
    public static final int category_list_item = 0x7f030008;
    public static final int custom_alert_dialog = 0x7f030009;
    public static final int drag_list_item = 0x7f03000a;
    public static final int drag_list_item_tag = 0x7f03000b;
    public static final int expanded_all_page = 0x7f03000c;
    public static final int expanded_missed_page = 0x7f03000d;
    public static final int expanded_today_page = 0x7f03000e;
    public static final int fmalert_layout = 0x7f03000f;
    public static final int footer_layout = 0x7f030010;
    public static final int grid_item = 0x7f030011;
    public static final int guide_detail_view = 0x7f030012;
    public static final int guide_download_notification_layout = 0x7f030013;
    public static final int guide_info_item = 0x7f030014;
    public static final int guide_info_title_item = 0x7f030015;
    public static final int guide_rotation_load_dialog = 0x7f030016;
    public static final int guide_uesr_guide_main = 0x7f030017;
    public static final int header_layout = 0x7f030018;
    public static final int hotseat_list = 0x7f030019;
    public static final int ios_abs_setting_activity = 0x7f03001a;
    public static final int ios_like_bottom_popup_menu_item = 0x7f03001b;
    public static final int ios_like_navigation_bar = 0x7f03001c;
    /**
     * The iphone_* dialog layouts take the consecutive run 0x001d to 0x0027. Where a *_licence
     * variant sits next to its plain counterpart, it is one above it; for example, iphone_dlg_ex
     * is 0x0020 and iphone_dlg_ex_licence is 0x0021.
     */
    public static final int iphone_alert_dlg = 0x7f03001d;
    public static final int iphone_alert_dlg_item = 0x7f03001e;
    public static final int iphone_dlg = 0x7f03001f;
    public static final int iphone_dlg_ex = 0x7f030020;
    public static final int iphone_dlg_ex_licence = 0x7f030021;
    public static final int iphone_dlg_licence = 0x7f030022;
    public static final int iphone_dlg_message = 0x7f030023;
    public static final int iphone_dlg_middle_noicon_view = 0x7f030024;
    public static final int iphone_dlg_middle_noicon_view_licence = 0x7f030025;
    public static final int iphone_dlg_middle_view = 0x7f030026;
    public static final int iphone_dlg_middle_view_licence = 0x7f030027;
    public static final int layout_main = 0x7f030028;
    public static final int layout_preview = 0x7f030029;
    public static final int list_container_descliption = 0x7f03002a;
    public static final int list_container_header = 0x7f03002b;
    public static final int list_container_listview = 0x7f03002c;
    public static final int list_container_title_icon_design = 0x7f03002d;
    public static final int main = 0x7f03002e;
    public static final int new_status_bar = 0x7f03002f;
    public static final int notifcation_center = 0x7f030030;
    public static final int remote_status_bar = 0x7f030031;
    public static final int rotation_load_dialog = 0x7f030032;
    public static final int seekbar_style = 0x7f030033;
    public static final int setting_line = 0x7f030034;
    /**
     * The setting_line_body_*, setting_line_divider_*, setting_line_footer_* and
     * setting_line_header layouts run from 0x0035 to 0x003e, directly after setting_line at
     * 0x0034.
     */
    public static final int setting_line_body_image = 0x7f030035;
    public static final int setting_line_body_seekbar = 0x7f030036;
    public static final int setting_line_body_spring = 0x7f030037;
    public static final int setting_line_body_text = 0x7f030038;
    public static final int setting_line_divider_fill_parent = 0x7f030039;
    public static final int setting_line_divider_short = 0x7f03003a;
    public static final int setting_line_footer_label = 0x7f03003b;
    public static final int setting_line_footer_text = 0x7f03003c;
    public static final int setting_line_footer_toggle = 0x7f03003d;
    public static final int setting_line_header = 0x7f03003e;
    public static final int settings_delete_list = 0x7f03003f;
    public static final int settings_restore = 0x7f030040;
    public static final int settings_restore_list = 0x7f030041;
    public static final int signal_cluster_view = 0x7f030042;
    /**
     * status_bar (0x0043) is a different id from new_status_bar (0x002f) and remote_status_bar
     * (0x0031). The status_bar_* layouts continue on from it through 0x004a.
     */
    public static final int status_bar = 0x7f030043;
    public static final int status_bar_color_palette = 0x7f030044;
    public static final int status_bar_color_preview = 0x7f030045;
    public static final int status_bar_expanded = 0x7f030046;
    public static final int status_bar_expanded_content = 0x7f030047;
    public static final int status_bar_missed_notification_row = 0x7f030048;
    public static final int status_bar_notification_row = 0x7f030049;
    public static final int status_bar_notification_row_title = 0x7f03004a;
    public static final int test_main = 0x7f03004b;
    public static final int ticker_layout = 0x7f03004c;
    /**
     * widget_layout is the last and highest entry, 0x004d (77). Counting from 0, that accounts for
     * all 78 fields.
     */
    public static final int widget_layout = 0x7f03004d;
}
