/*
 * Gives three attribute names the consecutive int ids 2130771968, 2130771969 and 2130771970.
 */
package mobi.ralvoto.launcher.plugin.notificationsgpro;

public final class R$attr {
        public static final int insetLeft = 2130771968;
        public static final int rowHeight = 2130771969;
        public static final int titleRowHeight = 2130771970;
    }
