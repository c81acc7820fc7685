/*
 * Holds one Android XML resource identifier, 2131034112, as a compile-time constant.
 */
package mobi.ralvoto.licence;

public final class R$xml {
	public static final int ralvoto_notifications_service_config = 2131034112;
}
