/*
 * Turns a tap on the page indicator into a ViewPager page change; NotificationPageChangeListener
 * syncs the indicator the other way.
 */
package mobi.ralvoto.notifications.statusbar;

import mobi.ralvoto.notifications.widget.PageIndicatorView;

final class IndicatorClickHandler implements PageIndicatorView.IndicatorClickListener {
    final NotificationPagesController owner;
    IndicatorClickHandler(NotificationPagesController notificationpagescontroller) {
        owner = notificationpagescontroller;
    }

    public final void OnClick(int i) {
        owner.viewPager.setCurrentItem(i);
    }
}
