/*
 * Pairs each attribute array with index constants that give positions within it. For example,
 * NotificationRowLayout_titleRowHeight = 1 selects 0x7f010002, so reordering an array invalidates
 * its indexes.
 */
package mobi.ralvoto.RalvotoMobilePortal.helper;

public final class R$styleable {
    public static final int CompoundButton_android_button = 0;
    public static final int NotificationLinearLayout_insetLeft = 0;
    public static final int NotificationRowLayout_rowHeight = 0;
    public static final int NotificationRowLayout_titleRowHeight = 1;
    public static final int[] CompoundButton = {16843015};
    public static final int[] NotificationLinearLayout = {0x7f010000};
    public static final int[] NotificationRowLayout = {0x7f010001, 0x7f010002};
}
