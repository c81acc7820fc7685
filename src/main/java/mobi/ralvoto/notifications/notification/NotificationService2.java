/*
 * Keeps a process-wide list of posted notifications and forwards additions, updates and removals
 * to registered NotificationListener observers. getInstance creates the single instance, which
 * registers its broadcast receivers and hands a ServiceListener to NotificationController, so
 * cancel requests come back into cancelNotification and cancelPackageNotifications.
 * enqueueNotification stores a NotificationRecord, replacing an existing one that matches by
 * package, tag, id, layout and ticker text. Each record shown to observers gets an IBinder key
 * that later updates and removals use. Every add or remove on the list happens while synchronized
 * on it.
 */
package mobi.ralvoto.notifications.notification;

import android.app.ActivityManager;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobi.ralvoto.notifications.R;

public final class NotificationService2 {

	private final static String TAG = "NotificationService";
	private final static boolean DBG = false;	

    /**
     * Per-package cap: once 50 records from one package are stored, further posts from it are
     * dropped with an error log.
     */
    private static final int MAX_PACKAGE_NOTIFICATIONS = 50;
    
    /**
     * Message code ServiceHandler uses for system-package posts that are held back for 1500 ms.
     */
    static final int DELAY_ENQUEUE = 0;
    
    final Context context;
    final ActivityManager activityManager;
    /**
     * Configured recipients plus every media-button receiver package. For these,
     * findNotificationIndex still matches a record whose ticker text changed, as long as the
     * layout is the same.
     */
    ArrayList packageWhitelist;

	/**
	 * NotificationListener instances, called in registration order for every add, update and
	 * removal.
	 */
	private final List observers = new ArrayList();

    /**
     * NotificationRecords in posting order, except that a replacement takes the old record's slot.
     */
    final ArrayList notifications = new ArrayList();

    final IBinder token = new Binder();
    
    private static NotificationService2 sInstance;
    
    /**
     * Set by ServiceHandler just before it replays a delayed post, so that the replay is not
     * queued again.
     */
    boolean skipNextPost = false;

	// Receives cancel requests passed on by NotificationController.
	private final NotificationCallbacks listener = new ServiceListener(this);

	private final BroadcastReceiver receiver = new EventReceiver(this);

    /**
     * Created together with sInstance in getInstance; enqueueNotification needs it for delayed
     * system posts.
     */
    private static Handler sHandler = null;    

	/**
	 * Registers the receiver under three filters. Package actions need the "package" data scheme
	 * to match their data URIs. External-app unavailability carries no data URI, so it needs its
	 * own filter without a scheme.
	 */
	private NotificationService2(Context context) {
		this.context = context;
        activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        packageWhitelist = getMediaButtonPackages();

		NotificationController.setCallbacks(listener);		

		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
		filter.addAction(Intent.ACTION_USER_PRESENT);
		context.registerReceiver(receiver, filter);

		filter = new IntentFilter();
		filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
		filter.addAction(Intent.ACTION_PACKAGE_RESTARTED);
		filter.addAction(Intent.ACTION_PACKAGE_ADDED);
		filter.addDataScheme("package");
		context.registerReceiver(receiver, filter);

		filter = new IntentFilter();
		filter.addAction(Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE);
		context.registerReceiver(receiver, filter);
	}

	/**
	 * Returns the index of the first record with the same package, tag and id, where a null tag
	 * matches only null, or -1 if none. With n null that is enough. Otherwise the layout ids must
	 * also agree, and either the ticker texts are equal (or both null) or the package is
	 * whitelisted. Example: same key and layout, ticker "a" versus "b", matches only for a
	 * whitelisted package.
	 */
	final int findNotificationIndex(String pkg, String tag, int id, NotificationRecord n) {

		ArrayList list = notifications;
		final int len = list.size();
		for (int i = 0; i < len; i++) {
			NotificationRecord r = (NotificationRecord) list.get(i);
			
			boolean sameTag = tag == null ? (r.tag == null) : tag.equals(r.tag);
            
            if (sameTag && r.id == id && r.pkg.equals(pkg)) {
                if (n == null) {
					return i;
				}
				if (layoutId(r.notification) == layoutId(n.notification)) {
					CharSequence cs1 = r.notification.tickerText;
					CharSequence cs2 = n.notification.tickerText;
					if ((cs1 != null && cs1.equals(cs2))
							|| (cs1 == null && cs2 == null)) {
						return i;
					} else {
						
						if (packageWhitelist.contains(pkg)) {
							return i;
						}
					}

				}
            }
        }
        return -1;
    }

	/**
	 * Gives 0 when there is no custom content view, so two notifications without content views
	 * compare equal.
	 */
	private static int layoutId(Notification notification) {
		return notification.contentView == null ? 0 : notification.contentView.getLayoutId();
	}

