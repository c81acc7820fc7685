/*
 * Holds three int keys, 0x7f010000 through 0x7f010002, in listed order.
 */
package mobi.ralvoto.notificationsclient;

public final class R$attr {
    public static final int insetLeft = 0x7f010000;
    public static final int rowHeight = 0x7f010001;
    public static final int titleRowHeight = 0x7f010002;
}
