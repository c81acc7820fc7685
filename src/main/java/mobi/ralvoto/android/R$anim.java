/*
 * Holds integer IDs for animation resources as compile-time constants; all seven share the prefix
 * 0x7f04, and their low halves run from 0x0000 to 0x0006 in declaration order.
 */
package mobi.ralvoto.android;

/** 动画资源选择工具 */

public final class R$anim {
    /**
     * 底部弹出菜单动画
     */
    public static final int bottom_popup_dialog_enter=0x7f040000;
    /**
     * 底部弹出菜单动画
     */
    public static final int bottom_popup_dialog_exit=0x7f040001;
    /**
     * 打开动画，渐显，过冲。
     */
    public static final int fade_in_overshoot=0x7f040002;
    public static final int progress_round=0x7f040003;
    public static final int progress_round_gray=0x7f040004;
    /**
     * 底部弹出菜单，直向向下离开的动画。
     */
    public static final int slide_down=0x7f040005;
    /**
     * 底部弹出菜单，直向向下离开的动画。
     */
    public static final int translate_out=0x7f040006;
}
