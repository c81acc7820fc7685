package mobi.ralvoto.licence.dialog;

import android.view.animation.Animation;

/**
 * Restarts the shared animation on the holder's view once an animation has ended.
 */
final class AnimationEndListener implements Animation.AnimationListener {
    final AnimationHolder holder;

    /**
     * Instantiates a new animation listener.
     * @param holder
     *            the holder
     */
    AnimationEndListener(final AnimationHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
        // Resetting first lets the one shared animation start again from the beginning; duration
        // and fill-after are set again on every end.
        AnimationHolder.animation.reset();
        AnimationHolder.animation.setDuration(200L);
        AnimationHolder.animation.setFillAfter(true);
        holder.container.view.startAnimation(AnimationHolder.animation);
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {
        // nothing
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
        // nothing
    }
}
