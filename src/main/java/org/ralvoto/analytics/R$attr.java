/*
 * Gives three attribute resources fixed int identifiers under the 0x7f01 prefix, with indices
 * 0x0000 to 0x0002.
 */
package org.ralvoto.analytics;

/** 自动生成的辅助类，引用所有项目资源。
   不要修改这个类。
 */
public final class R$attr {
    public static final int insetLeft=0x7f010000;
    public static final int rowHeight=0x7f010001;
    public static final int titleRowHeight=0x7f010002;
    public R$attr() {}
}
