/*
 * Holds the id of a single XML resource, as a compile-time constant that is copied into any class
 * that reads it.
 */
package mobi.ralvoto.launchercommon.plugin.plugin.hello;

public final class R$xml {
    public static final int ralvoto_notifications_service_config = 2131034112;
}
