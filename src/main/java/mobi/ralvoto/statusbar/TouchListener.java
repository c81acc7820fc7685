package mobi.ralvoto.statusbar;

import android.view.MotionEvent;

/**
 * Receives status bar touch events and expand/collapse notifications.
 */
public interface TouchListener {

	public abstract boolean handleTouch(MotionEvent motionevent);

	public abstract boolean handleTouchWithState(MotionEvent motionevent,
			boolean flag);

	public abstract void onExpand();

	public abstract void onCollapse();
}
