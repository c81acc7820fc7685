/*
 * Holds the id of the one menu resource, which is passed to MenuInflater.inflate.
 */
package mobi.ralvoto.statusbar;

public final class R$menu {
    public static final int activity_apitest = 2131492864;
}
