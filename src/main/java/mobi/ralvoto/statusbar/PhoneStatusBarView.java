/*
 * Draws a custom phone status bar in its own overlay window. It takes clock, battery and icon
 * updates through callback interfaces, keeps a slot-indexed icon list matched to the child views
 * of the icon container, and hands touches to a listener. While attached and not in pass-through
 * mode, the policy and battery controller receivers are registered, and they are unregistered on
 * detach. Touches are rebroadcast until setWindowLayoutParams supplies the window parameters,
 * which the height updates also read. A delayed handler message may hide the battery text when
 * more than two visible icons might not fit beside it.
 */
package mobi.ralvoto.statusbar;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mobi.ralvoto.statusbar.widget.Ios7StatusBattery;
import mobi.ralvoto.statusbar.widget.Ios7TextView;
import org.ralvoto.uihelper.UiFactory;
import org.ralvoto.uihelper.util.PrefUtil;
import mobi.ralvoto.notifications.R;

public class PhoneStatusBarView extends RelativeLayout implements BatteryCallback, NetworkCallback, BatteryStatusListener {


    /**
     * Kept from construction and used for broadcasts, preference reads, string formatting and
     * creating icon views.
     */
    final Context context;
    @Override
    public void freshTime(CharSequence text) {
        // clockView is assigned only in onFinishInflate, so a time pushed before inflation
        // finishes is dropped.
        if (clockView != null) {
            clockView.setText(text);
        }
    }

    private StatusBarPolicy statusBarPolicy;
    private View batteryChargedView;
    private TouchListener statusBar;
    private Ios7TextView clockView;
    ViewGroup iconContainer;
    private Ios7StatusBattery batteryView;
    private BatteryController batteryController;
    TextView batteryTextView;
    BatteryTextCallback batteryTextCallback;
    /**
     * Window height in pixels; if it is not positive when setWindowLayoutParams runs, 50 is used
     * instead.
     */
    int barHeight;
    /**
     * When true, the view acts as a plain RelativeLayout: no receiver registration, and touches go
     * straight to the superclass.
     */
    boolean passThrough;
    /**
     * Enables the window collapse in onLayout and the delayed width check in
     * updateBatteryTextVisibility.
     */
    boolean trackWindowInsets;
    /**
     * Count of visible icon views, kept in step by addIcon, replaceIcon and removeIcon as
     * visibility changes.
     */
    private int iconCount = 0;
    private final Handler handler = new BatteryTextHandler(this);
    static final int MSG_HANDLE_STATUSBAR_ICONS_WIDTHS = 1024;
    private static final String TAG = "NotiStatusBarView";
    /**
     * False until setWindowLayoutParams runs; onTouchEvent rebroadcasts every touch while it is
     * false.
     */
    private boolean layoutParamsSet;
    private static final boolean DBG = false;

    private final int iconSize;
    /**
     * Model of all slots; its monitor serialises setIcon, setIconVisibility and removeIcon.
     */
    private final StatusBarIconList iconList;
    private final WindowManager windowManager = (WindowManager) getContext()
            .getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    private final Rect visibleFrame = new Rect();
    private WindowManager.LayoutParams windowParams;
    /**
     * Visible frame top from the last onLayout; starting at 0 means a first layout with top 0
     * changes nothing.
     */
    private int lastWindowTop;
    /**
     * Height that reSetStatusBarViewHeight restores; it is 0 while the bar is collapsed.
     */
    private int savedBarHeight;


    /**
     * 设置状态栏监听器
     * @param listener 状态栏监听器
     */
    public void setStatusBar(TouchListener listener) {
        statusBar = listener;
    }

    public void setStatusBarPolicy(StatusBarPolicy statusBarPolicy) {
        this.statusBarPolicy = statusBarPolicy;
    }

