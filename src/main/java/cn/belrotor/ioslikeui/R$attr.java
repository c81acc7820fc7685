/*
 * Declares int identifiers for three attributes, numbered consecutively from 2130771968.
 */
package cn.belrotor.ioslikeui;

public final class R$attr {
	public static final int insetLeft = 2130771968;
	public static final int rowHeight = 2130771969;
	public static final int titleRowHeight = 2130771970;
}
