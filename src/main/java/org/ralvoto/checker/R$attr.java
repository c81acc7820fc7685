/*
 * Holds the app's three attribute IDs, entries 0 to 2 under 0x7f01.
 */
package org.ralvoto.checker;

public final class R$attr {
public static final int insetLeft = 0x7f010000;
public static final int rowHeight = 0x7f010001;
public static final int titleRowHeight = 0x7f010002;
}
