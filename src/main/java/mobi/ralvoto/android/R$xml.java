/*
 * Holds the id of one XML resource, which code opens through Resources.getXml.
 */
package mobi.ralvoto.android;

public final class R$xml {
    public static final int ralvoto_notifications_service_config=0x7f050000;

}
