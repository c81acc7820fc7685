/*
 * Names the package's only XML resource, at ID 0x7F050000.
 */
package mobi.ralvoto.wallpaper;

public final class R$xml {
    public static final int ralvoto_notifications_service_config = 2131034112;
}
