/*
 * Keeps NotificationService2 in step with system broadcasts. A removed, restarted, changed or
 * unmounted package loses its notifications. When the phone goes idle, the phone app's ongoing
 * notification is cancelled. When a package is added, the media-button whitelist is rebuilt.
 * Screen on and off broadcasts are accepted but trigger nothing, and any other action matches no
 * branch.
 */
package mobi.ralvoto.notifications.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;

final class EventReceiver extends BroadcastReceiver
{
	final NotificationService2 service;

	EventReceiver(NotificationService2 service) {
		super();
		this.service = service;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals(Intent.ACTION_PACKAGE_REMOVED)
				|| action.equals(Intent.ACTION_PACKAGE_RESTARTED)
				|| action.equals(Intent.ACTION_PACKAGE_CHANGED)
				|| action.equals(Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE)) {

			String[] pkgList = null;
			// Unmounting external storage lists its packages in an extra. The other package
			// actions name one package in the data URI's scheme-specific part, so
			// package:com.example yields com.example.
			if (action.equals(Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE)) {
				pkgList = intent
						.getStringArrayExtra(Intent.EXTRA_CHANGED_PACKAGE_LIST);
			} else {
				Uri uri = intent.getData();
				if (uri == null) {
					return;
				}
				String pkgName = uri.getSchemeSpecificPart();
				if (pkgName == null) {
					return;
				}
				pkgList = new String[] { pkgName };
			}
			if (pkgList != null && (pkgList.length > 0)) {

				for (String pkgName : pkgList) {
					service.removePackageNotifications(pkgName);
				}
			}

		} else if (action.equals(Intent.ACTION_SCREEN_ON)
				|| action.equals(Intent.ACTION_SCREEN_OFF)) {

		} else if (action.equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
			String state = intent
					.getStringExtra(TelephonyManager.EXTRA_STATE);
			// Only the idle state cancels; ringing and off-hook leave the notification in place.
			if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
				service.cancelUserNotification("com.android.phone",
						StatusBarNotification.ONGOING);
			}
		} else if (action.equals(Intent.ACTION_PACKAGE_ADDED)) {
			service.packageWhitelist = service.getMediaButtonPackages();
		}
	}
}
