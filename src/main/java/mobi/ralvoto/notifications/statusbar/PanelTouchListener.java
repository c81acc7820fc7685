package mobi.ralvoto.notifications.statusbar;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener on the panel itself, its pager and its drag handle. While touchConsumed is set,
 * events are consumed until up or cancel clears it; otherwise a touch closes an open clear button
 * and is consumed only if one was closed.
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
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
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
