/*
 * Holds the identifier of the single XML resource, ralvoto_notifications_service_config.
 */
package mobi.ralvoto.launcher.plugin.notificationsgpro;

public final class R$xml {
    public static final int ralvoto_notifications_service_config = 2131034112;
}
