/*
 * Forwards every global layout pass of the observed view tree to the notification service so it
 * can recompute the status bar layout.
 */
package mobi.ralvoto.notifications.service;

import android.view.ViewTreeObserver;

final class NotificationLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final NotificationService service;

	NotificationLayoutListener(NotificationService service) {
		this.service = service;
	}

	@Override
	public final void onGlobalLayout() {
		service.updateStatusBarLayout();
	}
}
