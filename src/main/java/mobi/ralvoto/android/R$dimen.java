/*
 * Maps dimension resource names to integer IDs under 0x7f06, with low halves spanning 0x0000 to
 * 0x0062, each used once but declared out of order. An ID is read through the platform's dimension
 * getters: getDimension returns a float in pixels, getDimensionPixelOffset truncates it and
 * getDimensionPixelSize rounds it, so 1.5 pixels comes back as 1 and 2 respectively. Besides sizes
 * and margins, the table holds velocities, accelerations and display fractions, which come back
 * through the same getters converted from their declared unit for the current display.
 */
package mobi.ralvoto.android;

/** 尺寸维度形状资源选择工具 */

public final class R$dimen {
    /**
     * Default horizontal margin
     */
    public static final int activity_horizontal_margin=0x7f060000;
    /**
     * Default vertical margin
     */
    public static final int activity_vertical_margin=0x7f060001;
    /**
     * By ID, the text sizes run big_big at 0x02, big at 0x03, medium at 0x04 and small at 0x05,
     * while activity_title_size, declared among them, is 0x07.
     */
    public static final int espg_textview_big_big_size=0x7f060002;
    /**
     * 大字体
     */
    public static final int espg_textview_big_size=0x7f060003;
    /**
     * 标题字体
     */
    public static final int activity_title_size=0x7f060007;
    public static final int espg_icon_paddingLeft=0x7f060006;
    /**
     * 中字体
     */
    public static final int espg_textview_size=0x7f060004;
    /**
     * 小字体
     */
    public static final int espg_textview_small_size=0x7f060005;
    /**
     * 提示消息的高度
     */
    public static final int ralvoto_browser_promot_msg_height=0x7f06000b;
    public static final int iphone_dlg_promot_btn_size=0x7f060008;
    /**
     * The half-height entry below has its own ID, 0x7f06000a, so changing this resource's value
     * leaves that one as it is.
     */
    public static final int status_bar_height=0x7f060009;
    /**
     * 一半状态栏的高度
     */
    public static final int half_status_bar_height=0x7f06000a;
    public static final int icon_paddingTop=0x7f06000c;
    /**
     * listview 的item 高度
     */
    public static final int listview_item_height=0x7f06000d;
    public static final int ios_setting_line_custom_margin_left=0x7f06000e;
    public static final int ios_setting_line_custom_margin_right=0x7f06000f;
    public static final int ios_activity_title_size=0x7f060010;
    public static final int ios_activity_reture_btn_title_size=0x7f060011;
    public static final int ios_container_header_size=0x7f060012;
    public static final int ios_container_descliption_size=0x7f060013;
    public static final int ios_list_line_header_text_size=0x7f060014;
    public static final int ios_list_line_body_text_size=0x7f060015;
    /**
     * setting 方块的左间隙
     */
    public static final int setting_line_header_margin_left=0x7f060016;
    /**
     * setting 方块的右间隙
     */
    public static final int setting_line_footer_margin_right=0x7f060017;
    /**
     * setting 方块间图标和文字的间隙
     */
    public static final int setting_line_drawable_padding=0x7f060018;
    /**
     * settings 方块间任意水平间隙
     */
    public static final int setting_line_padding_h=0x7f060019;
    /**
     * settings 方块间任意垂直间隙
     */
    public static final int setting_line_padding_v=0x7f06001a;
    public static final int status_bar_operator_name_margin_top=0x7f06001b;
    public static final int status_bar_operator_name_textsize=0x7f06001c;
    public static final int status_bar_time_textsize=0x7f06001d;
    /**
     * status_bar 电量的文字尺寸
     */
    public static final int status_bar_battery_textsize=0x7f06001e;
    /**
     * This icon-view size is a separate entry from status_bar_icon_size (0x5f) and
     * status_bar_icon_drawing_size (0x60), which are declared at the end of the class.
     */
    public static final int status_bar_iconview_size=0x7f06001f;
    public static final int operator_name_layout_margin_top=0x7f060022;
    public static final int operator_name_layout_margin_bottom=0x7f060023;
    /**
     * 启动器item 的宽高
     */
    public static final int item_width=0x7f060024;
    /**
     * Each width sits one ID below its matching height: 0x24 and 0x25 here, 0x26 and 0x27 for list
     * items, 0x28 and 0x29 for list item icons.
     */
    public static final int item_height=0x7f060025;
    public static final int list_item_width=0x7f060026;
    public static final int list_item_height=0x7f060027;
    public static final int list_item_icon_width=0x7f060028;
    public static final int list_item_icon_height=0x7f060029;
    /**
     * 当拖动item的时候，item正常高度
     */
    public static final int drag_item_normal_height=0x7f060051;
    public static final int notifcation_setting_item_text=0x7f060052;
    public static final int btn_text_size=0x7f06002a;
    public static final int status_bar_edge_ignore=0x7f06002b;
    /**
     * shortcut的高度
     */
    public static final int shortcut_height=0x7f060053;
    /**
     * shortcut的下边距离工作区域的距离
     */
    public static final int shortcut_bottom_padding=0x7f060055;
    /**
     * shortcut的上边距离工作区域的距离
     */
    public static final int shortcut_top_padding=0x7f060054;
    /**
     * The shortcut paddings are declared bottom before top, yet top is 0x54, bottom 0x55 and
     * center 0x56, following shortcut_height at 0x53.
     */
    public static final int shortcut_center_padding=0x7f060056;
    /**
     * 工作区布局单元格的宽度和高度
     */
    public static final int workspace_cell_width=0x7f060057;
    public static final int workspace_cell_height=0x7f060058;
    /**
     * 工作区布局的宽度和高度
     */
    public static final int workspace_width=0x7f060059;
    public static final int workspace_height=0x7f06005a;
    public static final int widget_open_margin=0x7f06005b;
    public static final int notification_setting_padding_top=0x7f06005c;
    public static final int notification_setting_padding_right=0x7f06005d;
    public static final int ticker_view_height=0x7f06005e;
    public static final int notification_height=0x7f060035;
    public static final int notification_title_height=0x7f060036;
    public static final int notification_row_content_miniheight=0x7f060037;
    public static final int notification_divider_height=0x7f060038;
    /**
     * The sb_ entries fill one block: sb_sb spacing and text sizes at 0x39 to 0x3f, the date line
     * at 0x40, outer margins at 0x41 to 0x43, and item paddings, icon sizes, text sizes and the
     * bottom line at 0x44 to 0x50.
     */
    public static final int sb_sb_margin_out=0x7f060039;
    public static final int sb_sb_padding_in=0x7f06003a;
    public static final int sb_sb_text_signal_size=0x7f06003b;
    public static final int sb_sb_text_clear_size=0x7f06003c;
    public static final int sb_sb_text_text_margin=0x7f06003d;
    public static final int sb_sb_text_im_margin=0x7f06003e;
    public static final int sb_sb_text_img_size=0x7f06003f;
    /**
     * 状态栏扩展，日期线的高度
     */
    public static final int sb_expaned_date_line_height=0x7f060040;
    public static final int sb_sb_margin_top=0x7f060041;
    public static final int sb_sb_margin_bottom=0x7f060042;
    public static final int sb_short_margin_bottom=0x7f060043;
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
    /**
     * 状态栏扩展，左边的内边距
     */
    public static final int sb_pading_left=0x7f060020;
    /**
     * 状态栏扩展，右边的内边距
     */
    public static final int sb_pading_right=0x7f060021;
    public static final int drage_list_item_icon_width=0x7f060061;
    public static final int drage_list_item_icon_left_margin=0x7f060062;
    /**
     * 状态栏动画速度
     */
    public static final int self_expand_velocity=0x7f06002c;
    /**
     * The expand and collapse velocities, minimum fling velocities and the horizontal fling
     * maximum occupy 0x2c to 0x30, ahead of the fraction and acceleration entries.
     */
    public static final int self_collapse_velocity=0x7f06002d;
    public static final int fling_expand_min_velocity=0x7f06002e;
    public static final int fling_collapse_min_velocity=0x7f06002f;
    public static final int fling_gesture_max_x_velocity=0x7f060030;
    /**
     * 用来计算动画时间的系数
     */
    public static final int collapse_min_display_fraction=0x7f060031;
    /**
     * collapse_accel is 0x34 although it is declared before expand_min_display_fraction (0x32) and
     * expand_accel (0x33).
     */
    public static final int collapse_accel=0x7f060034;
    public static final int expand_min_display_fraction=0x7f060032;
    public static final int expand_accel=0x7f060033;
    public static final int status_bar_icon_size=0x7f06005f;
    public static final int status_bar_icon_drawing_size=0x7f060060;

    /**
     * An explicit public no-argument constructor; the class has only static fields, so any
     * instance carries no state.
     */
    public R$dimen() {
    }
}
