/*
 * Holds the id of one XML resource file, which is read through the app's resources.
 */
package mobi.ralvoto.statusbar;

public final class R$xml {
    public static final int ralvoto_notifications_service_config = 2131034112;
}
