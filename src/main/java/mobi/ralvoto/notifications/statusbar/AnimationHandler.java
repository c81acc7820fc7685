/*
 * Dispatches animation and panel open or close messages to a NotificationStatusBar that it holds
 * only weakly, so pending messages do not keep the controller alive. Each message code is mapped
 * to one controller method.
 */
package mobi.ralvoto.notifications.statusbar;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class AnimationHandler extends Handler {
  WeakReference controllerRef;

  public AnimationHandler(NotificationStatusBar controller) {
    controllerRef = new WeakReference(controller);
  }

  public final void handleMessage(Message message) {
    NotificationStatusBar controller = (NotificationStatusBar) controllerRef.get();
    // Once the controller has been collected, queued messages are dropped silently.
    if (controller == null) {
      return;
    }
    switch (message.what) {
      case NotificationStatusBar.MSG_ANIMATE:
        controller.animationStep();
        break;

      case NotificationStatusBar.MSG_ANIMATE_REVEAL:
        controller.animationStepReveal();
        break;

      case NotificationStatusBar.MSG_OPEN_NOTIFICATION_PANEL:
        controller.openPanel();
        break;

      case NotificationStatusBar.MSG_CLOSE_NOTIFICATION_PANEL:
        controller.onExpand();
        break;
    }
  }
}
