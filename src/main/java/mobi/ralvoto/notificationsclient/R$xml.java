/*
 * Holds a single int compile-time constant, copied into any code that names it.
 */
package mobi.ralvoto.notificationsclient;

public final class R$xml {

	public static final int ralvoto_notifications_service_config = 0x7f050000;
}
