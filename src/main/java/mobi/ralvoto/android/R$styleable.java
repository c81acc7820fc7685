/*
 * Holds attribute id arrays and the index of each attribute in them, for use with
 * obtainStyledAttributes and the TypedArray it returns.
 */
package mobi.ralvoto.android;

public final class R$styleable {
    public static final int[] CompoundButton={
        0x1010107
    };
    /**
     * Index 0 reads the single entry, 0x1010107, from a TypedArray made from CompoundButton.
     */
    public static final int CompoundButton_android_button=0;

    public static final int[] NotificationLinearLayout={
        0x7f010000
    };
    public static final int NotificationLinearLayout_insetLeft=0;
    public static final int[] NotificationRowLayout={
        0x7f010001, 0x7f010002
    };
    /**
     * rowHeight is index 0, matching 0x7f010001, and titleRowHeight is index 1, matching
     * 0x7f010002. If the array is reordered, these indices read the wrong attribute.
     */
    public static final int NotificationRowLayout_rowHeight=0;
    public static final int NotificationRowLayout_titleRowHeight=1;
}
