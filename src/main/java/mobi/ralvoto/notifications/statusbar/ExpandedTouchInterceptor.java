/*
 * Decides whether the pager and page indicator should steal a touch, using the owner's
 * touchConsumed flag, which it shares with PanelTouchListener. A gesture that lands inside an open
 * clear button passes through. Any other gesture closes that button and is intercepted to its end
 * if the close succeeded.
 */
package mobi.ralvoto.notifications.statusbar;

import android.view.MotionEvent;

import mobi.ralvoto.notifications.widget.ClearButton;

final class ExpandedTouchInterceptor implements InterceptTouchCallback2 {

	final NotificationStatusBar owner;

	ExpandedTouchInterceptor(NotificationStatusBar notificationstatusbar) {
		owner = notificationstatusbar;
	}

	@Override
	public final boolean interceptTouch(MotionEvent event) {
		// Each new gesture starts unconsumed, so only the down event re-evaluates the clear-button
		// rule.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			owner.touchConsumed = false;
			break;
		}

		if (!owner.touchConsumed) {
			if (owner.notificationController != null) {
				if (owner.notificationController.isClearButtonOpened()) {
					ClearButton clearButton = owner.notificationController
							.getClearButton();
					int[] global = new int[2];
					clearButton.getLocationOnScreen(global);
					float px = event.getRawX();
					float py = event.getRawY();
					// Raw screen coordinates are compared with the button's on-screen bounds, and
					// points exactly on an edge count as outside.
					if (px > global[0]
							&& px < global[0] + clearButton.getWidth()
							&& py > global[1]
							&& py < global[1] + clearButton.getHeight()) {
						return false;
					}
				}
				owner.touchConsumed = owner.notificationController
						.closeClearButton();
			} else {
				owner.touchConsumed = false;
			}
		}
		return owner.touchConsumed;
	}
}
