/*
 * Holds the generated identifier of the one XML resource.
 */
package org.ralvoto.checker;

public final class R$xml {
    public static final int ralvoto_notifications_service_config = 2131034112;
}
