/*
 * Delivers UI-thread messages to NotificationsSettingsActivity through a weak reference. Pending
 * messages then cannot keep a finished activity alive, and they are dropped once it has been
 * collected.
 */
package mobi.ralvoto.notifications.settings;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.lang.ref.WeakReference;

final class SettingsHandler extends Handler {

	WeakReference activityRef;
	
	public SettingsHandler(NotificationsSettingsActivity activity) {
		activityRef = new WeakReference(activity);
	}

	@Override
	public final void handleMessage(Message msg) {
		NotificationsSettingsActivity activity = (NotificationsSettingsActivity) activityRef
				.get();
		// The activity may already have been collected when a delayed message arrives.
		if (activity == null) {
			return;
		}
		switch (msg.what) {
		// Switches from the loading view to the list in the same way
		// LoadSettingsTask.onPostExecute does: the loading layout is hidden, the list shown and
		// both loading animations stopped.
		case NotificationsSettingsActivity.MSG_LOADING_RESFRES:
			activity.loadingLayout.setVisibility(View.GONE);
			activity.listView.setVisibility(View.VISIBLE);
			activity.leftLoadingView.clearAnimation();
			activity.rightLoadingView.clearAnimation();
			break;
		default:
			break;
		}
	}
}
