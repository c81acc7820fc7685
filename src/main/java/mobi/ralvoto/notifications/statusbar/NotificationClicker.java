/*
 * Click handler for one notification row on the all-notifications page, matching
 * MissedNotificationClicker but holding an ExpandedAllPage. It launches the notification's
 * PendingIntent, reports the click to NotificationController, sends a clear notice for non-system
 * packages, and then calls statusBar.onExpand. Each of the first two steps has its own catch, so
 * one failing never stops the others.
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
 * 实现所有应用Notification的OnClick方法
 */
final class NotificationClicker implements View.OnClickListener {
    final ExpandedAllPage page;
    private final String packageName;
    private final PendingIntent pendingIntent;
    private final String tag;
    private final int notificationId;
    private final String targetPackage;

    NotificationClicker(ExpandedAllPage page, PendingIntent intent, String pkg, String tag, int id) {
        this.page = page;
        pendingIntent = intent;
        // Taken from the intent at construction and used later to pick the package that gets
        // credit for the click.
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
            // Passes the tapped view's on-screen rectangle to the launched activity, e.g. a row at
            // (0, 300) sized 720×150 gives Rect(0, 300, 720, 450).
            fillInIntent.setSourceBounds(new Rect(pos[0], pos[1], pos[0]
                    + v.getWidth(), pos[1] + v.getHeight()));

            // Cancellation is ignored without logging; the click is still reported below.
            try {
                pendingIntent.send(page.context, 0, fillInIntent);
            } catch (PendingIntent.CanceledException e) {
            }catch(Exception e){
                Log.d("ExpandedTodayPage", "+++++++++++++++++++++++++++++++ExpandedAllPage...........e="+e);
            }

        }
        try {
            // Notifications from these three system packages open their intent but are neither
            // reported nor cleared.
            if (!"android".equals(packageName) && !"com.android.systemui".equals(packageName) && !"com.android.usbui".equals(packageName)) {

                String clickedPackage="";
                // Prefers the PendingIntent's target package; only a null or empty target uses the
                // package that posted the notification.
                if (null == targetPackage || targetPackage.equals("") ) {
                    clickedPackage=packageName;
                }else{
                    clickedPackage=targetPackage;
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
