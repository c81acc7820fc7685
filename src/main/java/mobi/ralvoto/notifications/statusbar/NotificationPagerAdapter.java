/*
 * PagerAdapter over the controller's pages list in which each page view is its own key:
 * instantiateItem adds the view and returns it, so isViewFromObject compares by identity.
 */
package mobi.ralvoto.notifications.statusbar;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

final class NotificationPagerAdapter extends PagerAdapter {
    final NotificationPagesController owner;
    NotificationPagerAdapter(NotificationPagesController notificationpagescontroller) {
        owner = notificationpagescontroller;
    }

    public final void destroyItem(ViewGroup container, int position, Object object)
    {
        // Only detaches the view; the page stays in the list and is added back when instantiated
        // again.
        container.removeView((View)owner.pages.get(position));
    }

    public final int getCount() {
        return owner.pages.size();
    }

    public final int getItemPosition(Object obj) {
        return super.getItemPosition(obj);
    }

    public final CharSequence getPageTitle(int i) {
        return "";
    }

    public final Object instantiateItem(ViewGroup container, int position)
    {
        container.addView((View)owner.pages.get(position));
        return owner.pages.get(position);
    }

    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
