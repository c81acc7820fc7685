package org.ralvoto.uihelper;

/**
 * Three attribute ids, 0x7f010000 to 0x7f010002, one per custom attribute.
 */
public final class R$attr {
    public static final int insetLeft=0x7f010000;
    public static final int rowHeight=0x7f010001;
    public static final int titleRowHeight=0x7f010002;
}
