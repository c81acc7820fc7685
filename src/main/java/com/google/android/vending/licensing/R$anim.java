/*
 * Holds constant IDs for animation resources, each 0x7F040000 plus an index that rises in name
 * order, from bottom_popup_dialog_enter at 0 to translate_out at 6.
 */
package com.google.android.vending.licensing;

public final class R$anim
{
    public static final int bottom_popup_dialog_enter = 2130968576;
    public static final int bottom_popup_dialog_exit = 2130968577;
    public static final int fade_in_overshoot = 2130968578;
    public static final int progress_round = 2130968579;
    public static final int progress_round_gray = 2130968580;
    public static final int slide_down = 2130968581;
    public static final int translate_out = 2130968582;
}
