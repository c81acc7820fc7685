/*
 * Shows notifications in a plain ListView through a MissedNotificationsAdapter that shares this
 * page's NotificationData. The NotificationListener callbacks add, remove and update entries, and
 * each calls notificationData.prepare() before touching the data. Each row is built from
 * status_bar_notification_row, with the notification's RemoteViews applied into its content group,
 * the icon hidden and the text turned white. Every change ends with refresh() and
 * notifyDataSetChanged(). The adapter only exists after onFinishInflate, so callbacks must not
 * arrive earlier. Row clicks go to a MissedNotificationClicker.
 */
package mobi.ralvoto.notifications.statusbar;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.os.IBinder;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.TextView;

import mobi.ralvoto.notifications.R;
import mobi.ralvoto.notifications.listView.MissedNotificationsAdapter;
import mobi.ralvoto.notifications.notification.NotificationData;
import mobi.ralvoto.notifications.notification.NotificationEntry;
import mobi.ralvoto.notifications.notification.NotificationListener;
import mobi.ralvoto.notifications.notification.StatusBarNotification;
import mobi.ralvoto.statusbar.TouchListener;

public class ExpandedMissedPage extends LinearLayout implements NotificationListener {
    private static final boolean DBG = false;
    private static final String TAG = "ExpandedTodayPage";

    final Context context;

    private ListView listView;

    private MissedNotificationsAdapter adapter;

    TouchListener statusBar;

    public ExpandedMissedPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Shared with the adapter in onFinishInflate; the list shows whatever this holds after each
     * notifyDataSetChanged.
     */
    NotificationData notificationData = new NotificationData();

    @Override
    public void addNotification(IBinder key, StatusBarNotification notification) {
        // prepare() runs before the insert whether or not the insert then succeeds.
        this.notificationData.prepare();
        // A failed inflation leaves the data unchanged and skips the refresh.
        if (insertNotification(key, notification)) {
            this.notificationData.refresh();
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * A missing key returns null and logs a warning instead of throwing.
     */
    private StatusBarNotification removeEntry(IBinder key) {
        NotificationEntry entry = this.notificationData.remove(key);
        if (entry == null) {
            Log.w(TAG, "removeNotification for unknown key: " + key);
            return null;
        }
        return entry.notification;
    }

    /**
     * The entry is added only after its view is built, so the data holds no entry without a row.
     */
    private boolean insertNotification(IBinder key, StatusBarNotification notification) {
        NotificationEntry entry = new NotificationEntry(key, notification);
        if (!inflateNotificationView(entry))
            return false;
        this.notificationData.add(entry);
        return true;
    }

    /**
     * Returns false when contentView is null, or when applying it throws or returns null.
     * Otherwise it fills the entry's view, group and innerView.
     */
    private boolean inflateNotificationView(NotificationEntry entry) {
        StatusBarNotification notification = entry.notification;
        RemoteViews remoteViews = notification.notification.contentView;
        if (remoteViews == null) {
            return false;
        }
        View row = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.status_bar_notification_row, null, false);

        ViewGroup content = (ViewGroup) row.findViewById(R.id.content);
        // Focus stays on the content group that owns the click listener, not on focusable children
        // of the notification.
        content.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        PendingIntent contentIntent = notification.notification.contentIntent;
        if (contentIntent != null) {
            // The clicker receives this page together with the notification's package, tag and id.
            content.setOnClickListener(new MissedNotificationClicker(this, contentIntent,
                    notification.packageName, notification.tag, notification.id));
        } else {
            content.setOnClickListener(null);
        }

        Exception exception = null;
        View contentViews = null;
        try {
            // Exceptions from inflating the RemoteViews are kept and logged below rather than
            // thrown.
            contentViews = remoteViews.apply(context, content);
            View icon = contentViews.findViewById(android.R.id.icon);
            if (icon != null) {
                icon.setVisibility(View.GONE);
            }
            // From Ice Cream Sandwich on, a root with exactly two children is swapped for its
            // second child. That child gets 5 px of top and bottom padding, and removeAllViews
            // detaches it so content can adopt it. For example, children A and B leave only B.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                if ((contentViews instanceof ViewGroup)) {
                    ViewGroup ll = (ViewGroup) contentViews;
                    int childCount = ll.getChildCount();
                    if (childCount == 2) {
                        View child = ll.getChildAt(1);
                        child.setPadding(0, 5, 0, 5);
                        contentViews = child;
                        ll.removeAllViews();
                    }
                }
            }
        } catch (Exception e) {
            exception = e;
        }

