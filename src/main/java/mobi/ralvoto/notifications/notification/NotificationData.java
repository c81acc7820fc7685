package mobi.ralvoto.notifications.notification;

import android.app.Notification;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * The entries of one notification page, which its adapter reads through size and get. refresh
 * sorts them: ongoing events first, then the newest "when" first.
 */
public class NotificationData
{
	/** A notification older than this is no longer missed. */
	private static final long MISSED_PERIOD = 24 * 60 * 60 * 1000L;

	private final ArrayList entries = new ArrayList();

	private static final Comparator ORDER = new Comparator() {
		@Override
		public int compare(Object a, Object b) {
			Notification n1 = ((NotificationEntry) a).notification.notification;
			Notification n2 = ((NotificationEntry) b).notification.notification;
			boolean ongoing1 = (n1.flags & Notification.FLAG_ONGOING_EVENT) != 0;
			boolean ongoing2 = (n2.flags & Notification.FLAG_ONGOING_EVENT) != 0;
			if (ongoing1 != ongoing2) {
				return ongoing1 ? -1 : 1;
			}
			return n1.when > n2.when ? -1 : (n1.when < n2.when ? 1 : 0);
		}
	};

	public int size() {
		return entries.size();
	}

	public NotificationEntry get(int index) {
		return (NotificationEntry) entries.get(index);
	}

	public void add(NotificationEntry entry) {
		entries.add(entry);
	}

	public NotificationEntry remove(IBinder key) {
		NotificationEntry entry = findByKey(key);
		if (entry != null) {
			entries.remove(entry);
		}
		return entry;
	}

	public NotificationEntry findByKey(IBinder key) {
		for (int i = 0; i < entries.size(); i++) {
			NotificationEntry entry = (NotificationEntry) entries.get(i);
			if (entry.key == key) {
				return entry;
			}
		}
		return null;
	}

	public void refresh() {
		Collections.sort(entries, ORDER);
	}

	/** Drops the entries posted more than a day ago (the missed page keeps one day). */
	public void prepare() {
		long oldest = System.currentTimeMillis() - MISSED_PERIOD;
		for (int i = entries.size() - 1; i >= 0; i--) {
			if (((NotificationEntry) entries.get(i)).notification.notification.when < oldest) {
				entries.remove(i);
			}
		}
	}
}
