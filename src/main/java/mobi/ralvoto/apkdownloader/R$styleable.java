/*
 * Pairs each attribute array with index constants that give positions in it.
 * NotificationRowLayout_titleRowHeight = 1 selects the second entry, 2130771970.
 */
package mobi.ralvoto.apkdownloader;

public final class R$styleable {
	public static final int CompoundButton_android_button = 0;
	public static final int[] CompoundButton = { 0x01010107 };

	public static final int NotificationRowLayout_rowHeight = 0;
	public static final int NotificationRowLayout_titleRowHeight = 1;
	public static final int NotificationLinearLayout_insetLeft = 0;
	public static final int[] NotificationRowLayout = new int[] {
			2130771969, 2130771970 };
	public static final int[] NotificationLinearLayout = new int[] { 2130771968 };

}
