/*
 * Controls a custom status bar panel that drops down over other apps, and the ticker window that
 * shows incoming notifications. Touches from the status bar enter through handleTouchWithState: a
 * down event starts a drag, moves follow the finger, and the release hands off to fling. fling
 * picks an acceleration, and AnimationHandler then calls animationStep every frame until the panel
 * is fully open or closed. All positions pass through moveToOffset, which places the container
 * window and the dialog, so windowManager and the views from initViews must exist first.
 * containerParams is built in refreshDisplayMetrics and dialogParams in setupDialog.
 */
package mobi.ralvoto.notifications.statusbar;

import android.app.Dialog;
import android.app.StatusBarManager;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import mobi.ralvoto.notifications.NotificationApp;
import mobi.ralvoto.notifications.R;
import mobi.ralvoto.notifications.config.App;
import mobi.ralvoto.notifications.config.NotificationsConfig;
import mobi.ralvoto.notifications.notification.NotificationController;
import mobi.ralvoto.notifications.notification.NotificationListener;
import mobi.ralvoto.notifications.notification.StatusBarNotification;
import mobi.ralvoto.notifications.widget.AlertActivity;
import mobi.ralvoto.notifications.widget.CustomViewPager;
import mobi.ralvoto.notifications.widget.PageIndicatorView;
import mobi.ralvoto.notifications.widget.Ticker;
import mobi.ralvoto.statusbar.PhoneStatusBarView;
import mobi.ralvoto.statusbar.StatusBarManager2;
import mobi.ralvoto.statusbar.TouchListener;
import mobi.ralvoto.statusbar.util.StatusBarUtil;

import org.ralvoto.uihelper.util.PrefUtil;
import org.ralvoto.uihelper.widget.HandleView;

public final class NotificationStatusBar implements NotificationListener, TouchListener
{
	private final Context context;
	public static final boolean DBG = false;

	/**
	 * Integer division gives 16 ms between frames, about 60 frames per second.
	 */
	private static final int ANIM_FRAME_DURATION = (1000 / 60);
	public static final int DISABLE_NOTIFICATION_ICONS = 131072;
	public static final int DISABLE_NOTIFICATION_TICKER = 524288;
	/**
	 * Sentinel offsets that moveToOffset reads as "pin the panel fully open" and "keep the current
	 * top".
	 */
	static final int EXPANDED_FULL_OPEN = -10001;
	static final int EXPANDED_LEAVE_ALONE = -10000;
	private static final String TAG = "PhoneStatusBar";
	/**
	 * Message codes that AnimationHandler maps to openPanel, onExpand, animationStep and
	 * animationStepReveal.
	 */
	static final int MSG_OPEN_NOTIFICATION_PANEL = 1000;
	static final int MSG_CLOSE_NOTIFICATION_PANEL = 1001;
	static final int MSG_ANIMATE = 100;
	static final int MSG_ANIMATE_REVEAL = 101;
	private static final int MSG_UPDATE_EXPANEDED_VIEW = 1022;
	private static final int MSG_UPDATE_EXPANEDED_STATUS_VIEW = 1023;

	private static final int MSG_HANDLE_STATUSBAR_ICONS_WIDTHS = 1024;

	// Ticker
	boolean tickerAnimating;
	/**
	 * True while the ticker window is added to the window manager; TickerAnimator and
	 * HideAnimationListener keep it in step.
	 */
	boolean tickerAttached;
	/**
	 * Installed on the panel, the pager and the drag handle, so all three share one
	 * consume-until-release rule.
	 */
	private final View.OnTouchListener panelTouchListener = new PanelTouchListener(this);
	/**
	 * Shared by PanelTouchListener and ExpandedTouchInterceptor: once a gesture has closed the
	 * clear button, the rest of that gesture is swallowed.
	 */
	boolean touchConsumed;

	private final DisplayMetrics displayMetrics = new DisplayMetrics();
	private boolean expandRequested;
	/**
	 * Touches closer than this to the left or right screen edge do not start a drag.
	 */
	private int edgeSlop;

	NotificationPagesController notificationController;
	int disabledFlags = 0;

	/**
	 * Tells fling and the touch handler whether a gesture begins from the open state;
	 * animationStep sets it on a full open and clears it after a full close.
	 */
	boolean fullyExpanded = false;

