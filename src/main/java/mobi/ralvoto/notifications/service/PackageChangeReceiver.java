/*
 * Keeps the notification config in step with installed apps: package-added broadcasts register the
 * app with the config manager and package-removed broadcasts drop it. Any other action is ignored.
 */
package mobi.ralvoto.notifications.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import mobi.ralvoto.notifications.NotificationApp;
import mobi.ralvoto.notifications.config.NotificationsConfig;

final class PackageChangeReceiver extends BroadcastReceiver {
	final NotificationService service;

	PackageChangeReceiver(NotificationService service) {
		this.service = service;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		NotificationsConfig configManager = ((NotificationApp) service
				.getApplication()).getConfigManager();

		// 判断是否为添加App的行为
		if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
			// The data string has the form "package:<name>", and dropping its first 8 characters
			// (the length of "package:") leaves the bare package name, e.g.
			// "package:com.example.app" becomes "com.example.app".
			String packageName = intent.getDataString().substring(8);
			configManager.updateAppOnAdding(service.getApplicationContext(),
					packageName);
		} else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
			String packageName = intent.getDataString().substring(8);
			configManager.updateAppOnDeleting(service.getApplicationContext(),
					packageName);
		}
	}
}
