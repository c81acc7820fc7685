package mobi.ralvoto.notifications.notification;

import android.view.View;

/**
 * A notification row of the list pages; callback learns when a row's view was swiped away
 * (DismissAnimatorListener).
 */
public class NotificationRow
{
	public Callback callback;

	public interface Callback
	{
		public void onChildDismissed(View view);
	}
}
