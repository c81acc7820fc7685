/*
 * Handles status bar messages for the notification service: show adds the status bar view and hide
 * removes it, both only when the view exists. Message 12 re-runs the service's layout update.
 * Every action is gated by two preferences that must both be on, and each defaults to on when
 * unset.
 */
package mobi.ralvoto.notifications.service;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

import mobi.ralvoto.notifications.NotificationApp;
import mobi.ralvoto.statusbar.PhoneStatusBarView;
import org.ralvoto.uihelper.util.PrefUtil;

final class StatusBarHandler2 extends Handler {
	final NotificationService service;
	/**
	 * Weak reference to the service that handleMessage actually uses, so queued messages do not
	 * keep the service alive; the strong field above is not read here.
	 */
	WeakReference serviceRef;

	public StatusBarHandler2(NotificationService service,
			NotificationService notificationService) {
		this.service = service;
		serviceRef = new WeakReference(notificationService);
	}

	@Override
	public final void handleMessage(Message msg) {
		// This local shadows the field, and the service is dereferenced at once, so messages are
		// expected only while the service still exists.
		NotificationService service = (NotificationService) serviceRef.get();
		NotificationApp app = (NotificationApp) service.getApplication();
		PhoneStatusBarView phoneStatusBarView = app.getStatusBarController().getStatusBarView();
		// Only logged below; it does not affect any action here.
		boolean isLocked = app.isLicensed();
		// Both the master notification switch and the status bar switch must be on; an unset key
		// counts as on.
		boolean enable = PrefUtil.getBoolean2(service.getApplicationContext(),
				"key_RALVOTO_NOTIFICATION", true)
				&& PrefUtil.getBoolean2(service.getApplicationContext(),
						"key_STATUS_BAR", true);

		// Message 12 is matched by its literal value rather than a named constant.
		switch (msg.what) {
		// show the status bar
		case NotificationService.MSG_SHOW_STATUS_BAR:

			Log.d("bar",
					"handleMessage:MSG_SHOW_STATUS_BAR phoneStatusBarView==null?:"
							+ (phoneStatusBarView == null) + " isLocked "
							+ isLocked + " enable " + enable);
			if (null != phoneStatusBarView && enable) {
				app.addStatusBarView();
			}
			break;

		// hide the status bar
		case NotificationService.MSG_HIDE_STATUS_BAR:
			Log.d("bar",
					"handleMessage:MSG_HIDE_STATUS_BAR phoneStatusBarView==null?:"
							+ (phoneStatusBarView == null) + " isLocked "
							+ isLocked + " enable " + enable);
			if (null != phoneStatusBarView && enable) {
				app.removeStatusBarView();
			}
			break;

		// update the status bar layout
		case 12:
			Log.d("NotificationService7", "sHandler msg update status bar ...");
			if (enable) {
				// Needs no status bar view check, unlike show and hide.
				service.updateStatusBarLayout();
			}
			break;

		}
	}
}