    public void setSystemStatusBarListener() {
        // The listener is set only when the SDK level is at least 17. Otherwise no listener is
        // set.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Log.d("jjj", "dd setSystemStatusBarListener()...");
            setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this));
        }
    }

    public PhoneStatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.iconList = new StatusBarIconList();
        iconSize = context.getResources().getDimensionPixelSize(R.dimen.status_bar_iconview_size);
    }

    @Override
    protected void onAttachedToWindow() {
        if (passThrough) {
            super.onAttachedToWindow();
            return;
        }

        // Receivers are registered before the superclass call and unregistered before it on
        // detach, so they live only while the view is attached.
        if (statusBarPolicy != null) statusBarPolicy.registerReceiver();
        if (batteryController != null) batteryController.registerReceiver();
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (passThrough) {
            super.onDetachedFromWindow();
            return;
        }

        if (statusBarPolicy != null) statusBarPolicy.unregisterReceiver();
        if (batteryController != null) batteryController.unregisterReceiver();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These lookups run once; updateBattery, refreshColors and updateBatteryTextVisibility
        // later use these fields without null checks.
        iconContainer = (ViewGroup) findViewById(R.id.statusIcons);
        batteryView = (Ios7StatusBattery) findViewById(R.id.battery);
        batteryTextView = (TextView) findViewById(R.id.battery_text);
        batteryChargedView = findViewById(R.id.batteryChargedImage);
        clockView = (Ios7TextView) findViewById(R.id.clock);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (passThrough) return super.onInterceptTouchEvent(ev);
        if (statusBar == null) return super.onInterceptTouchEvent(ev);
        // When the listener consumes the event, the gesture is taken from the children and later
        // events go to onTouchEvent.
        if (statusBar.handleTouch(ev)) return true;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (!trackWindowInsets) return;

        getWindowVisibleDisplayFrame(visibleFrame);
        int top = visibleFrame.top;

        // Only a change of the frame top calls updateViewLayout, so repeated layouts at the same
        // top cost nothing; for example, a top going from 0 to 48 restores barHeight.
        if (top != lastWindowTop) {

            // a visible frame top of 0 collapses the bar window
            if (top == 0) {
                windowParams.height = 0;
                savedBarHeight = 0;
            } else {
                windowParams.height = barHeight;
                savedBarHeight = barHeight;
            }
            lastWindowTop = top;
            updateViewPosition();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (passThrough) return super.onTouchEvent(event);

        // Before the window parameters exist, the event and this package's name are broadcast for
        // another component to handle, and the event is consumed here.
        if (!layoutParamsSet) {
            if (context != null) {
                Intent it = new Intent("mobi.ralvoto.launcher.plugin.notifications.RECIVER_REMOTE_TOUCHEVENT");
                it.putExtra("org.ralvoto.extra.PACKAGE_NAME", context.getPackageName());
                it.putExtra("TouchEvent", event);
                context.sendBroadcast(it);
            }
            return true;
        }

        if (statusBar == null) return super.onTouchEvent(event);

        // ACTION_DOWN is not passed on, but returning true keeps the gesture, so the MOVE and UP
        // events still arrive and are forwarded.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            statusBar.handleTouch(event);
        }
        return true;
    }

    public void reSetStatusBarViewHeight() {
        // Restores the last height chosen in onLayout, or the initial height if onLayout never
        // changed it; this may be 0 if the bar was collapsed.
        windowParams.height = savedBarHeight;
        updateViewPosition();
    }

    private void updateViewPosition() {
        try {
            // updateViewLayout throws when this view is not in the window manager; the exception
            // is logged and swallowed.
            windowManager.updateViewLayout(this, windowParams);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "&&&&&&&&&&&&&&&&&&&&&&&  updateViewPosition().....e=" + e.getMessage());
        }
    }

    public void removeIcon(String slot) {
        synchronized (iconList) {
            int viewIndex = iconList.indexOf(slot);
            if (viewIndex < 0) {
                // Unknown slots are rejected with an exception, not ignored; setIcon and
                // setIconVisibility do the same.
                throw new SecurityException("invalid status bar icon slot: " + slot);
            }

            // remove from the icon list and from the layout
            int viewDisplayedIndex = iconList.countIconsBefore(viewIndex);
            if (iconList.getIcon(viewIndex) != null) {
                iconContainer.removeViewAt(viewDisplayedIndex);
                // Visibility is read before clearIcon, so the count drops only when the removed
                // icon was visible.
                if (iconList.getIcon(viewIndex).visible) iconCount--;
                this.updateBatteryTextVisibility();
                iconList.clearIcon(viewIndex);
            }
        }
    }


    public void setBatteryController(BatteryController batteryController) {
        this.batteryController = batteryController;
    }

    public void setBatteryTextCallback(BatteryTextCallback batteryTextCallback) {
        this.batteryTextCallback = batteryTextCallback;
    }

    public void setBatteryTextVisibility(int visibility) {
        if (batteryTextView != null) {
            batteryTextView.setVisibility(visibility);
        }
    }

    public void setBatteryTextVisibility(boolean visible) {
        if (batteryTextView != null) {
            batteryTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        // Unlike updateBatteryTextVisibility, this schedules the width check whether or not
        // trackWindowInsets is set.
        if ((iconCount > 2) && visible) {
            // Removing pending messages first merges calls within 300 ms into one check, run after
            // layout has had time to settle.
            handler.removeMessages(MSG_HANDLE_STATUSBAR_ICONS_WIDTHS);
            handler.sendEmptyMessageDelayed(MSG_HANDLE_STATUSBAR_ICONS_WIDTHS, 300);
        }
    }

    @Override
    public void setIcon(String slot, String iconPackage, int iconId, int iconLevel, String contentDescription) {
        synchronized (iconList) {
            int viewIndex = iconList.indexOf(slot);
            if (viewIndex < 0) {
                throw new SecurityException("invalid status bar icon slot: " + slot);
            }

            StatusBarIcon old = iconList.getIcon(viewIndex);
            StatusBarIcon icon = new StatusBarIcon(iconPackage, iconId, iconLevel, 0, contentDescription);
            iconList.setIcon(viewIndex, icon);
            int viewDisplayedIndex = iconList.countIconsBefore(viewIndex);
            // not set -- set it now
            if (old == null) {
                String iconname = iconList.getIconName(viewIndex);
                addIcon(iconname, viewDisplayedIndex, icon);
            } else {
                // replace the old one
                replaceIcon(viewDisplayedIndex, old, icon);
            }
        }
    }

    @Override
    public void setIconVisibility(String slot, boolean visibility) {
        synchronized (iconList) {
            int viewIndex = iconList.indexOf(slot);
            if (viewIndex < 0) {
                throw new SecurityException("invalid status bar icon slot: " + slot);
            }

            StatusBarIcon icon = iconList.getIcon(viewIndex);
            if (icon == null) return;
            // The copy keeps the previous visibility, because the icon itself is changed below and
            // replaceIcon compares the two.
            StatusBarIcon old = icon.copy();
            // Setting the same visibility again changes nothing and leaves the count alone.
            if (icon.visible != visibility) {
                icon.visible = visibility;
                iconList.setIcon(viewIndex, icon);

                int viewDisplayedIndex = iconList.countIconsBefore(viewIndex);
                // not set -- set it now
                if (old == null) {
                    String iconname = iconList.getIconName(viewIndex);
                    addIcon(iconname, viewDisplayedIndex, icon);
                } else {
                    // replace the old one
                    replaceIcon(viewDisplayedIndex, old, icon);
                }
            }
        }
    }

    /**
     * 替换statusbar图标
     */
    private void replaceIcon(int index, StatusBarIcon oldIcon, StatusBarIcon newIcon) {
        // The cast assumes the child at this position is a StatusBarIconView, as addIcon creates.
        StatusBarIconView iconView = (StatusBarIconView) iconContainer.getChildAt(index);

        iconView.set(newIcon);
        // The count changes only on a visibility change; replacing a visible icon with a visible
        // one leaves it as it is.
        if (!oldIcon.visible && newIcon.visible) {
            iconCount++;
        } else if (oldIcon.visible && !newIcon.visible) {
            iconCount--;
        }
        updateBatteryTextVisibility();
    }

    /**
     * 添加statusbar图标
     *
     * @param iconname statusbar图标的名称
     * @param index    statusbar图标的位置
     * @param newIcon  图标
     */
    private void addIcon(String iconname, int index, StatusBarIcon newIcon) {
        StatusBarIconView newIconView = new StatusBarIconView(context, iconname, null);
        newIconView.set(newIcon);
        if ("alarm_clock".equals(iconname)) {
            // The alarm icon is 10% shorter; for example, an iconSize of 40 gives (int)(40 - 4.0)
            // = 36 pixels.
            iconContainer.addView(newIconView, index, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (iconSize - (iconSize * 0.10))));
        } else {
            iconContainer.addView(newIconView, index, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, iconSize));
        }

        if (newIcon.visible) {
            iconCount++;
        }
        updateBatteryTextVisibility();
    }

    private void updateBatteryTextVisibility() {
        // The stored preference decides the visibility, so any earlier setBatteryTextVisibility
        // call is overridden on each icon change.
        boolean needShowBatteryText = PrefUtil.getBoolean2(context, "key_STATUS_BAR_BATTERY", false);
        if (needShowBatteryText) {
            batteryTextView.setVisibility(View.VISIBLE);
        } else {
            batteryTextView.setVisibility(View.GONE);
        }

        if ((iconCount > 2) && needShowBatteryText && (trackWindowInsets)) {
            handler.removeMessages(MSG_HANDLE_STATUSBAR_ICONS_WIDTHS);
            handler.sendEmptyMessageDelayed(MSG_HANDLE_STATUSBAR_ICONS_WIDTHS, 300);
        }
    }

    // Hides the battery text when the status icons no longer fit between the center and battery layouts
    static void handleStatusBarIconsWidths(PhoneStatusBarView view) {
        View centerLayout = view.findViewById(R.id.center_layout);
        // The free width is the gap between the center layout's right edge and the battery
        // layout's left edge; for example, 600 - 450 = 150.
        int freeWidth = view.findViewById(R.id.battery_layout).getLeft() - centerLayout.getRight();
        // A margin of one dp is rounded to pixels: at density 2.0, (int)(2.5) = 2, so icons 149
        // wide need 151 > 150 and the text is hidden. Nothing here shows the text again.
        if (view.iconContainer.getWidth() + (int) (view.context.getResources().getDisplayMetrics().density * 1.0F + 0.5F) > freeWidth) {
            if (view.batteryTextView != null) {
                view.batteryTextView.setVisibility(View.GONE);
            }
            if (view.batteryTextCallback != null) {
                view.batteryTextCallback.onBatteryTextHidden();
            }
        }
    }

    /**
     * Repaints the text and the icons in UiFactory's colours, which follow the bar's background.
     * The clock holds the colour last applied, so an unchanged colour costs nothing.
     */
    public void refreshColors() {
        final int color = UiFactory.getTextColor();
        // An unchanged colour returns early, so the other views are repainted only when the
        // clock's colour differs.
        if (clockView.getCurrentTextColor() == color) {
            return;
        }
        clockView.setTextColor(color);
        batteryTextView.setTextColor(color);
        ((TextView) findViewById(R.id.operator_name)).setTextColor(color);
        ((TextView) findViewById(R.id.mobile_type)).setTextColor(color);
        batteryView.invalidate();
        findViewById(R.id.mobile_signal).invalidate();
        findViewById(R.id.wifi_signal).invalidate();
        // After the text views are recoloured, the policy is asked to show its icons on this view
        // again.
        if (statusBarPolicy != null) statusBarPolicy.showIcons(this);
    }

    @Override
    public void updateBattery(int level, int scale, boolean plugged) {
        batteryView.setBatteryLevel(level, scale, plugged);
        // Only the level goes into the formatted text; scale and the plugged flag affect the
        // battery drawing and the charge image.
        batteryTextView.setText(context.getString(R.string.elp_notification_status_bar_settings_battery_meter_format, level));
        if (plugged) {
            batteryChargedView.setVisibility(View.VISIBLE);
        } else {
            batteryChargedView.setVisibility(View.GONE);
        }
    }


    public void setWindowLayoutParams(WindowManager.LayoutParams layoutParams) {
        layoutParamsSet = true;
        windowParams = layoutParams;
        // A system-level overlay type; not focusable so key input goes to the window below, and
        // not touch-modal so touches outside the bar pass through.
        windowParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        windowParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        windowParams.format = PixelFormat.TRANSLUCENT;

        windowParams.gravity = Gravity.LEFT | Gravity.TOP;
        windowParams.x = 0;
        windowParams.y = 0;
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // A positive barHeight is used as is; otherwise the window is 50 pixels tall.
        windowParams.height = barHeight > 0 ? barHeight : 50;
        windowParams.setTitle("sStatusBar");
        windowParams.packageName = context.getPackageName();
    }
}
