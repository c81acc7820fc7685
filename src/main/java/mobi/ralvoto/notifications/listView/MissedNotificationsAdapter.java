/*
 * Feeds a ListView one row per NotificationData entry, in the data's order, returning each entry's
 * own prebuilt view.
 */
package mobi.ralvoto.notifications.listView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import mobi.ralvoto.notifications.notification.NotificationData;

/**
 * Shows the rows that the Missed page built for its entries, in the data's order.
 */
public class MissedNotificationsAdapter extends BaseAdapter {
	private final Context context;
	/**
	 * Null until setNotificationData, and getCount reports 0 while it is; setting the data does
	 * not refresh the list by itself.
	 */
	private NotificationData notificationData;

	public MissedNotificationsAdapter(Context context) {
		this.context = context;
	}

	public void setNotificationData(NotificationData data) {
		notificationData = data;
	}

	@Override
	public int getCount() {
		return notificationData == null ? 0 : notificationData.size();
	}

	@Override
	public Object getItem(int position) {
		return notificationData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it is not stable when entries change.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored and the entry's own view is returned, so each entry is always
		// drawn by the same view.
		return notificationData.get(position).view;
	}
}
