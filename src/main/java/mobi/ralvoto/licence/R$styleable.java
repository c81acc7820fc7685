/*
 * Pairs Android attribute arrays with index constants into them.
 * NotificationRowLayout_titleRowHeight, which is 1, picks 2130771970 from NotificationRowLayout,
 * and CompoundButton_android_button, which is 0, picks CompoundButton's only entry.
 */
package mobi.ralvoto.licence;

public final class R$styleable {
	public static final int CompoundButton_android_button = 0;
	public static final int NotificationLinearLayout_insetLeft = 0;
	public static final int NotificationRowLayout_rowHeight = 0;
	public static final int NotificationRowLayout_titleRowHeight = 1;
	public static final int[] CompoundButton = {
		16843015
	};
	public static final int[] NotificationLinearLayout = {
		2130771968
	};
	public static final int[] NotificationRowLayout = {
		2130771969, 2130771970
	};
}
