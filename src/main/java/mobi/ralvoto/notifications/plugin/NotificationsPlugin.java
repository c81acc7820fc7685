package mobi.ralvoto.notifications.plugin;

import android.content.Context;
import android.content.Intent;

/**
 * Broadcasts to the launcher that hosts this plugin: whether the plugin is on, and that the
 * notices of a package were cleared.
 */
public final class NotificationsPlugin
{
	public static final String ACTION_PLUGIN_STATUS = "org.ralvoto.notification.action.PLUGIN_STATUS";
	public static final String ACTION_CLEAR_NOTICE = "org.ralvoto.notification.action.CLEAR_NOTICE";
	public static final String EXTRA_PACKAGE_NAME = "org.ralvoto.extra.PACKAGE_NAME";
	public static final String EXTRA_STATUS = "org.ralvoto.extra.STATUS";

	private NotificationsPlugin() {
	}

	/** The package extra names this plugin. */
	public static void sendPluginStatus(Context context, boolean on) {
		Intent intent = new Intent(ACTION_PLUGIN_STATUS);
		intent.putExtra(EXTRA_PACKAGE_NAME, context.getPackageName());
		intent.putExtra(EXTRA_STATUS, on);
		context.sendBroadcast(intent);
	}

	/** The package extra names the package whose notices were cleared. */
	public static void sendClearNotice(Context context, String pkg) {
		Intent intent = new Intent(ACTION_CLEAR_NOTICE);
		intent.putExtra(EXTRA_PACKAGE_NAME, pkg);
		context.sendBroadcast(intent);
	}
}
