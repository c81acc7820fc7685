package mobi.ralvoto.notifications.statusbar;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class AnimationHandler extends Handler {
  WeakReference controllerRef;

  public AnimationHandler(NotificationStatusBar obj) {
    controllerRef = new WeakReference(obj);
  }

  /**
   * Message codes match the MSG_ constants in NotificationStatusBar. The controller is held
   * weakly.
   */
  public final void handleMessage(Message message) {
    NotificationStatusBar controller = (NotificationStatusBar) controllerRef.get();
    if (controller == null) {
      return;
    }
    switch (message.what) {
      case 100:
        controller.animationStep();
        break;

      case 101:
        controller.animationStepReveal();
        break;

      case 1000:
        controller.openPanel();
        break;

      case 1001:
        controller.onExpand();
        break;
    }
  }
}
