/*
 * ScrollView whose touch handling can be overridden by two optional callbacks set after
 * construction. InterceptTouchCallback lets the owner take a gesture away from the children, and
 * TouchEventCallback lets it swallow touches so nothing scrolls. With neither set it behaves as a
 * plain ScrollView.
 */
package mobi.ralvoto.notifications.statusbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class NotifiScrollView extends ScrollView {
	private InterceptTouchCallback interceptCallback;
	private TouchEventCallback touchEventCallback;
	
	private static boolean DEBUG= false;
	
	public NotifiScrollView(Context context) {
		super(context);
	}
	
	public NotifiScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public NotifiScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if(DEBUG) Log.d("ddd","-----NotifiScrollView onInterceptTouchEvent()....ev=" + ev+" mCallback="+interceptCallback);
		if(null!=interceptCallback){
			// When the owner answers true, the short-circuit skips ScrollView's own interception,
			// so super never sees this event.
			return interceptCallback.shouldInterceptTouch()||super.onInterceptTouchEvent(ev);
		}
		
		return super.onInterceptTouchEvent(ev);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		
		if(DEBUG) Log.d("ddd","------------NotifiScrollView onTouchEvent()....ev=" + ev+" mCallback="+touchEventCallback);
		
		// Consuming here returns before ScrollView handles the event, so no scrolling or fling
		// happens.
		if(null!=touchEventCallback && touchEventCallback.shouldConsumeTouch()){
			return true;
		}
		
		// Exceptions from ScrollView's handling are caught, and the event is reported as not
		// handled.
		try {
			return super.onTouchEvent(ev);
		} catch (Exception e) {
			if(DEBUG) Log.d("aaa","onTouchEvent()... Exception+++++++++++++++++++++------------Exception="+e.getMessage());
			return false;
		}
		
	}
	
	public void setOnInterceptTouchEventCallback(InterceptTouchCallback callback){
		interceptCallback=callback;
	}
	
	public void setOnTouchEventCallback(TouchEventCallback callback){
		touchEventCallback=callback;
	}
	
	
}
