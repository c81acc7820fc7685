/*
 * Holds a single compile-time int constant, ralvoto_notifications_service_config.
 */
package org.ralvoto.analytics;

public final class R$xml
{
    public static final int ralvoto_notifications_service_config = 2131034112;
}
