/*
 * Pairs attribute arrays with index constants. NotificationRowLayout_titleRowHeight = 1 selects
 * 2130771970 from NotificationRowLayout. final fixes only the array reference, not its elements.
 */
package org.ralvoto.analytics;

public final class R$styleable
{
    public static final int[] CompoundButton = { 16843015 };
    public static final int CompoundButton_android_button = 0;
    public static final int[] NotificationLinearLayout = { 2130771968 };
    public static final int[] NotificationRowLayout = { 2130771969, 2130771970 };
    public static final int NotificationLinearLayout_insetLeft = 0;
    public static final int NotificationRowLayout_rowHeight = 0;
    public static final int NotificationRowLayout_titleRowHeight = 1;
}
