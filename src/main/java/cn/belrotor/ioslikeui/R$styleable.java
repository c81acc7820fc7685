/*
 * Pairs each attribute array with constants that give positions in it.
 * NotificationRowLayout_titleRowHeight is 1, the slot holding 0x7F010002, so an array and its
 * index constants must change together.
 */
package cn.belrotor.ioslikeui;

public final class R$styleable {
	public static final int[] CompoundButton = {
			0x01010107
	};
	public static final int CompoundButton_android_button = 0;

	public static final int[] NotificationLinearLayout = {
			0x7F010000
	};
	public static final int NotificationLinearLayout_insetLeft = 0;

	public static final int[] NotificationRowLayout = {
			0x7F010001,
			0x7F010002
	};
	public static final int NotificationRowLayout_rowHeight = 0;
	public static final int NotificationRowLayout_titleRowHeight = 1;
}
