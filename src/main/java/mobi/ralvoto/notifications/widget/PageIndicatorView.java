package mobi.ralvoto.notifications.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import mobi.ralvoto.notifications.statusbar.InterceptTouchCallback2;

/**
 * The row of page tabs above the pager: a tap on a tab reports its index, and the tab of the
 * selected page is marked selected.
 */
public class PageIndicatorView extends LinearLayout {

	public interface IndicatorClickListener {
		public void OnClick(int i);
	}

	private IndicatorClickListener clickListener;
	private InterceptTouchCallback2 interceptor;

	public PageIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setOnClickListener(new TabClickListener(this, i));
		}
		onPageSelected(0);
	}

	final void onTabClicked(int index) {
		if (clickListener != null) {
			clickListener.OnClick(index);
		}
	}

	public void setIndicatorClickListener(IndicatorClickListener listener) {
		clickListener = listener;
	}

	public void onPageSelected(int position) {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setSelected(i == position);
		}
	}

	/**
	 * The callback gets the first chance at every event; returning true takes the gesture from the
	 * tabs.
	 */
	public void setInterceptTouchEvent(InterceptTouchCallback2 callback) {
		interceptor = callback;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (interceptor != null && interceptor.interceptTouch(ev)) {
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	private static final class TabClickListener implements View.OnClickListener {
		private final PageIndicatorView owner;
		private final int index;

		TabClickListener(PageIndicatorView owner, int index) {
			this.owner = owner;
			this.index = index;
		}

		@Override
		public void onClick(View v) {
			owner.onTabClicked(index);
		}
	}
}
