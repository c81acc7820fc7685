/*
 * Hook that a view calls to let its owner intercept touch events.
 */
package mobi.ralvoto.notifications.statusbar;

import android.view.MotionEvent;

public interface InterceptTouchCallback2 {

  public abstract boolean interceptTouch(MotionEvent motionevent);

}
