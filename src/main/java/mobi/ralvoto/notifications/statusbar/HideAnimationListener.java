/*
 * Resets the ticker state when its slide-up animation ends, detaching the ticker window so the
 * next tickerStarting adds it again.
 */
package mobi.ralvoto.notifications.statusbar;

import android.view.animation.Animation;

final class HideAnimationListener implements Animation.AnimationListener {

  final NotificationStatusBar owner;

  HideAnimationListener(NotificationStatusBar notificationstatusbar) {
    owner = notificationstatusbar;
  }

  @Override
  public final void onAnimationEnd(Animation animation) {
    owner.tickerAnimating = false;
    owner.windowManager.removeView(owner.tickerView);
    owner.tickerAttached = false;
  }

  public final void onAnimationRepeat(Animation animation) {

  }

  public final void onAnimationStart(Animation animation) {

  }
}
