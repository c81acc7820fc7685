/*
 * Holds the single id constant for an XML resource.
 */
package mobi.ralvoto.apkdownloader;

public final class R$xml {
	public static final int ralvoto_notifications_service_config = 2131034112;
}