	private PhoneStatusBarView statusBarView;

	/**
	 * Whether the panel windows are shown; while false, moveToOffset only parks them off screen.
	 */
	boolean panelVisible;
	private ExpandedView expandedView;
	private ExpandedContentView expandedContentView;
	private HandleView handleBar;
	private ViewGroup mainContainer;

	private Dialog statusBarDialog;
	private WindowManager.LayoutParams dialogParams;
	WindowManager windowManager;
	private Display display;

	/**
	 * Set by startDrag and cleared by fling; move and up events are handled only while it is set.
	 */
	private boolean tracking;
	WindowManager.LayoutParams tickerLayoutParams;
	View tickerView;
	private Ticker ticker;
	private VelocityTracker velocityTracker;
	// information about the current fling gesture
	private boolean flingActive = false;
	/**
	 * Fling state that updatePhysics advances, in pixels, pixels per second and pixels per second
	 * squared.
	 */
	private float positionY;
	private float velocityY;
	private float acceleration;
	private long lastFrameTime;

	// animation-related variables
	private boolean animating; // an animation is currently running
	private int touchOffset; // the user's finger's offset from the grip
	private long nextFrameTime; // uptime for next animation frame

	/**
	 * Loaded from resources by reloadDimensions; the two fractions set how far down a release must
	 * be to favour opening.
	 */
	private float collapseDistance;
	private float bannerHeight;
	private float openFraction;
	private float closeFraction;
	private float flingVelocityLimit;

	private float openVelocityLimit;
	private float closeAcceleration;
	private float openAcceleration;
	private float maxFlingVelocity;

	/**
	 * Run once when the panel finishes closing from the expanded state, then cleared.
	 */
	private Runnable pendingAction = null;

	private final int[] locationBuffer = new int[2];

	/**
	 * Last y given to the container window; moveToOffset reuses it for EXPANDED_LEAVE_ALONE and
	 * uses it to clamp the dialog.
	 */
	private int panelTop;

	/**
	 * New notifications take the same ticker and alert path as updates.
	 */
	@Override
	public final void addNotification(IBinder key, StatusBarNotification n) {
		Log.i("PhoneStatusBarbar", "----------addNotification");
		updateNotification(key,n);
	}

	/**
	 * Previous notification, used to suppress a repeat ticker with unchanged text.
	 */
	private StatusBarNotification lastNotification;
	@Override
	public final void updateNotification(IBinder key, StatusBarNotification notification) {
		NotificationApp app = (NotificationApp) this.context;
		// For example, two notifications in a row from a package whose name contains "com.android"
		// and whose ticker text is equal skip the ticker the second time. Any other package always
		// ticks when text is present, and nothing ticks while the app reports it is locked.
		boolean updateTicker = notification.notification.tickerText != null
				&& (lastNotification == null
						|| !TextUtils.equals(notification.notification.tickerText, lastNotification.notification.tickerText)
						|| !notification.packageName.contains("com.android"))
				&& !app.isLocked();

		Log.i("PhoneStatusBarbar", "locked is "+app.isLocked());
		NotificationsConfig config = app.getConfigManager();
		if (updateTicker) {
			// The per-package alert style chooses between a full alert activity, a banner in the
			// ticker, or nothing.
			int alertStyle = config.getAppState(notification.packageName);
			Log.i("PhoneStatusBarbar", "--------------------pkg="+notification.packageName);
			switch (alertStyle) {
				case App.ALERT_STYLE_ALERTS:
					Log.i("PhoneStatusBarbar", "--------------------ALERT_STYLE_ALERTS");
					showAlertActivity(notification);
					break;

				case App.ALERT_STYLE_BANNERS:
					// Banners are also suppressed while either disable flag is set in
					// disabledFlags.
					if (notification.notification.tickerText != null
							&& (disabledFlags & (DISABLE_NOTIFICATION_ICONS | DISABLE_NOTIFICATION_TICKER)) == 0) {
						ticker.addEntry(notification);
					}
					Log.i("PhoneStatusBarbar", "--------------------ALERT_STYLE_BANNERS");
					break;

				case App.ALERT_STYLE_NONE:
					Log.i("PhoneStatusBarbar", "--------------------ALERT_STYLE_NONE");
					break;
			}

			Log.i("PhoneStatusBarbar", "--------------------updateticker");
		} else {
			Log.i("PhoneStatusBarbar", "--------------------no updateticker");
		}
		// Stored even when no ticker was shown, so the comparison is always against the latest
		// notification.
		lastNotification = notification;
	}

