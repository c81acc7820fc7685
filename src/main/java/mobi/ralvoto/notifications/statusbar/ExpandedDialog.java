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

  /**
   * Back is consumed on both down and up, but the panel closes only on release. Every other key
   * goes to the default handling.
   */
  public final boolean dispatchKeyEvent(KeyEvent event) {
    boolean flag = false;
    boolean keydown = event.getAction() == 0;
    switch (event.getKeyCode()) {
      case 4:
        if (!keydown) {
          owner.onExpand();
        }
        flag = true;
        break;
    }
    if (flag) {
      return flag;
    } else {
      return super.dispatchKeyEvent(event);
    }
  }
}
