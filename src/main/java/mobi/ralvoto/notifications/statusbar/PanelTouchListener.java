package mobi.ralvoto.notifications.statusbar;

import android.view.MotionEvent;
import android.view.View;

/**
 *  the panel itself.
 */
final class PanelTouchListener implements View.OnTouchListener {

  final NotificationStatusBar owner;

  PanelTouchListener(NotificationStatusBar notificationstatusbar) {
    owner = notificationstatusbar;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionevent) {
    boolean consumed = true;
    switch (motionevent.getAction()) {
      case 1:
      case 3:
        if (owner.touchConsumed) {
          owner.touchConsumed = false;
          break;
        } // fall through

      default:
        if (!owner.touchConsumed) {
          if (owner.notificationController != null) {
            owner.touchConsumed = owner.notificationController.closeClearButton();
            consumed = owner.touchConsumed;
          } else {
            consumed = false;
          }
        }
        break;
    }
    return consumed;
  }
}