	/**
	 * Static list of open alert activities, so each new alert can close the earlier ones.
	 */
	public static List alertActivities = new ArrayList();
	private void showAlertActivity(StatusBarNotification notification) {
		// Finishes every alert that is still open, so only the newest is shown.
		for (Iterator iterator = alertActivities.iterator(); iterator
				.hasNext();) {
			AlertActivity alertActivity = (AlertActivity) iterator.next();
			alertActivity.finish();
		}

		Intent intent = new Intent(context, AlertActivity.class);
		intent.putExtra("notification", notification);
		// The context here is the application, not an activity, so the activity must be started in
		// a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	public final void removeNotification(IBinder key) {
	}

	/**
	 * Both widget methods do nothing until initViews has created notificationController.
	 */
	public final void addWidgetView(AppWidgetHostView hostView, String widgetId, AppWidgetProviderInfo info) {
		if (notificationController != null){
			notificationController.addWidgetNotification(hostView, widgetId, info);
		}
	}

	public final void removeWidgetView(String widgetId) {
		if (notificationController != null){
			notificationController.removeWidgetNotification(widgetId);
		}
	}

	private void addVelocityMovement(MotionEvent event) {
		// add movement to velocity tracker using raw screen X and Y coordinates
		// instead
		// of window coordinates because the window frame may be moving at the
		// same time.
		float deltaX = event.getRawX() - event.getX();
		float deltaY = event.getRawY() - event.getY();
		event.offsetLocation(deltaX, deltaY);
		velocityTracker.addMovement(event);
		// The offset is reversed so that later handlers of the same event still see window
		// coordinates.
		event.offsetLocation(-deltaX, -deltaY);
	}

	/**
	 * Closes the panel with the animated fling.
	 */
	@Override
	public final void onExpand() {
		closePanelAnimated();
	}

	/**
	 * Re-reads the dimension resources, which can differ after a configuration change.
	 */
	@Override
	public final void onCollapse() {
		reloadDimensions();
	}
	/**
	 * Shared interceptor for the pager and page indicator; see ExpandedTouchInterceptor.
	 */
	private final InterceptTouchCallback2 interceptCallback = new ExpandedTouchInterceptor(this);

	public NotificationStatusBar(Context context)
	{
		this.context = context;
	}
	public final PhoneStatusBarView getStatusBarView() {
		return statusBarView;
	}
	/**
	 * Must run before any touch or notification arrives: it fetches the window manager and
	 * display, builds the status bar views and the panel hierarchy, wires the touch listeners, and
	 * prepares the ticker window.
	 */
	public final void initViews() {
		windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);

		display = windowManager.getDefaultDisplay();
		reloadDimensions();

		StatusBarManager2 statusBarManager = StatusBarManager2.getInstance(context);
		statusBarManager.initStatusBar(true);
		statusBarManager.setTypeface("HelveticaNeueLTStd-Lt-large-less-greater.otf");
		statusBarView = statusBarManager.getStatusBarView();
		statusBarView.setWindowLayoutParams(((NotificationApp)context.getApplicationContext()).getLayoutParams());
		statusBarManager.setStatusBar(this);
		expandedView = (ExpandedView) View.inflate(context, R.layout.status_bar_expanded, null);
		expandedContentView = (ExpandedContentView) View.inflate(context, R.layout.container, null);
		// The panel view sits inside a container that is added as its own window; both keep a
		// back-reference to this controller.
		expandedContentView.addView(expandedView);
		expandedView.controller = this;
		expandedContentView.panel = this;

		CloseDragHandle handle = (CloseDragHandle) expandedView.findViewById(R.id.close);
		handle.panelController = this;
		handleBar = (HandleView) handle.findViewById(R.id.gesture);

		notificationController = new NotificationPagesController(context,this,
				expandedView);

		mainContainer = (ViewGroup) expandedView.findViewById(R.id.content);
		statusBarManager.createStatusBarView(mainContainer);

