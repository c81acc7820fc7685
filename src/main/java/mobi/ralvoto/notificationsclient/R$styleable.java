/*
 * Pairs each int array with index constants giving a position in it:
 * NotificationRowLayout_titleRowHeight is 1, so NotificationRowLayout[1] holds 2130771970, and
 * CompoundButton's single entry is android.R.attr.button.
 */
package mobi.ralvoto.notificationsclient;

public final class R$styleable {
	public static final int[] CompoundButton = { android.R.attr.button };
	public static final int CompoundButton_android_button = 0;

	public static final int[] NotificationLinearLayout = { 2130771968 };
	public static final int NotificationLinearLayout_insetLeft = 0;

	public static final int[] NotificationRowLayout = { 2130771969,
			2130771970 };
	public static final int NotificationRowLayout_rowHeight = 0;
	public static final int NotificationRowLayout_titleRowHeight = 1;

}