        // The log shows the id in hex; for example, 255 is written "/0xff".
        if (contentViews == null) {
            Log.e(TAG, "couldn't inflate view for notification " + notification.packageName + "/0x"
                    + Integer.toHexString(notification.id), exception);
            return false;
        } else {
            setViewGroupTextColor(contentViews);
            content.addView(contentViews);
            // entry.group is later the target of reapply in updateNotification. A null innerView
            // forces a rebuild there.
            row.setDrawingCacheEnabled(true);
            entry.view = row;
            entry.group = content;
            entry.innerView = contentViews;
        }

        return true;
    }

    /**
     * Recursively sets every TextView, at any depth, to white and descends into each other child.
     * Non-ViewGroup roots are left as they are.
     */
    private void setViewGroupTextColor(View root) {
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = group.getChildAt(i);
                if (child instanceof TextView) {
                    TextView textView = (TextView) child;
                    textView.setTextColor(context.getResources().getColor(android.R.color.white));
                } else {
                    setViewGroupTextColor(child);
                }
            }
        }
    }

    protected void onFinishInflate() {
        super.onFinishInflate();

        // The list is a plain ListView here, not the sticky-header list.
        this.listView = ((ListView) findViewById(R.id.notofication_list));
        this.adapter = new MissedNotificationsAdapter(getContext());
        adapter.setNotificationData(notificationData);
        this.listView.setAdapter(this.adapter);
    }

    /**
     * The refresh happens even when the key was unknown and nothing was removed.
     */
    @Override
    public void removeNotification(IBinder key) {
        this.notificationData.prepare();
        removeEntry(key);
        this.notificationData.refresh();
        this.adapter.notifyDataSetChanged();
    }

    public void setStatusBar(TouchListener statusBar) {
        this.statusBar = statusBar;
    }

    @Override
    public void updateNotification(IBinder key, StatusBarNotification notification) {
        // prepare() runs before the lookup, so it is called even when the key turns out to be
        // unknown.
        this.notificationData.prepare();

        NotificationEntry entry = this.notificationData.findByKey(key);
        if (entry == null) {
            Log.w(TAG, "updateNotification for unknown key: " + key);
            return;
        }

        StatusBarNotification old = entry.notification;
        RemoteViews oldContentView = old.notification.contentView;
        RemoteViews contentView = notification.notification.contentView;
        // An in-place update needs an existing innerView and two RemoteViews with the same
        // non-null package and the same layout id.
        boolean contentsUnchanged = entry.innerView != null && contentView != null
                && oldContentView != null && contentView.getPackage() != null
                && oldContentView.getPackage() != null
                && oldContentView.getPackage().equals(contentView.getPackage())
                && oldContentView.getLayoutId() == contentView.getLayoutId();
        // Any change to when or flags also forces the rebuild path.
        boolean orderUnchanged = notification.notification.when == old.notification.when
                && notification.notification.flags == old.notification.flags;

        // Rebuild by removal and reinsertion. If the reinsertion cannot inflate, the key is no
        // longer in the data.
        if ((!contentsUnchanged) || (!orderUnchanged)) {
            removeEntry(key);
            insertNotification(key, notification);
        } else {
            // The notification is replaced first, while old keeps the previous one used in the
            // comparisons above.
            entry.notification = notification;
            try {
                // Reapplies the new actions to the stored content group. A RuntimeException here
                // falls back to the same remove-and-reinsert used above.
                contentView.reapply(context, entry.group);
                PendingIntent contentIntent = notification.notification.contentIntent;
                if (contentIntent != null) {
                    MissedNotificationClicker listener = new MissedNotificationClicker(this,
                            contentIntent,
                            notification.packageName, notification.tag, notification.id);
                    entry.group.setOnClickListener(listener);
                } else {
                    entry.group.setOnClickListener(null);
                }
            } catch (RuntimeException e) {
                removeEntry(key);
                insertNotification(key, notification);
            }
        }

        // Reached on both paths for a known key.
        this.notificationData.refresh();
        this.adapter.notifyDataSetChanged();
    }
}