	/**
	 * Creates one fresh Binder as the key and passes that same key to every observer. The caller
	 * stores it in the record for later updates and removals.
	 */
	private IBinder notifyObserversAdded(StatusBarNotification notification) {
		final int N = observers.size();
		final IBinder token = new Binder();
		for (int i = 0; i < N; i++) {
			NotificationListener obs = (NotificationListener) observers.get(i);
			obs.addNotification(token, notification);
		}
		return token;
	}

	/**
	 * Builds a new list on each call: configured recipients first, then packages of receivers for
	 * ACTION_MEDIA_BUTTON, skipping null names and duplicates.
	 */
	final ArrayList getMediaButtonPackages() {
		PackageManager pm = context.getPackageManager();
		String[] recipientList = context.getResources().getStringArray(
				R.array.config_notificationRecipients);

		ArrayList packages = new ArrayList(Arrays.asList(recipientList));

		List<ResolveInfo> callees = pm.queryBroadcastReceivers(new Intent(
				Intent.ACTION_MEDIA_BUTTON),
				PackageManager.GET_INTENT_FILTERS | PackageManager.GET_RESOLVED_FILTER);

		for (ResolveInfo info : callees) {

			String pkg = info.activityInfo.packageName;
			if (pkg != null && !packages.contains(pkg)) {				
				packages.add(pkg);
			}
		}
		return packages;
	}
    
    /**
     * Lazy singleton: the first call's Context is kept and later arguments are ignored.
     * ServiceHandler is built here through Handler's default constructor, so it binds to the
     * calling thread's Looper.
     */
    public static NotificationService2 getInstance(Context context) {
        if (null == sInstance) {
            sInstance = new NotificationService2(context);
            sHandler = new ServiceHandler(sInstance);
        }
        return sInstance;
    }

	private void notifyObserversRemoved(IBinder key) {
		final int N = observers.size();
		for (int i = 0; i < N; i++) {
			NotificationListener obs = (NotificationListener) observers.get(i);
			obs.removeNotification(key);
		}
	}

	private void notifyObserversUpdated(IBinder oldKey, StatusBarNotification notification) {

		final int N = observers.size();
		for (int i = 0; i < N; i++) {
			NotificationListener obs = (NotificationListener) observers.get(i);
			obs.updateNotification(oldKey, notification);
		}
	}

	// Removes the first notification of the package posted with the given user id.
	final void cancelUserNotification(String pkg, int userId) {
		synchronized (notifications) {
			int index;
			ArrayList list = notifications;
			final int len = list.size();
			for (index = 0; index < len; index++) {
				NotificationRecord r = (NotificationRecord) list
						.get(index);
				if ((userId == r.userId)
						&& (r.pkg.equals(pkg))) {
					break;
				}
			}
			// A loop that ends without a match leaves index equal to len, so it is turned into -1.
			if (index >= len) {
				index = -1;
			}

			if (index >= 0)
			{
				NotificationRecord r = (NotificationRecord) notifications
						.get(index);
				notifications.remove(index);
				cancelRecord(r);
			}
		}
	}

	/**
	 * Matches on package, tag and id only, because n is null, then removes the first match and
	 * notifies observers.
	 */
	final void cancelNotification(String pkg, String tag, int id) {
		synchronized (notifications) {
			int index = findNotificationIndex(pkg, tag, id, null);
			if (index >= 0) {
				NotificationRecord r = (NotificationRecord) notifications
						.get(index);
				notifications.remove(index);
				cancelRecord(r);
			}
		}
	}

	/**
	 * Only records with a nonzero icon were announced to observers, so only those send a removal;
	 * the record's key is then cleared.
	 */
	private void cancelRecord(NotificationRecord r) {
		if (r.notification.icon != 0) {
			notifyObserversRemoved(r.key);
			r.key = null;
		}
	}

	/**
	 * Walks backward so that removing entry i does not shift entries that are still to be visited.
	 */
	final void cancelPackageNotifications(String pkg) {

		synchronized (notifications) {
			ArrayList<NotificationRecord> list = notifications;
			final int N = list.size();
			for (int i = N - 1; i >= 0; i--) {
				if (pkg.equals(list.get(i).pkg)) {
					final NotificationRecord r = (NotificationRecord) notifications.get(i);
					notifications.remove(i);
					cancelRecord(r);
				}
			}
		}
	}
    
