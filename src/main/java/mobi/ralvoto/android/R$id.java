/*
 * Maps names to the int ids of views and other elements declared in layout resources. Code passes
 * these ids to lookups such as findViewById, or compares them with View.getId to tell widgets
 * apart. Nothing here runs. Each field is a compile-time constant, so Java copies its number into
 * any class that reads it. Every value shares the upper half 0x7f0d and differs only in the lower
 * half. The fields are listed by name, not by value.
 */
package mobi.ralvoto.android;

/**
 * The class only holds static final ints, so an id can be a case label in a switch on
 * View.getId(). Changing a number here does not reach classes already compiled against the old one
 * until they are rebuilt.
 */
public final class R$id {
    /**
     * Each name must match the id written in the layout XML. Renaming a field without renaming the
     * XML id breaks the link between the two, and findViewById then has no constant to find that
     * view by.
     */
    public static final int about_bottom_main=0x7f0d0000;
    public static final int about_bottom_title=0x7f0d0001;
    public static final int alert_cancel=0x7f0d002e;
    public static final int alert_icon=0x7f0d002a;
	public static final int alert_message=0x7f0d002b;
	public static final int alert_message_layout=0x7f0d0029;
	public static final int alert_ok=0x7f0d002d;
	/**
	 * alerts, alerts_layout, banners_layout, none and none_layout are separate ids from
	 * ic_alertstyle_none, ic_alertstyle_top and ic_alertstyle_center. A lookup for a style's icon
	 * and a lookup for its layout must use different constants.
	 */
	public static final int alerts=0x7f0d0017;
	public static final int alerts_layout=0x7f0d0015;
	public static final int app_icon=0x7f0d00cf;
	public static final int arrowLeft=0x7f0d0062;
	public static final int arrowLeftAlpha=0x7f0d005e;
	/**
	 * The banner ids cover the parts of one banner row: main, shadow, count, separator, title,
	 * time and subtitle. The ad layout id is separate.
	 */
	public static final int banner_ad_layout=0x7f0d00c3;
	public static final int banner_count=0x7f0d00d8;
	public static final int banner_main=0x7f0d00d5;
	public static final int banner_separator=0x7f0d00d9;
	public static final int banner_shadow_top=0x7f0d00d7;
	public static final int banner_subtitle=0x7f0d00dc;
	public static final int banner_time=0x7f0d00db;
	public static final int banner_title=0x7f0d00da;
	public static final int banners_layout=0x7f0d0012;
	/**
	 * battery and battery_text are different ids. Code that sets a level image and code that sets
	 * a percentage text need to look up each one on its own.
	 */
	public static final int battery=0x7f0d00b7;
	public static final int batteryChargedImage=0x7f0d00b8;
	public static final int battery_layout=0x7f0d00b5;
	public static final int battery_text=0x7f0d00b6;
	public static final int bg=0x7f0d005b;
	public static final int bg_weight=0x7f0d004a;
	public static final int body_image=0x7f0d009b;
	public static final int body_seekbar=0x7f0d009a;
	public static final int body_spring=0x7f0d0099;
	public static final int body_text=0x7f0d009c;
	public static final int bottle_image=0x7f0d0083;
	public static final int bottle_text=0x7f0d0084;
	public static final int bottomLine=0x7f0d00c5;
	public static final int bottom_fill_divider_line=0x7f0d00a2;
	public static final int bottom_short_devider_line=0x7f0d00a0;
	/**
	 * The bt_ ids from 0x02 to 0x05 sit next to each other. bt_online_guide and bt_skip lie far
	 * apart, so a range check over the bt_ values would miss them.
	 */
	public static final int bt_groups=0x7f0d0004;
	public static final int bt_hot=0x7f0d0002;
	public static final int bt_imglist=0x7f0d0005;
	public static final int bt_latest=0x7f0d0003;
	public static final int bt_online_guide=0x7f0d004e;
	public static final int bt_skip=0x7f0d0047;
	public static final int btn_category=0x7f0d006f;
	public static final int btn_hot_seat=0x7f0d006e;
	public static final int button1=0x7f0d000b;
	public static final int button2=0x7f0d0089;
	public static final int button4=0x7f0d00d2;
	public static final int button5=0x7f0d00d3;
	/**
	 * buttonLeft, buttonRight and title have twins ending in Alpha, with their own values.
	 * Choosing the plain or the Alpha id decides which of the two views is touched.
	 */
	public static final int buttonLeft=0x7f0d0063;
	public static final int buttonLeftAlpha=0x7f0d005f;
	public static final int buttonRight=0x7f0d0065;
	public static final int buttonRightAlpha=0x7f0d0061;
	public static final int button_layout=0x7f0d006a;
	public static final int category=0x7f0d0072;
	public static final int category_list=0x7f0d0071;
	public static final int center_layout=0x7f0d00b1;
	public static final int clock=0x7f0d00b2;
	public static final int close=0x7f0d00c6;
	public static final int color_img=0x7f0d002f;
	public static final int content=0x7f0d00cd;
	public static final int content_bottom_line=0x7f0d00ce;
	public static final int content_txt_view=0x7f0d006c;
	/**
	 * custom_alert_btn_0k is written with the digit zero, and any reference must spell it that way
	 * too.
	 */
	public static final int custom_alert_btn_0k=0x7f0d001b;
	public static final int custom_alert_icon=0x7f0d0018;
	public static final int custom_alert_title=0x7f0d0019;
	public static final int custom_icon=0x7f0d006d;
	/**
	 * The data_, stock_ and weather_ groups share one scheme: off layout, on/off switch, line,
	 * layout, text, array and a widget notification layout. Some names spell widget as wiget, and
	 * both spellings are used exactly as they stand.
	 */
	public static final int data_array=0x7f0d00f3;
	public static final int data_line=0x7f0d00f0;
	public static final int data_off_text=0x7f0d00ee;
	public static final int data_text=0x7f0d00f2;
	public static final int data_time=0x7f0d0025;
	public static final int data_widget_notification_layout=0x7f0d0028;
	public static final int data_widget_off_layout=0x7f0d00ed;
	public static final int data_wiget_layout=0x7f0d00f1;
	public static final int data_wiget_on_off=0x7f0d00ef;
	public static final int delete=0x7f0d00d1;
	public static final int detail_load_progress_imageview=0x7f0d0033;
	public static final int detail_load_progress_textview=0x7f0d0034;
	public static final int divider=0x7f0d005d;
	/**
	 * drag_list names the list itself. The drag_list_item_ ids name views inside each row, so a
	 * row lookup runs on the row view, not the list.
	 */
	public static final int drag_list=0x7f0d008a;
	public static final int drag_list_item_icon=0x7f0d001d;
	public static final int drag_list_item_image_array=0x7f0d001f;
	public static final int drag_list_item_image_move=0x7f0d0020;
	public static final int drag_list_item_text=0x7f0d001e;
	/**
	 * The drage_ prefix is spelled that way in these names and must be used as written.
	 */
	public static final int drage_item_bottom_line=0x7f0d0023;
	public static final int drage_item_bottom_short_line=0x7f0d0022;
	public static final int drage_item_top_line=0x7f0d001c;
	public static final int editText1=0x7f0d000d;
	public static final int editText2=0x7f0d000e;
	public static final int elp_notification_app_name=0x7f0d00d0;
	public static final int elp_notification_banners=0x7f0d0014;
	public static final int et_input=0x7f0d0007;
	public static final int et_show=0x7f0d0006;
	public static final int expand_status_bar=0x7f0d00be;
	public static final int fl_all_layout=0x7f0d0045;
	public static final int fl_layout=0x7f0d0049;
	public static final int flight_signal=0x7f0d00a8;
	public static final int frame_container=0x7f0d0069;
	public static final int grid_view=0x7f0d00bb;
	/**
	 * guide_load_progress_cancle is spelled that way here. The guide_load_progress_ ids and the
	 * plain load_progress_ ids are separate sets.
	 */
	public static final int guide_load_progress_cancle=0x7f0d0044;
	public static final int guide_load_progress_imageview=0x7f0d0042;
	public static final int guide_load_progress_ll=0x7f0d0041;
	public static final int guide_load_progress_textview=0x7f0d0043;
	public static final int handleView=0x7f0d00c7;
	public static final int header=0x7f0d0098;
	public static final int hot_grid=0x7f0d004f;
	public static final int hotseat_list=0x7f0d0070;
	public static final int ic_alertstyle_center=0x7f0d0016;
	public static final int ic_alertstyle_none=0x7f0d0010;
	public static final int ic_alertstyle_top=0x7f0d0013;
	public static final int icon_designer_new=0x7f0d0088;
	public static final int icon_designer_origin=0x7f0d0087;
	public static final int icons=0x7f0d0091;
	public static final int image=0x7f0d0035;
	public static final int info_category=0x7f0d0076;
	public static final int info_description=0x7f0d0078;
	public static final int info_resolution=0x7f0d007a;
	public static final int info_size=0x7f0d007b;
	public static final int info_tag=0x7f0d0077;
	public static final int info_type=0x7f0d0079;
	public static final int information=0x7f0d0075;
	public static final int iosLikeRowLayout=0x7f0d0097;
	public static final int ioslikeui_head=0x7f0d0059;
	public static final int ioslikeui_settings_main=0x7f0d0054;
	public static final int iphone_dlg=0x7f0d0066;
	public static final int iphone_dlg_top_layout=0x7f0d0067;
	public static final int iphone_icon=0x7f0d00cc;
	public static final int iphone_icon_content=0x7f0d00cb;
	public static final int iv_detail=0x7f0d0031;
	public static final int iv_icon=0x7f0d003a;
	public static final int label_footer=0x7f0d009f;
	public static final int layout=0x7f0d008b;
	public static final int layout_main=0x7f0d0009;
	public static final int layout_preview=0x7f0d000a;
	public static final int line=0x7f0d002c;
	public static final int linearContainer=0x7f0d0058;
	/**
	 * listView (0x24) and list_view (0x4c) are different ids. Using one in place of the other
	 * finds nothing, or finds the wrong view.
	 */
	public static final int listView=0x7f0d0024;
	public static final int list_container_header_content=0x7f0d0086;
	public static final int list_container_header_text=0x7f0d0085;
	public static final int list_view=0x7f0d004c;
	public static final int ll_detail=0x7f0d0030;
	public static final int ll_rotaAnimi=0x7f0d0032;
	public static final int load_progress_imageview=0x7f0d0094;
	public static final int load_progress_ll=0x7f0d0093;
	public static final int load_progress_textview=0x7f0d0095;
	public static final int loading_view_1=0x7f0d008d;
	public static final int loading_view_2=0x7f0d008f;
	public static final int mainContainer=0x7f0d0056;
	/**
	 * The menu_ ids from 0x7d to 0x81 are contiguous. menu_bar (0x7c) comes just before them, and
	 * menu_container (0x74) stands apart.
	 */
	public static final int menu_apply=0x7f0d007f;
	public static final int menu_bar=0x7f0d007c;
	public static final int menu_container=0x7f0d0074;
	public static final int menu_infomation=0x7f0d0080;
	public static final int menu_preview=0x7f0d007e;
	public static final int menu_revert=0x7f0d007d;
	public static final int menu_save=0x7f0d0081;
	public static final int message=0x7f0d006b;
	public static final int message_content=0x7f0d001a;
	/**
	 * mobile_combo_frame and mobile_combo are separate ids, as are mobile_type_layout and
	 * mobile_type. Code needs the outer id to hide a group and the inner one to change its
	 * content.
	 */
	public static final int mobile_combo=0x7f0d00a6;
	public static final int mobile_combo_frame=0x7f0d00a5;
	public static final int mobile_signal=0x7f0d00a7;
	public static final int mobile_type=0x7f0d00ac;
	public static final int mobile_type_layout=0x7f0d00ab;
	public static final int more_layout=0x7f0d00b9;
	public static final int my_wallpapers_cutline=0x7f0d0051;
	public static final int my_wallpapers_grid=0x7f0d0053;
	public static final int my_wallpapers_text=0x7f0d0052;
	public static final int name=0x7f0d0036;
	public static final int navigationbar=0x7f0d005a;
	public static final int none=0x7f0d0011;
	public static final int none_layout=0x7f0d000f;
	public static final int notification_center_text=0x7f0d008c;
	public static final int notification_no_center_text=0x7f0d008e;
	public static final int notification_row=0x7f0d00ca;
	public static final int operator_name=0x7f0d00aa;
	public static final int operator_name_layout=0x7f0d00a9;
	public static final int packge_name=0x7f0d0021;
	public static final int padding_white=0x7f0d00a3;
	/**
	 * page_indicator_view, page_today, page_all and page_missed run from 0xbf to 0xc2.
	 */
	public static final int page_all=0x7f0d00c1;
	public static final int page_indicator_view=0x7f0d00bf;
	public static final int page_missed=0x7f0d00c2;
	public static final int page_today=0x7f0d00c0;
	/**
	 * progress_bar (0x82) and progressbar (0x38) are distinct ids.
	 */
	public static final int progress_bar=0x7f0d0082;
	public static final int progressbar=0x7f0d0038;
	public static final int rl_item=0x7f0d0039;
	public static final int rl_one=0x7f0d0046;
	public static final int row_content=0x7f0d00c9;
	public static final int row_title_content=0x7f0d00c8;
	public static final int scrollView=0x7f0d0055;
	public static final int short_line=0x7f0d00a1;
	public static final int signal=0x7f0d00bd;
	public static final int signal_battery_cluster=0x7f0d00b3;
	public static final int signal_cluster=0x7f0d00b4;
	public static final int sl_one=0x7f0d0048;
	public static final int space_view=0x7f0d0057;
	public static final int spacer=0x7f0d00ad;
	public static final int statusIcons=0x7f0d00ba;
	/**
	 * status_bar (0x92), statusbar (0x08) and statusIcons (0xba) are three distinct ids. A status
	 * bar of the same name in R$layout has yet another value.
	 */
	public static final int status_bar=0x7f0d0092;
	public static final int status_bar_preview_layout=0x7f0d00bc;
	public static final int statusbar=0x7f0d0008;
	public static final int stock_array=0x7f0d00ec;
	public static final int stock_line=0x7f0d00e9;
	public static final int stock_off_text=0x7f0d00e7;
	public static final int stock_text=0x7f0d00eb;
	public static final int stock_widget_notification_layout=0x7f0d0027;
	public static final int stock_widget_off_layout=0x7f0d00e6;
	public static final int stock_wiget_layout=0x7f0d00ea;
	public static final int stock_wiget_on_off=0x7f0d00e8;
	/**
	 * text and title are short, general names. Since ids are per name, not per layout, any layout
	 * that uses the same name shares this one value.
	 */
	public static final int text=0x7f0d005c;
	public static final int textView2=0x7f0d000c;
	public static final int text_footer=0x7f0d009e;
	public static final int ticker=0x7f0d00d4;
	public static final int tickerIcon=0x7f0d00d6;
	public static final int title=0x7f0d0064;
	public static final int titleAlpha=0x7f0d0060;
	public static final int title_bar=0x7f0d0090;
	public static final int title_view=0x7f0d0068;
	public static final int today_grid=0x7f0d0050;
	public static final int toggleButton1=0x7f0d00a4;
	public static final int toggle_footer=0x7f0d009d;
	public static final int topLine=0x7f0d00c4;
	public static final int top_fill_divider_line=0x7f0d0096;
	/**
	 * The tv_ ids run from 0x37 to 0x4d with gaps, and they mix with iv_icon, rl_item and
	 * progressbar in that range.
	 */
	public static final int tv_describe=0x7f0d004b;
	public static final int tv_info=0x7f0d003f;
	public static final int tv_item_title=0x7f0d0040;
	public static final int tv_progress=0x7f0d0037;
	public static final int tv_rate=0x7f0d003d;
	public static final int tv_similarity=0x7f0d003c;
	public static final int tv_status=0x7f0d003e;
	public static final int tv_tips=0x7f0d004d;
	public static final int tv_title=0x7f0d003b;
	public static final int viewPager=0x7f0d0073;
	public static final int weather_array=0x7f0d00e4;
	public static final int weather_bottom_line=0x7f0d00e5;
	public static final int weather_line=0x7f0d00e1;
	public static final int weather_off_text=0x7f0d00df;
	public static final int weather_text=0x7f0d00e3;
	public static final int weather_top_line=0x7f0d00de;
	public static final int weather_widget_notification_layout=0x7f0d0026;
	public static final int weather_widget_off_layout=0x7f0d00dd;
	public static final int weather_wiget_layout=0x7f0d00e2;
	public static final int weather_wiget_on_off=0x7f0d00e0;
	public static final int widget_desc=0x7f0d00f4;
	/**
	 * wifi_combo, wifi_signal and wifi_inout follow one another, and center_layout comes right
	 * after them at 0xb1.
	 */
	public static final int wifi_combo=0x7f0d00ae;
	public static final int wifi_inout=0x7f0d00b0;
	public static final int wifi_signal=0x7f0d00af;
}
