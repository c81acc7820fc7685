package mobi.ralvoto.notifications.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import mobi.ralvoto.notifications.R;
import mobi.ralvoto.notifications.settings.DragListAdapter;

/**
 * The app list of the notifications settings screen. In edit mode a row is dragged by its visible
 * drag handle; while it is dragged the adapter hides it, and on the drop the adapter moves it to
 * the row under the finger. Positions handed to the adapter are list positions, which count the
 * header row, so they are one higher than the adapter's indexes.
 */
public class DragListView extends ListView {
	private int dragPosition = INVALID_POSITION;
	private final Rect handleBounds = new Rect();

	public DragListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private DragListAdapter dragAdapter() {
		ListAdapter adapter = getAdapter();
		if (adapter instanceof HeaderViewListAdapter) {
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		return (DragListAdapter) adapter;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			int position = pointToPosition((int) ev.getX(), (int) ev.getY());
			if (position != INVALID_POSITION) {
				View row = getChildAt(position - getFirstVisiblePosition());
				View handle = row.findViewById(R.id.drag_handler);
				if (handle != null && handle.getVisibility() == View.VISIBLE) {
					handle.getHitRect(handleBounds);
					offsetDescendantRectToMyCoords((View) handle.getParent(), handleBounds);
					if (handleBounds.contains((int) ev.getX(), (int) ev.getY())) {
						dragPosition = position;
						dragAdapter().draggedRowShown = false;
						return true;
					}
				}
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (dragPosition == INVALID_POSITION) {
			return super.onTouchEvent(ev);
		}
		int action = ev.getAction();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			int drop = pointToPosition((int) ev.getX(), (int) ev.getY());
			DragListAdapter adapter = dragAdapter();
			adapter.draggedRowShown = true;
			// A drop outside the rows is no valid drag: 0 tells the adapter so.
			adapter.update(dragPosition, drop == INVALID_POSITION || action == MotionEvent.ACTION_CANCEL ? 0 : drop);
			dragPosition = INVALID_POSITION;
		}
		return true;
	}
}
