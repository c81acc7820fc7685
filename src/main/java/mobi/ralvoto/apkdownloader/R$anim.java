/*
 * Animation resource IDs: each value packs package byte 0x7f, type byte 0x04 and an entry index,
 * here running from 0 to 6 without gaps in declaration order.
 */
package mobi.ralvoto.apkdownloader;

public final class R$anim {
    public static final int bottom_popup_dialog_enter = 0x7f040000;
    public static final int bottom_popup_dialog_exit = 0x7f040001;
    public static final int fade_in_overshoot = 0x7f040002;
    public static final int progress_round = 0x7f040003;
    public static final int progress_round_gray = 0x7f040004;
    public static final int slide_down = 0x7f040005;
    public static final int translate_out = 0x7f040006;
}
