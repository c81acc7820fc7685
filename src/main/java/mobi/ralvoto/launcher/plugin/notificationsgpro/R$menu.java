/*
 * Holds the identifier of the single menu resource, activity_apitest.
 */
package mobi.ralvoto.launcher.plugin.notificationsgpro;

public final class R$menu {
    public static final int activity_apitest = 2131492864;
}
