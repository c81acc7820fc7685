/*
 * Holds three attribute resource IDs, 0x7F010000 to 0x7F010002, numbered in name order.
 */
package com.google.android.vending.licensing;

public final class R$attr
{
    public static final int insetLeft = 2130771968;
    public static final int rowHeight = 2130771969;
    public static final int titleRowHeight = 2130771970;
}
