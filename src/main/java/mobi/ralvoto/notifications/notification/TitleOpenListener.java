/*
 * Forwards an open event to the title's clear listener, if one is set, passing the title's own
 * clear button rather than the view it received.
 */
package mobi.ralvoto.notifications.notification;

import android.view.View;

import mobi.ralvoto.notifications.widget.OnOpenListener;

public final class TitleOpenListener implements
        OnOpenListener
{
	final NotificationRowTitle title;

	public TitleOpenListener(NotificationRowTitle title) {
		this.title = title;
	}

	@Override
	public final void onOpen(View clearButton) {

		if (title.clearListener != null) {
			title.clearListener.onClear(title.clearButton);
		}
	}
}
