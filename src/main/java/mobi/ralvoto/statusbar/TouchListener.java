/*
 * Callbacks that a status bar host implements for touch events and for expanding and collapsing.
 */
package mobi.ralvoto.statusbar;

import android.view.MotionEvent;

public interface TouchListener {

	public abstract boolean handleTouch(MotionEvent event);

	public abstract boolean handleTouchWithState(MotionEvent event,
			boolean fromRemote);

	public abstract void onExpand();

	public abstract void onCollapse();
}
