/*
 * Holds compile-time int identifiers for the package's animation resources; every value shares the
 * 0x7f04 prefix, and the low entry index runs from 0x0000 to 0x0006 in declaration order.
 */
package org.ralvoto.analytics;

/** 自动生成的辅助类，引用所有项目资源。
   不要修改这个类。
 */
public final class R$anim {
    public static final int bottom_popup_dialog_enter=0x7f040000;
    public static final int bottom_popup_dialog_exit=0x7f040001;
    public static final int fade_in_overshoot=0x7f040002;
    public static final int progress_round=0x7f040003;
    public static final int progress_round_gray=0x7f040004;
    /** 下拉动画
     */
    public static final int slide_down=0x7f040005;
    public static final int translate_out=0x7f040006;
    public R$anim() {}
}
