/*
 * Three attribute identifiers, 2130771968 to 2130771970, rising by one in declaration order.
 */
package mobi.ralvoto.guide;

public final class R$attr {
    public static final int insetLeft = 2130771968;
    public static final int rowHeight = 2130771969;
    public static final int titleRowHeight = 2130771970;
}
