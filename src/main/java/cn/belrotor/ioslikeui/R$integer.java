/*
 * Names integer resources by int id, laid out like the other R classes. The 25 values run without
 * a gap from 2131361792 (0x7f0a0000, lock_password_base) to 2131361816 (0x7f0a0018,
 * color_num_columns). The lock_password_ blank finals take entries 0 to 11 through the static
 * block, and the constants take the rest.
 */
package cn.belrotor.ioslikeui;

public final class R$integer {

	public static final int lock_password_base;
	public static final int lock_password_display_scale;
	public static final int lock_password_display_number_scale;
	public static final int lock_password_number_scale;
	public static final int lock_password_round_radius_rx;
	public static final int lock_password_round_radius_ry;
	public static final int lock_password_framework_width;
	public static final int lock_password_grid_width;
	public static final int lock_password_back_aspect;
	public static final int lock_password_back_scale;
	public static final int lock_password_back_item_scale;
	public static final int lock_password_back_width;
	/**
	 * The CELL_ fields hold ids, not the numbers those resources store. CELL_NOTINPUT is entry 12
	 * (0x7f0a000c) and CELL_NUMBER_0 is 2131361805, entry 13, so the integer each one names has to
	 * be looked up by its id.
	 */
	public static final int CELL_NOTINPUT = 2131361804;
	public static final int CELL_NUMBER_0 = 2131361805;
	public static final int CELL_NUMBER_1 = 2131361806;
	public static final int CELL_NUMBER_2 = 2131361807;
	public static final int CELL_NUMBER_3 = 2131361808;
	public static final int CELL_NUMBER_4 = 2131361809;
	public static final int CELL_NUMBER_5 = 2131361810;
	public static final int CELL_NUMBER_6 = 2131361811;
	public static final int CELL_NUMBER_7 = 2131361812;
	public static final int CELL_NUMBER_8 = 2131361813;
	public static final int CELL_NUMBER_9 = 2131361814;
	public static final int CELL_KEY_BACK = 2131361815;
	public static final int color_num_columns = 2131361816;

	// assigned at class init, so these ids are not compile-time constants
	static {
		lock_password_base = 2131361792;
		lock_password_display_scale = 2131361793;
		lock_password_display_number_scale = 2131361794;
		lock_password_number_scale = 2131361795;
		lock_password_round_radius_rx = 2131361796;
		lock_password_round_radius_ry = 2131361797;
		lock_password_framework_width = 2131361798;
		lock_password_grid_width = 2131361799;
		lock_password_back_aspect = 2131361800;
		lock_password_back_scale = 2131361801;
		lock_password_back_item_scale = 2131361802;
		lock_password_back_width = 2131361803;
	}
}