		statusBarManager.initReceiver(expandedView, this);

		expandedView.setOnTouchListener(panelTouchListener);
		((PageIndicatorView) expandedView
				.findViewById(R.id.page_indicator_view))
				.setInterceptTouchEvent(interceptCallback);
		viewPager = (CustomViewPager) expandedView
				.findViewById(R.id.viewPager);

		viewPager.setOnTouchListener(panelTouchListener);
		viewPager.setInterceptTouchEvent(interceptCallback);

		handle.setOnTouchListener(panelTouchListener);

		linearLayout = (LinearLayout) expandedView
				.findViewById(R.id.statusbar_view_linear);

		// The dialog has no position yet; setupDialog must run before the dialog follows the
		// panel.
		statusBarDialog = new ExpandedDialog(this, context);
		statusBarManager.startRemoteReceiver(this);
		statusBarManager.setBatteryTextVisibility(PrefUtil.getBoolean2(context, "key_STATUS_BAR_BATTERY", false)?
				View.VISIBLE : View.GONE);
		tickerView = View.inflate(context, R.layout.status_bar_ticker, null);

		// The ticker is a full-width window whose height comes from resources, pinned to the top
		// of the screen.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.status_bar_ticker_height), WindowManager.LayoutParams.TYPE_SYSTEM_ERROR, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
				| WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);
		lp.flags = 296;//FLAG_LAYOUT_IN_SCREEN | FLAG_NOT_TOUCH_MODAL | FLAG_NOT_FOCUSABLE
		lp.gravity = Gravity.TOP | Gravity.FILL_HORIZONTAL;
		lp.y = 0;
		tickerLayoutParams = lp;
		NotificationController.register(context, this);

		// Created last, because TickerAnimator reaches back into tickerView, tickerLayoutParams
		// and windowManager.
		ticker = new TickerAnimator(this, context, tickerView);
	}

	/**
	 * Moves the container and the dialog one screen height above the top, so nothing is visible
	 * while they stay attached.
	 */
	private void hidePanelOffscreen() {
		if (expandedContentView != null) {
			panelTop = -displayMetrics.heightPixels;
			if (containerParams != null) {
				containerParams.y = panelTop;
				try {
					windowManager.updateViewLayout(expandedContentView, containerParams);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		if (dialogParams != null){
			dialogParams.y = -displayMetrics.heightPixels;
			statusBarDialog.getWindow().setAttributes(dialogParams);
		}
	}

	/**
	 * Takes the dialog's window attributes as dialogParams and starts the panel one screen height
	 * down.
	 */
	final void setupDialog() {
		WindowManager.LayoutParams lp = statusBarDialog.getWindow().getAttributes();
		lp.x = 0;
		panelTop = lp.y = displayMetrics.heightPixels;
		lp.flags = 4904;
		lp.format = PixelFormat.TRANSLUCENT;
		lp.gravity = 55;
		lp.setTitle("StatusBarExpanded");
		dialogParams = lp;
		updateDialogSize();
	}
	private WindowManager.LayoutParams containerParams;

	/**
	 * Stores the metrics in portrait order: a 1920x1080 landscape reading becomes width 1080 and
	 * height 1920, so heightPixels is always the long side. The container window is then added
	 * again with fresh params.
	 */
	public final void refreshDisplayMetrics() {
		display.getMetrics(displayMetrics);
		boolean isLandscape = displayMetrics.widthPixels > displayMetrics.heightPixels;
		if (isLandscape) {
			int tmp = displayMetrics.widthPixels;
			displayMetrics.widthPixels = displayMetrics.heightPixels;
			displayMetrics.heightPixels = tmp;
		}
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_SYSTEM_ERROR, 394016, PixelFormat.TRANSLUCENT);
		lp.gravity = 55;
		lp.y = panelTop;
		containerParams = lp;
		// Adding a view that is already attached would fail, so the old attachment is removed
		// first.
		if (expandedContentView.getParent() != null) {
			removeExpandedView();
		}
		windowManager.addView(expandedContentView, lp);
	}

	/**
	 * Exceptions, such as when the view is not attached, are logged and ignored.
	 */
	public final void removeExpandedView() {
		try {
			windowManager.removeView(expandedContentView);
		} catch (Exception e) {
			Log.d("eoe", " e    ="+e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds the container window around the same panel view on every drag that opens it. It
	 * relies on containerParams, which refreshDisplayMetrics creates.
	 */
	private void addExpandedView() {
		removeExpandedView();
		if (expandedContentView != null) {
			expandedContentView.removeAllViews();
			expandedContentView = null;
		}
		expandedContentView = (ExpandedContentView) View.inflate(context, R.layout.container, null);
		expandedContentView.addView(expandedView);
		expandedContentView.panel = this;
		containerParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
		containerParams.flags = 394016;
		containerParams.format = PixelFormat.TRANSLUCENT;
		containerParams.gravity = 55;
		containerParams.setTitle("TrackingView");
		containerParams.y = displayMetrics.heightPixels;
		windowManager.addView(expandedContentView, containerParams);
	}

	/**
	 * Starts a reveal from offset 0, then fling with always=true and a downward speed of
	 * collapseDistance. Because fullyExpanded is false, that chooses the open acceleration.
	 */
	public final void openPanel() {
		if (!fullyExpanded) {
			startDrag(0,true);
			fling(0, collapseDistance, true);
		}
	}

	public final void closePanelAnimated() {
		if (panelVisible) {
			// A running animation is reversed from where it is; otherwise the close starts from
			// the fully open position.
			int y0 = animating ? (int) positionY : displayMetrics.heightPixels - 1;
			// Setting this makes fling take its closing branch, and lets animationStep run
			// pendingAction once the panel is shut.
			fullyExpanded = true;
			startDrag(y0, false);
			fling(y0, -1 * bannerHeight, true);
		}
	}

	private void reloadDimensions() {
		Resources r = context.getResources();
		edgeSlop = r.getDimensionPixelSize(R.dimen.status_bar_edge_drag_point_threshold);
		collapseDistance = r.getDimension(R.dimen.statusbar_collapse_distance);
		bannerHeight = r.getDimension(R.dimen.statusbar_banner_height);
		flingVelocityLimit = r.getDimension(R.dimen.status_bar_fling_velocity_threshold);
		openVelocityLimit = r.getDimension(R.dimen.statusbar_open_velocity_limit);
		maxFlingVelocity = r.getDimension(R.dimen.statusbar_max_velocity);
		// With base and parent base both 1, getFraction returns the resource fraction unscaled.
		openFraction = r.getFraction(R.fraction.statusbar_open_threshold, 1, 1);
		closeFraction = r.getFraction(R.fraction.statusbar_close_threshold, 1, 1);
		openAcceleration = r.getDimension(R.dimen.statusbar_open_acceleration);
		closeAcceleration = r.getDimension(R.dimen.statusbar_close_acceleration);
	}

	/**
	 * Begins a drag or an animated open. Opening resets the physics to y 0 and shows the panel.
	 * Closing stops any running frame loop so the finger controls the position.
	 */
	private void startDrag(int rawY, boolean opening) {
		updateDialogSize();
		tracking = true;
		handleBar.toNomal();

		// A new tracker is obtained here for every drag; fling recycles it.
		velocityTracker = VelocityTracker.obtain();
		if (opening) {
			acceleration = openAcceleration;
			velocityY = flingVelocityLimit;
			positionY = 0;
			moveToOffset((int) positionY);
			animating = true;
			flingActive = true;
			animationHandler.removeMessages(MSG_ANIMATE_REVEAL);
			// Assigns lastFrameTime and the first frame time together, so the first physics step
			// measures from now.
			nextFrameTime = (lastFrameTime = SystemClock.uptimeMillis())
					+ ANIM_FRAME_DURATION;
			animating = true;
			animationHandler.sendMessageAtTime(
					animationHandler.obtainMessage(MSG_ANIMATE_REVEAL),
					nextFrameTime);
			showPanel();
		} else {
			if (animating) {
				animating = false;
				animationHandler.removeMessages(MSG_ANIMATE);
			}
			moveToOffset(touchOffset + rawY);
		}
	}
    private CustomViewPager viewPager ;
    private LinearLayout linearLayout ;

	/**
	 * Frame and panel messages go through a weak-referencing handler.
	 */
	private final AnimationHandler animationHandler = new AnimationHandler(this);

	/**
	 * Maps a distance from the top of the screen to the container window's y, so the panel's
	 * bottom edge follows rawY. It also keeps the dialog from rising above the panel top or
	 * dropping below the status bar.
	 */
	private void moveToOffset(int rawY) {
		int top = statusBarView.getHeight();
		boolean isPortrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
		int panelHeight;
		if (isPortrait) {
			panelHeight = displayMetrics.heightPixels;
		} else {
			panelHeight = displayMetrics.widthPixels;
		}
		if (!panelVisible) {
			hidePanelOffscreen();
		} else {
			int y;
			if (rawY == EXPANDED_FULL_OPEN) {
				y = 0;
			} else if (rawY == EXPANDED_LEAVE_ALONE) {
				y = panelTop;
			} else {
				// With panelHeight 1920 and rawY 500, y is -1420, so the bottom 500 px of the
				// panel show; any rawY over 1920 clamps y to 0.
				y = (rawY > panelHeight ? panelHeight : rawY) - panelHeight;
			}
			containerParams.y = y;
			panelTop = y;
			containerParams.height = panelHeight;
			try{
			windowManager.updateViewLayout(expandedContentView, containerParams);
			}catch(Exception e){
				e.printStackTrace();
			}
			if (dialogParams != null) {
				if (dialogParams.y > top) {
					dialogParams.y = top;
				}
				if (dialogParams.y < panelTop) {
					dialogParams.y = panelTop;
				}
				int totalHeight = panelTop + expandedView.getHeight();
				// When the panel has not yet reached below the status bar, the dialog is pushed a
				// whole panel height above the screen.
				if (!(totalHeight > top)) {
					dialogParams.y = -panelHeight;
				}
				statusBarDialog.getWindow().setAttributes(dialogParams);
			}
		}
	}

	/**
	 * Does nothing before setupDialog; afterwards it sizes the dialog to the display and either
	 * applies the size or keeps it hidden.
	 */
	private void updateDialogSize() {
		if (statusBarDialog == null || dialogParams == null || displayMetrics == null)
			return;
		dialogParams.width = displayMetrics.widthPixels;
		dialogParams.height = displayMetrics.heightPixels;
		if (!panelVisible) {
			hidePanelOffscreen();
		} else {
			statusBarDialog.getWindow().setAttributes(dialogParams);
		}
	}

	Animation.AnimationListener hideAnimationListener = new HideAnimationListener(this);

	/**
	 * Runs only on the first call while hidden; it makes the panel windows visible and gives focus
	 * to the panel.
	 */
	private void showPanel() {
		if (!panelVisible) {
			panelVisible = true;
			moveToOffset(EXPANDED_LEAVE_ALONE);

			if (dialogParams != null) {
				// Clearing the not-focusable flag lets the dialog receive key events, so the back
				// key reaches ExpandedDialog.
				dialogParams.flags &= ~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
				dialogParams.flags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
				statusBarDialog.getWindow().setAttributes(dialogParams);
			}
			expandedView.requestFocus(View.FOCUS_FORWARD);
			expandedView.setVisibility(View.VISIBLE);
			expandedContentView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Moves the reveal forward frame by frame while positionY is negative, and stops at 0.
	 */
	final void animationStepReveal() {
		if (flingActive) {
			if (animating && positionY < 0) {
				updatePhysics();

				if (positionY >= 0) {
					// we're done opening
					positionY = 0;
					moveToOffset((int) positionY);
				} else {
					moveToOffset((int) positionY);
					nextFrameTime += ANIM_FRAME_DURATION;
					animationHandler.sendMessageAtTime(
							animationHandler.obtainMessage(MSG_ANIMATE_REVEAL),
							nextFrameTime);
				}
			}
		}
	}

	/**
	 * Advances one frame of the fling. It finishes opening when positionY reaches the last pixel
	 * row, finishes closing when it goes negative, and otherwise draws the frame and schedules the
	 * next one.
	 */
	final void animationStep() {
		if (animating) {
			updatePhysics();

			// Finishing sets animating to false, and no further frame is scheduled after that.
			if (positionY >= displayMetrics.heightPixels - 1) {
				animating = false;
				moveToOffset(EXPANDED_FULL_OPEN);
				if (!fullyExpanded) {
					// we're done opening
					fullyExpanded = true;
					showPanel();
					moveToOffset(EXPANDED_FULL_OPEN);
				}
			} else if (positionY < 0.0f) {
				// we're done closing
				animating = false;
				moveToOffset(0);

				// The dialog becomes non-focusable again, so key events go back to other windows
				// while the panel is hidden.
				if (panelVisible) {
					panelVisible = false;

					dialogParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
					dialogParams.flags &= ~WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
					statusBarDialog.getWindow().setAttributes(dialogParams);
					expandedView.setVisibility(View.GONE);
					expandedContentView.setVisibility(View.GONE);
					statusBarView.invalidate();
					if (fullyExpanded) {
						fullyExpanded = false;
						if (pendingAction != null) {
							pendingAction.run();
							pendingAction = null;
						}
					}
				}
			} else {
				moveToOffset((int) positionY);
				// Frame times grow by fixed 16 ms steps from the fling's start instead of from the
				// moment each frame is handled.
				nextFrameTime += ANIM_FRAME_DURATION;
				animationHandler.sendMessageAtTime(
					animationHandler.obtainMessage(MSG_ANIMATE), nextFrameTime);
			}
		}
	}

	/**
	 * Integrates motion at constant acceleration over the real time elapsed. For example, y 100, v
	 * 1000, a 2000 and 16 ms give y 116.256 and v 1032.
	 */
	private void updatePhysics() {
		long now = SystemClock.uptimeMillis();
		float t = (now - lastFrameTime) / 1000.0f; // frame length in seconds
		float y = positionY;
		float v = velocityY;
		float a = acceleration;

		positionY = y + v * t + 0.5f * a * t * t;
		velocityY = v + a * t;
		lastFrameTime = now;
	}

	/**
	 * Begin or end a fling.
	 */
	private void fling(int rawY, float vel, boolean always) {
		// Chooses the direction from the state at release and lets the frame loop carry it out.
		// For example, with a fraction of 0.25 and a 1920 px height, a collapsed release below
		// 1440 px opens unless its upward speed exceeds openVelocityLimit. From the expanded
		// state, always=true forces a close.
		flingActive = false;
		positionY = rawY;
		velocityY = vel;
		if (fullyExpanded) {
			if (!always
					&& ((vel > openVelocityLimit)
					|| (rawY > displayMetrics.heightPixels * (1.0f - openFraction) && vel > -flingVelocityLimit))) {
				acceleration = openAcceleration;
				// Speed that points against the chosen direction is zeroed, so the panel never
				// moves backwards first.
				if (vel < 0)
				{
					velocityY = 0;
				}
			} else
			{
				// slide closed
				acceleration = -closeAcceleration;
				if (vel > 0)
				{
					velocityY = 0;
				}
			}
		} else {
			// slide open
			if (always
					|| (vel > flingVelocityLimit)
					|| (rawY > displayMetrics.heightPixels * (1.0f - closeFraction) && vel > -openVelocityLimit)) {
				acceleration = openAcceleration;
				if (vel < 0) {
					velocityY = 0;
				}
			} else {
				acceleration = -closeAcceleration;
				if (vel > 0)
				{
					velocityY = 0;
				}
			}
		}

		nextFrameTime = (lastFrameTime = SystemClock.uptimeMillis()) + ANIM_FRAME_DURATION;
		animating = true;
		// Any pending frames of either kind are removed, so only one frame loop runs at a time.
		animationHandler.removeMessages(MSG_ANIMATE);
		animationHandler.removeMessages(MSG_ANIMATE_REVEAL);
		animationHandler.sendMessageAtTime(
				animationHandler.obtainMessage(MSG_ANIMATE), nextFrameTime);
		// Ends the drag: touch moves are ignored from here, and the tracker goes back to its pool.
		tracking = false;
		handleBar.toUp();
		velocityTracker.recycle();
		velocityTracker = null;
	}

	/**
	 * Because displayMetrics is stored in portrait order, the landscape panel height is the short
	 * side, widthPixels.
	 */
	final void onConfigChanged(Configuration config) {
		if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			containerParams.height=displayMetrics.widthPixels;
		} else {
			containerParams.height= displayMetrics.heightPixels;
		}
		try{
			windowManager.updateViewLayout(expandedContentView, containerParams);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Touches from the local status bar never use the remote exception to the start region.
	 */
	@Override
	public final boolean handleTouch(MotionEvent event) {
		return handleTouchWithState(event, false);
	}

	/**
	 * Always returns false, so the event still reaches other listeners. When the custom panel
	 * preference is off, each event instead asks the system status bar to expand.
	 */
	@Override
	public final boolean handleTouchWithState(MotionEvent event, boolean fromRemote) {
		boolean negative = true;
		int action = event.getAction();
		int statusbarHeight = StatusBarUtil.getStatusBarHeight(context);
		int statusBarExpandedHeight = 2 * statusbarHeight;
		int y = (int) event.getRawY();
		int x = (int) event.getRawX();
		boolean customPanelEnabled = PrefUtil.getBoolean2(context, "key_EXPAND_STATUS_BAR", true);
		if (!customPanelEnabled) {
			// only the system status bar may be expanded
			expandRequested = true;
			try {
				StatusBarManager statusBarManager = (StatusBarManager) context.getSystemService("statusbar");
				// Newer APIs expose expandNotificationsPanel; older ones are reached through
				// reflection.
				if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN)
				{
					statusBarManager.expandNotificationsPanel();
				}
				else
				{
					// expand() is gone from the SDK this is built against
					StatusBarManager.class.getMethod("expand").invoke(statusBarManager);
				}
			} catch (Exception e) {
				Log.e("PhoneStatusBar", "openSysExpandedView()...Exception....e"+e.getMessage());
			}
		} else if (action == MotionEvent.ACTION_DOWN) {
			boolean isPortrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
			// Height and width are swapped back for landscape, because displayMetrics is kept in
			// portrait order.
			final int height = isPortrait ? displayMetrics.heightPixels : displayMetrics.widthPixels;
			final int width = isPortrait ? displayMetrics.widthPixels : displayMetrics.heightPixels;
			if (isPortrait) {
				expandedView.getHeight();
			}
			expandedView.getLayoutParams().height = height;
			expandedView.getLayoutParams().width = width;
			if (!fullyExpanded) {
				// Chosen so that touchOffset + y equals the panel bottom at the down event. For
				// example, with a 50 px status bar and a touch at 30, the offset is 20, and a
				// finger at 400 puts the bottom at 420.
				touchOffset = statusbarHeight - y;
			} else {
				expandedView.getLocationOnScreen(locationBuffer);
				touchOffset = locationBuffer[1] + expandedView.getHeight() - y;
			}
			// Collapsed, a drag starts only within twice the status bar height from the top.
			// Expanded, it starts within that distance of the bottom; fromRemote skips both checks.
			if ((!fullyExpanded && y < statusBarExpandedHeight)
					|| (fullyExpanded && y > height - statusBarExpandedHeight)
					|| fromRemote) {
				// For example, with width 1080 and edgeSlop 20, only x from 20 up to 1059 can
				// start a drag.
				if (x >= edgeSlop && x < width - edgeSlop) {
					if (!fullyExpanded) {
						// Opening from collapsed recreates the container window before the drag
						// places it.
						addExpandedView();
					}
					startDrag(y, !fullyExpanded);
					addVelocityMovement(event);
				}
			}
		} else if (tracking) {
			addVelocityMovement(event);
			if (action == MotionEvent.ACTION_MOVE) {
				flingActive = false;
				moveToOffset(touchOffset + y);
			} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				// Units of 1000 give the velocity in pixels per second, matching the fling
				// physics.
				velocityTracker.computeCurrentVelocity(1000);

				float yVel = velocityTracker.getYVelocity();
				if (!(yVel < 0)) {
					negative = false;
				}

				float xVel = velocityTracker.getXVelocity();
				if (xVel < 0) {
					xVel = -xVel;
				}

				// The magnitude combines vertical speed with the horizontal speed, capped at
				// maxFlingVelocity, and takes its sign from the vertical part. yVel -300 and xVel
				// 400 give -500 when the cap is higher.
				float vel = (float) Math.hypot(yVel, xVel > maxFlingVelocity ? maxFlingVelocity : xVel);
				if (negative) {
					vel = -vel;
				}

				fling(touchOffset + y, vel, false);
			}
		}
		return false;
	}
}