    public final void enqueueNotification(
    		String pkg, int callingUid, int callingPid,
    		String tag, int id, int userId, Notification notification)
    {
		// System-package posts are held back while system notifications are hidden. Each post
		// cancels any pending one and is queued for 1500 ms, so only the last post of a burst is
		// replayed. On replay skipNextPost is true: if system notifications are still hidden, the
		// replay only clears the flag and returns; if they are now shown, it falls through to the
		// normal path.
		if (("android".equals(pkg) || "com.android.systemui".equals(pkg)
				|| "com.android.usbui".equals(pkg))
				&& !NotificationController.showSystemNotifications) {

			if (!skipNextPost) {
				NotificationRecord r = new NotificationRecord(pkg, tag, id,
						callingUid, callingPid, userId, notification);
				Message msg = sHandler.obtainMessage(DELAY_ENQUEUE);
				msg.obj = r;
				// remove wait msg first
				sHandler.removeMessages(DELAY_ENQUEUE);
				sHandler.sendMessageDelayed(msg, 1500);
			} else {
				skipNextPost = false;
			}
			return;
        }
        skipNextPost = false;

        // The cap skips "android". Counting stops at the 50th existing record from the package,
        // and the new post is dropped.
        if (!"android".equals(pkg)) {
            synchronized (notifications) {
				int count = 0;
				final int N = notifications.size();
                for (int i=0; i<N; i++) {
                    if (((NotificationRecord) notifications.get(i)).pkg.equals(pkg)) {
                        count++;
                        if (count >= MAX_PACKAGE_NOTIFICATIONS) {
                        	Log.e(TAG, "Package has already posted " + count
									+ " notifications.  Not showing more.  package=" + pkg);
                            return;
                        }
                    }
                }
            }
        }

        synchronized (notifications) {

            final NotificationRecord r = new NotificationRecord(pkg, tag, id,
					callingUid, callingPid, userId, notification);          

			NotificationRecord old = null;
			// Passing r means a match also needs the same layout and ticker text, or a whitelisted
			// package.
			int index = findNotificationIndex(pkg, tag, id, r);

            if (index >= 0) {
                old = (NotificationRecord) notifications.get(index);

				boolean notExist = true;
				ArrayList list = notifications;
				final int len = list.size();
				for (int i = 0; i < len; i++) {
					NotificationRecord temp = (NotificationRecord) list.get(i);

					if (layoutId(temp.notification) == layoutId(r.notification)) {
                        notExist = false;
                        break;
                    }
                }

                if (notExist) {
                    notifications.add(r);
                    old = null;
                } else {
                    // The replacement takes the old record's position in the list.
                    notifications.remove(index);
                    notifications.add(index, r);
                    if (old != null) {
                        // Keep the foreground-service flag of the replaced record.
                        notification.flags |= old.notification.flags & Notification.FLAG_FOREGROUND_SERVICE;
                    }
                }
            } else
            {
                notifications.add(r);
            }

            // A foreground-service notification is forced ongoing and not clearable, including one
            // that only inherited the flag above.
            if ((notification.flags & Notification.FLAG_FOREGROUND_SERVICE) != 0) {						
                notification.flags |= Notification.FLAG_ONGOING_EVENT
                        | Notification.FLAG_NO_CLEAR;
            }

            // External handling
            if (notification.icon != 0) {
				// A replacement whose predecessor already had a key reuses that key and sends an
				// update. Otherwise notifyObserversAdded creates a new key.
				StatusBarNotification n = new StatusBarNotification(pkg, id, tag,
						r.uid, r.pid, notification);
				n.userId = r.userId;
                if (old != null && old.key != null) {
                    r.key = old.key;
					notifyObserversUpdated(r.key, n);
                } else {
					r.key = notifyObserversAdded(n);
                }
            } else {
				// With no icon the record is still stored with a null key. Observers hear nothing
				// except, for a replaced record, the removal of its old key.
				Log.d(TAG,
								"Ignoring notification with icon==0: "
										+ notification);
				if (old != null && old.key != null) {
					notifyObserversRemoved(old.key);
				}
			}
        }
    }
    
    /**
     * Uses the Binder caller's uid and pid, a null tag and id 0. The user id carries ONGOING or
     * NORMAL according to FLAG_ONGOING_EVENT, which is the value cancelUserNotification later
     * matches on.
     */
    public final void enqueueCallerNotification(String pkg, Notification n)
    {
    	enqueueNotification(pkg, Binder.getCallingUid(), Binder.getCallingPid(),
				null, 0,
				((n.flags & Notification.FLAG_ONGOING_EVENT) != 0) ? StatusBarNotification.ONGOING
						: StatusBarNotification.NORMAL, n);
    }
    
    public final void addObserver(NotificationListener observer) {
		observers.add(observer);
    }

	/**
	 * Removes every record of the package, walking backward for the same reason as
	 * cancelPackageNotifications, and returns whether any record was removed.
	 */
	final boolean removePackageNotifications(String pkg) {

		boolean removed = false;
		synchronized (notifications) {

			final int N = notifications.size();

			for (int i = N - 1; i >= 0; i--) {
				NotificationRecord r = (NotificationRecord) notifications
						.get(i);
				if ((r.notification.flags & 0) == 0) {
					if ((r.notification.flags & 0) == 0) {
						if (r.pkg.equals(pkg)) {
							removed = true;
							notifications.remove(i);
							cancelRecord(r);
						}
					}
				}
			}
		}
		return removed;
	}
}
