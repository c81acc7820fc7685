/*
 * Attribute resource IDs in type 0x01, entries 0 to 2 in order.
 */
package mobi.ralvoto.apkdownloader;

public final class R$attr {
    public static final int insetLeft = 0x7f010000;
    public static final int rowHeight = 0x7f010001;
    public static final int titleRowHeight = 0x7f010002;
}
