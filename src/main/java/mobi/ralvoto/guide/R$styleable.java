/*
 * Groups attribute IDs into arrays for reading styled attributes, each paired with index constants
 * that give a position in its array. For example, NotificationRowLayout_titleRowHeight = 1 selects
 * 0x7f010002.
 */
package mobi.ralvoto.guide;

public final class R$styleable {
    /**
     * A top byte of 0x01 marks a framework attribute, while the 0x7f entries below belong to the
     * app.
     */
    public static final int[] CompoundButton = {
        0x01010107
    };
    public static final int CompoundButton_android_button = 0;
    public static final int[] NotificationLinearLayout = {
        0x7f010000
    };
    public static final int NotificationLinearLayout_insetLeft = 0;
    public static final int[] NotificationRowLayout = {
        0x7f010001, 0x7f010002
    };
    public static final int NotificationRowLayout_rowHeight = 0;
    public static final int NotificationRowLayout_titleRowHeight = 1;
}
