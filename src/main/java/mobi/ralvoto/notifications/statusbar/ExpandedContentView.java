/*
 * Root frame of the expanded panel that maps the back key to calls on the NotificationStatusBar in
 * panel. A normal back press calls onExpand. A back key that arrives while the input method
 * manager reports itself active closes the panel with animation and is still passed on.
 */
package mobi.ralvoto.notifications.statusbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

public class ExpandedContentView extends FrameLayout {
    protected NotificationStatusBar panel;
    private final Context context;

    public ExpandedContentView(Context context) {
        super(context);
        this.context = context;
    }

    public ExpandedContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both the down and the up of BACK are consumed, but only the down calls onExpand.
        boolean down = event.getAction() == KeyEvent.ACTION_DOWN;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                if (down) {
                    panel.onExpand();
                }
                break;
            default:
                return super.dispatchKeyEvent(event);
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        if (this.context != null
                && ((InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .isActive()) {
            // No action filter is applied here, so this runs for the down and again for the up of
            // the same press.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                panel.closePanelAnimated();
            }
        }
        return super.dispatchKeyEventPreIme(event);
    }
}
