/*
 * Lists IDs of integer resources with type byte 0x0a, from 0x7f0a0000 to 0x7f0a0018. Each constant
 * marks where an integer lives in the resource table, not the integer itself, so the number has to
 * be read from resources at runtime.
 */
package mobi.ralvoto.guide;

public final class R$integer {
    public static final int lock_password_base = 0x7f0a0000;
    public static final int lock_password_display_scale = 0x7f0a0001;
    public static final int lock_password_display_number_scale = 0x7f0a0002;
    public static final int lock_password_number_scale = 0x7f0a0003;
    public static final int lock_password_round_radius_rx = 0x7f0a0004;
    public static final int lock_password_round_radius_ry = 0x7f0a0005;
    public static final int lock_password_framework_width = 0x7f0a0006;
    public static final int lock_password_grid_width = 0x7f0a0007;
    public static final int lock_password_back_aspect = 0x7f0a0008;
    public static final int lock_password_back_scale = 0x7f0a0009;
    public static final int lock_password_back_item_scale = 0x7f0a000a;
    public static final int lock_password_back_width = 0x7f0a000b;

    /**
     * CELL_NOTINPUT through CELL_KEY_BACK take consecutive entries 0x0c to 0x17, so CELL_NUMBER_5
     * is 0x7f0a0012. The digit in a name is not the constant's value.
     */
    public static final int CELL_NOTINPUT = 0x7f0a000c;
    public static final int CELL_NUMBER_0 = 0x7f0a000d;
    public static final int CELL_NUMBER_1 = 0x7f0a000e;
    public static final int CELL_NUMBER_2 = 0x7f0a000f;
    public static final int CELL_NUMBER_3 = 0x7f0a0010;
    public static final int CELL_NUMBER_4 = 0x7f0a0011;
    public static final int CELL_NUMBER_5 = 0x7f0a0012;
    public static final int CELL_NUMBER_6 = 0x7f0a0013;
    public static final int CELL_NUMBER_7 = 0x7f0a0014;
    public static final int CELL_NUMBER_8 = 0x7f0a0015;
    public static final int CELL_NUMBER_9 = 0x7f0a0016;
    public static final int CELL_KEY_BACK = 0x7f0a0017;
    public static final int color_num_columns = 0x7f0a0018;

}
