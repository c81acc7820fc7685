/*
 * Holds seven animation resource identifiers as compile-time int constants; slide_down's value
 * falls between progress_round_gray and translate_out even though it is declared last.
 */
package cn.belrotor.ioslikeui;

public final class R$anim {
	public static final int bottom_popup_dialog_enter = 2130968576;
	public static final int bottom_popup_dialog_exit = 2130968577;
	public static final int fade_in_overshoot = 2130968578;
	public static final int progress_round = 2130968579;
	public static final int progress_round_gray = 2130968580;
	public static final int translate_out = 2130968582;

	public static final int slide_down = 2130968581;
}
