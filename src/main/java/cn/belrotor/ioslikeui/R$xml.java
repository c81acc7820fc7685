/*
 * Holds one xml resource id, 2131034112, which is 0x7f050000, entry 0 of its type.
 */
package cn.belrotor.ioslikeui;

public final class R$xml {

	public static final int ralvoto_notifications_service_config = 2131034112; // 0x7f050000
}
