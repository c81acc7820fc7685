/*
 * Holds the single ID of an XML resource, type byte 0x05.
 */
package mobi.ralvoto.guide;

public final class R$xml {
    public static final int ralvoto_notifications_service_config = 0x7f050000;
}
