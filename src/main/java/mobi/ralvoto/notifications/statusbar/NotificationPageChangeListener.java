/*
 * Keeps the page indicator in step with swipes; scroll progress and state changes are ignored.
 */
package mobi.ralvoto.notifications.statusbar;

import android.support.v4.view.ViewPager;

final class NotificationPageChangeListener implements ViewPager.OnPageChangeListener {
    final NotificationPagesController owner;
    NotificationPageChangeListener(NotificationPagesController notificationpagescontroller) {
        owner = notificationpagescontroller;
    }

    public final void onPageScrollStateChanged(int state) {

    }



    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    public final void onPageSelected(int position)
    {
        // Positions follow the order NotificationPagesController adds pages: 0 today, 1 all, 2
        // missed.
        owner.pageIndicator.onPageSelected(position);
    }
}
