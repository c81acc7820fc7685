package mobi.ralvoto.notifications.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A widget slot of the Today page. A tap on the widget is left to the widget and also reported
 * to the callback, which closes the panel.
 */
public class WidgetLineaLayout extends LinearLayout {

	public interface onClickWidgetListener {
		public void onCallBack();
	}

	private onClickWidgetListener callBack;

	public WidgetLineaLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCallBack(onClickWidgetListener listener) {
		callBack = listener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_UP && callBack != null) {
			callBack.onCallBack();
		}
		return super.onInterceptTouchEvent(ev);
	}
}
