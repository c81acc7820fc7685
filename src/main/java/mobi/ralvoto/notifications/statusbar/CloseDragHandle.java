/*
 * Forwards touch gestures on this LinearLayout to the NotificationStatusBar in panelController:
 * handleTouch sees each event during interception first, and once this layout owns the gesture,
 * onTouchEvent keeps passing it on.
 */
package mobi.ralvoto.notifications.statusbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * Drag handle that passes its touch events on to the panel controller.
 */
public class CloseDragHandle extends LinearLayout {
    NotificationStatusBar panelController;

    public CloseDragHandle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return panelController.handleTouch(event) ? true : super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_DOWN is skipped because the controller already got it through
        // onInterceptTouchEvent. Returning true keeps the later events of the gesture coming here.
        if (event.getAction() != MotionEvent.ACTION_DOWN)
            panelController.handleTouch(event);
        return true;
    }
}
