package mobi.ralvoto.licence.dialog;

import android.view.animation.Animation;

/**
 * The animation that AnimationEndListener restarts, and the dialog whose view it runs on.
 */
final class AnimationHolder {
    static Animation animation;

    CustomAlertDialog container;
}
