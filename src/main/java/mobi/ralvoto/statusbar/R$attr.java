/*
 * Holds three consecutive int constants, rising in name order.
 */
package mobi.ralvoto.statusbar;

public final class R$attr
{
  public static final int insetLeft = 2130771968;
  public static final int rowHeight = 2130771969;
  public static final int titleRowHeight = 2130771970;
}
