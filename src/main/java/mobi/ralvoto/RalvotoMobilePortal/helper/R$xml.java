/*
 * Holds the resource id, prefix 0x7f05, of one XML resource.
 */
package mobi.ralvoto.RalvotoMobilePortal.helper;

public final class R$xml {
    public static final int ralvoto_notifications_service_config = 0x7f050000;
}
