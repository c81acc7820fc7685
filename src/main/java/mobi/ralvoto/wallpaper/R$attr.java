/*
 * IDs for three attribute resources, 0x7F010000 through 0x7F010002 in listed order.
 */
package mobi.ralvoto.wallpaper;

public final class R$attr {
    public static final int insetLeft = 2130771968;
    public static final int rowHeight = 2130771969;
    public static final int titleRowHeight = 2130771970;
}
