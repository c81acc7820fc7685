/*
 * Reports the animated view to the row's callback as dismissed once the dismiss animation ends, so
 * the row is told only after the view has stopped moving.
 */
package mobi.ralvoto.notifications.notification;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class DismissAnimatorListener extends AnimatorListenerAdapter
{
	final NotificationRow row;
	final View view;

	DismissAnimatorListener(NotificationRow row, View view) {
		super();
		this.row = row;
		this.view = view;
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		row.callback.onChildDismissed(view);
	}
}
