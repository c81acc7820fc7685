/*
 * A ViewPager whose touch interception can be taken over by an external callback; everything else
 * is stock ViewPager behaviour.
 */
package mobi.ralvoto.notifications.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import mobi.ralvoto.notifications.statusbar.InterceptTouchCallback2;

public class CustomViewPager extends ViewPager {

    private InterceptTouchCallback2 interceptor;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the callback claims the event, returning true takes the gesture away from child
        // views, and ViewPager's own paging interception is skipped for that event.
        if (interceptor != null && interceptor.interceptTouch(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    public void setInterceptTouchEvent(InterceptTouchCallback2 callback) {
        interceptor = callback;
    }

}
