/*
 * Pairs attribute arrays with index constants. NotificationRowLayout_titleRowHeight = 1 selects
 * 0x7f010002 in NotificationRowLayout, and each other index is 0.
 */
package org.ralvoto.uihelper;

public final class R$styleable {
    public static final int[] CompoundButton = {
        0x01010107
    };
    public static final int[] NotificationLinearLayout = {
        0x7f010000
    };
    public static final int[] NotificationRowLayout = {
        0x7f010001, 0x7f010002
    };
    public static final int CompoundButton_android_button = 0;
    public static final int NotificationLinearLayout_insetLeft = 0;
    public static final int NotificationRowLayout_rowHeight = 0;
    public static final int NotificationRowLayout_titleRowHeight = 1;
}
