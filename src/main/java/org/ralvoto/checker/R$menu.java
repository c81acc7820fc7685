/*
 * Holds the generated identifier of the one menu resource.
 */
package org.ralvoto.checker;

public final class R$menu {
    public static final int activity_apitest = 2131492864;
}
