/*
 * Declares three attribute resource IDs, 0x7f010000 through 0x7f010002, in declaration order.
 */
package mobi.ralvoto.launchercommon.plugin.plugin.hello;

public final class R$attr {
    public static final int insetLeft=0x7f010000;
    public static final int rowHeight=0x7f010001;
    public static final int titleRowHeight=0x7f010002;
}
