/*
 * Holds ids for three custom attributes, 0x7F010000 to 0x7F010002: type byte 0x01, entries 0 to 2.
 */
package mobi.ralvoto.licence;

public final class R$attr {
    public static final int insetLeft = 2130771968;
    public static final int rowHeight = 2130771969;
    public static final int titleRowHeight = 2130771970;
}
