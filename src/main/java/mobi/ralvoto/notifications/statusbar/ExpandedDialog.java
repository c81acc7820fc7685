/*
 * Full-screen dialog for the expanded panel that turns the back key into an animated close through
 * the owner's onExpand.
 */
package mobi.ralvoto.notifications.statusbar;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;

final class ExpandedDialog extends Dialog {
  final NotificationStatusBar owner;

  ExpandedDialog(NotificationStatusBar notificationstatusbar, Context context) {
    super(context, 0);
    owner = notificationstatusbar;
  }

  public final boolean dispatchKeyEvent(KeyEvent event) {
    boolean handled = false;
    boolean keydown = event.getAction() == KeyEvent.ACTION_DOWN;
    switch (event.getKeyCode()) {
      case KeyEvent.KEYCODE_BACK:
        // Both the down and the up of a back press are consumed, but only the release closes the
        // panel, so one press closes it once.
        if (!keydown) {
          owner.onExpand();
        }
        handled = true;
        break;
    }
    if (handled) {
      return handled;
    } else {
      return super.dispatchKeyEvent(event);
    }
  }
}
