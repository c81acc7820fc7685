/*
 * Holds one Android menu resource identifier, 2131492864, named activity_apitest.
 */
package mobi.ralvoto.licence;

public final class R$menu {
	public static final int activity_apitest = 2131492864;
}
