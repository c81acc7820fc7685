/*
 * Drives the ticker window with 300 ms vertical slides, adding and removing it through the owner's
 * windowManager. tickerStarting attaches the window and slides it down from above. tickerDone and
 * tickerHalting slide it back up and hand the detaching to the owner's HideAnimationListener,
 * which resets the flags.
 */
package mobi.ralvoto.notifications.statusbar;

import android.content.Context;
import android.view.View;
import android.view.animation.TranslateAnimation;

import mobi.ralvoto.notifications.R;
import mobi.ralvoto.notifications.widget.Ticker;

final class TickerAnimator extends Ticker {
  final NotificationStatusBar owner;

  public TickerAnimator(NotificationStatusBar notificationstatusbar, Context context, View view) {
    super(context, view);

    owner = notificationstatusbar;

  }

  /**
   * Slides the ticker up by its own height; the listener then removes the window when the slide
   * ends.
   */
  @Override
  public final void tickerDone() {
    TranslateAnimation translateanimation =
        new TranslateAnimation(0.0F, 0.0F, 0.0F, -owner.tickerView.getHeight());
    translateanimation.setDuration(300L);
    translateanimation.setAnimationListener(owner.hideAnimationListener);
    owner.tickerView.findViewById(R.id.ticker).startAnimation(translateanimation);
  }

  /**
   * Detaches the window at once, then starts the same slide-up with the hide listener.
   */
  @Override
  public final void tickerHalting() {
    owner.windowManager.removeView(owner.tickerView);
    TranslateAnimation translateanimation =
        new TranslateAnimation(0.0F, 0.0F, 0.0F, -owner.tickerView.getHeight());
    translateanimation.setDuration(300L);
    translateanimation.setAnimationListener(owner.hideAnimationListener);
    owner.tickerView.findViewById(R.id.ticker).startAnimation(translateanimation);
  }

  /**
   * Marks the ticker as animating on every start, but only the first start while detached adds the
   * window and plays the slide-in.
   */
  @Override
  public final void tickerStarting() {
    owner.tickerAnimating = true;
    // Checking tickerAttached keeps the view from being added twice while it is already shown.
    if (!owner.tickerAttached) {
      owner.windowManager.addView(owner.tickerView, owner.tickerLayoutParams);
      TranslateAnimation translateanimation =
          new TranslateAnimation(0.0F, 0.0F, -owner.tickerView.getHeight(), 0.0F);
      translateanimation.setDuration(300L);
      translateanimation.setAnimationListener(null);
      owner.tickerView.findViewById(R.id.ticker).startAnimation(translateanimation);
      owner.tickerAttached = true;
    }
  }
}
