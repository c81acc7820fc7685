/*
 * Declares integer IDs for three custom attributes, 0x7f010000 through 0x7f010002.
 */
package mobi.ralvoto.android;

/** 属性资源选择工具 */

public final class R$attr {
    public static final int insetLeft=0x7f010000;
    public static final int rowHeight=0x7f010001;
    public static final int titleRowHeight=0x7f010002;
    public R$attr() {
    }
}
