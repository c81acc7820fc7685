/*
 * Holds one XML resource constant, 0x7f050000, under its name.
 */
package org.ralvoto.uihelper;

public final class R$xml {
    public static final int ralvoto_notifications_service_config=0x7f050000;
}
