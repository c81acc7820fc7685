/*
 * Click handler for one notification row on the missed page. It fires the notification's
 * PendingIntent, then reports the click and a clear notice unless the notification came from
 * android, com.android.systemui or com.android.usbui, and finally calls the page's
 * statusBar.onExpand. Failures in the first two steps are only logged or ignored, so onExpand runs
 * after every click.
 */
package mobi.ralvoto.notifications.statusbar;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import mobi.ralvoto.notifications.notification.NotificationController;
import mobi.ralvoto.notifications.plugin.NotificationsPlugin;

/**
 * 实现未处理消息中Notification的OnCLick方法
 */
final class MissedNotificationClicker implements View.OnClickListener {
    final ExpandedMissedPage page;
    private final PendingIntent pendingIntent;
    private final String packageName;
    private final String tag;
    private final int notificationId;
    private final String targetPackage;

    MissedNotificationClicker(ExpandedMissedPage page, PendingIntent intent, String pkg, String tag, int id) {
        this.page = page;
        pendingIntent = intent;
        // Read once here; preferred over the posting package when non-empty.
        targetPackage = pendingIntent.getTargetPackage();
        packageName = pkg;
        this.tag = tag;
        notificationId = id;
    }

    public final void onClick(View v) {

        if (pendingIntent != null) {

            int[] pos = new int[2];
            v.getLocationOnScreen(pos);
            final Intent fillInIntent = new Intent();
            // The source bounds are the tapped row's screen rectangle, e.g. a 600×120 row at (100,
            // 400) gives Rect(100, 400, 700, 520).
            fillInIntent.setSourceBounds(new Rect(pos[0], pos[1], pos[0]
                    + v.getWidth(), pos[1] + v.getHeight()));

            try {
                // A cancelled intent is silently ignored and other exceptions are logged; either
                // way the reporting step below still runs.
                pendingIntent.send(page.context, 0, fillInIntent);
            } catch (PendingIntent.CanceledException e) {
            } catch (Exception e) {
                Log.d("ExpandedTodayPage", "+++++++++++++++++++++++++++++++ExpandedMissedPage...........e=" + e);
            }

        }
        try {
            // Same system packages whose notifications ExpandedView.onPowerConnected removes.
            if (!"android".equals(packageName) && !"com.android.systemui".equals(packageName) && !"com.android.usbui".equals(packageName)) {

                String clickedPackage = "";
                // A null or empty target falls back to the posting package, e.g. target null with
                // pkg com.example.mail reports com.example.mail.
                if (null == targetPackage || targetPackage.equals("")) {
                    clickedPackage = packageName;
                } else {
                    clickedPackage = targetPackage;
                }

                NotificationController.onNotificationClicked(clickedPackage, tag, notificationId);
                NotificationsPlugin.sendClearNotice(page.context, clickedPackage);

            }

        } catch (Exception e) {
            Log.d("ExpandedTodayPage", "NotificationClicker onClick().....ex=" + e.getMessage());
        }

        //点完的时候可能要收缩太空舱
        page.statusBar.onExpand();

    }
}
