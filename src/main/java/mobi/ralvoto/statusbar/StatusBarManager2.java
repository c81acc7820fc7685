package mobi.ralvoto.statusbar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobi.ralvoto.statusbar.remote.RemoteCallback;
import mobi.ralvoto.statusbar.remote.RemoteManager;
import mobi.ralvoto.statusbar.remote.RemoteReceiver;
import mobi.ralvoto.notifications.R;

/**
 * Single shared object that builds the status bar. initStatusBar inflates the main
 * PhoneStatusBarView once and connects the network, battery, policy and receiver controllers to
 * it. createStatusBarView inflates more views and registers them with the same controllers.
 * Setters then pass changes to the main view, to the extra views and to the remote callback. Most
 * methods use statusBarView, so initStatusBar, or createStatusBarView which calls it, must run
 * first.
 */
public final class StatusBarManager2 {

	private static StatusBarManager2 instance;
	private final Context appContext;

	private StatusBarManager2(Context context) {
		this.appContext = context;
	}

	/**
	 * A null context throws even when the instance already exists. The context from the first call
	 * is kept, and later contexts are ignored.
	 */
	public static StatusBarManager2 getInstance(Context context) {
		if (context == null) {
			throw new NullPointerException();
		}
		if (instance == null) {
			instance = new StatusBarManager2(context);
		}
		return instance;
	}

	private NetworkController networkController;
	private SignalClusterView signalCluster;
	private BatteryController batteryController;
	private StatusBarPolicy statusBarPolicy;
	private ReceiverController receiverController;
	/**
	 * Package-visible so StatusBarBatteryTextCallback can call refresh; null until
	 * startRemoteReceiver sets it.
	 */
	RemoteCallback remoteCallback;
	private PhoneStatusBarView statusBarView;
	private int statusBarHeight;
	private RemoteReceiver remoteReceiver;
	/**
	 * Views made by createStatusBarView; the main view from initStatusBar is not in this list.
	 */
	final List statusBarViews = new ArrayList();
	/**
	 * Last font from setTypeface, applied to views created later.
	 */
	private Typeface typeface;
	/**
	 * Lookups cached from the main view only.
	 */
	private TextView batteryTextView;
	private TextView clockView;
	private TextView operatorNameView;
	private TextView mobileTypeView;

	private TextView getBatteryTextView() {
		if (batteryTextView == null) {
			batteryTextView = (TextView) statusBarView.findViewById(R.id.battery_text);
		}
		return batteryTextView;
	}

	public final NetworkController getNetworkController() {
		return networkController;
	}

	public final PhoneStatusBarView createStatusBarView(ViewGroup container) {
		if (statusBarView == null) {
			// Makes sure the shared controllers exist; if the first setup happens here,
			// trackWindowInsets is false.
			initStatusBar(false);
		}
		// Each call inflates a new view apart from the main one.
		PhoneStatusBarView view = (PhoneStatusBarView) View.inflate(appContext.getApplicationContext(),
				R.layout.status_bar, null);
		view.barHeight = statusBarHeight;
		view.passThrough = true;
		SignalClusterView cluster = (SignalClusterView) view.findViewById(R.id.signal_cluster);
		// The new view joins the same controllers, so it updates along with the main view.
		networkController.addSignalCluster(cluster);
		cluster.setNetworkController(networkController);
		batteryController.addBatteryListener(view);
		batteryController.addTimeListener(view);
		statusBarPolicy.addStatusBarView(view);
		if (container != null) {
			container.removeAllViews();
			// Replaces the container's children, at full width and the status bar height.
			container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
		}
		// Listed so that setBatteryTextVisibility and StatusBarBatteryTextCallback reach it.
		statusBarViews.add(view);
		// Applied only if setTypeface has already loaded a font.
		if (typeface != null) {
			((TextView) view.findViewById(R.id.battery_text)).setTypeface(typeface);
			((TextView) view.findViewById(R.id.clock)).setTypeface(typeface);
			((TextView) view.findViewById(R.id.operator_name)).setTypeface(typeface);
			((TextView) view.findViewById(R.id.mobile_type)).setTypeface(typeface);
		}
		return view;
	}

	/**
	 * visibility is a View visibility. When insets are tracked, View.VISIBLE becomes true.
	 * Requires initStatusBar first.
	 */
	public final void setBatteryTextVisibility(int visibility) {
		// The main view uses the boolean setter when it tracks insets, and otherwise sets the text
		// view directly; extra views always get the int setter.
		if (statusBarView.trackWindowInsets) {
			boolean visible = false;
			if (visibility == View.VISIBLE) {
				visible = true;
			}
			statusBarView.setBatteryTextVisibility(visible);
		} else {
			getBatteryTextView().setVisibility(visibility);
		}
		for (int j = 0, size = statusBarViews.size(); j < size; j++) {
			((PhoneStatusBarView) statusBarViews.get(j)).setBatteryTextVisibility(visibility);
		}

		if (remoteCallback != null) {
			remoteCallback.refresh();
		}
	}

	/**
	 * On a load failure the error is logged and null is passed to the text views. Only the main
	 * view's text views change here; extra views made earlier keep their font.
	 */
	public final void setTypeface(String assetPath) {
		Typeface loaded;
		try {
			loaded = Typeface.createFromAsset(appContext.getApplicationContext().getAssets(), assetPath);
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("msg", " exception e=" + e.getMessage());
			loaded = null;
		}
		typeface = loaded;
		getBatteryTextView().setTypeface(loaded);
		if (clockView == null) {
			clockView = (TextView) statusBarView.findViewById(R.id.clock);
		}
		clockView.setTypeface(loaded);
		if (operatorNameView == null) {
			operatorNameView = (TextView) statusBarView.findViewById(R.id.operator_name);
		}
		operatorNameView.setTypeface(loaded);
		if (mobileTypeView == null) {
			mobileTypeView = (TextView) statusBarView.findViewById(R.id.mobile_type);
		}
		mobileTypeView.setTypeface(loaded);
	}

	public final void startRemoteReceiver(TouchListener listener) {
		// Each call takes the callback again from RemoteManager and passes the main view to it.
		RemoteManager remoteManager = RemoteManager.getInstance(appContext);
		remoteCallback = remoteManager.getRemoteCallback();
		remoteManager.setStatusBarView(statusBarView);
		// The receiver is created and started only once; later calls only replace its touch
		// listener.
		if (remoteReceiver != null) {
			remoteReceiver.setTouchListener(listener);
			return;
		}
		remoteReceiver = new RemoteReceiver(appContext);
		remoteReceiver.setTouchListener(listener);
		remoteReceiver.start();
	}

	public final void initReceiver(ControllerListener controllerListener, TouchListener listener) {
		// An existing controller keeps its listeners and only gets the new touch listener.
		if (receiverController == null) {
			receiverController = new ReceiverController(appContext, listener);
		} else {
			receiverController.setCallback(listener);
		}
		receiverController.addListener(controllerListener);
	}

	/**
	 * Runs only once; trackWindowInsets is ignored on later calls.
	 */
	public final void initStatusBar(boolean trackWindowInsets) {
		if (statusBarView == null) {
			statusBarView = (PhoneStatusBarView) View.inflate(appContext.getApplicationContext(), R.layout.status_bar,
					null);
			// Height comes from the platform dimen status_bar_height; without it, 25dp is rounded
			// to pixels, for example density 2.0 gives 25*2+0.5=50.5, which becomes 50.
			int resId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
			if (resId == 0) {
				statusBarHeight = (int) ((25F * appContext.getResources().getDisplayMetrics().density) + 0.5F);
			} else {
				statusBarHeight = Resources.getSystem().getDimensionPixelSize(resId);
			}
			statusBarView.barHeight = statusBarHeight;
			statusBarView.trackWindowInsets = trackWindowInsets;

			// Controllers are built on the application context.
			networkController = new NetworkController(appContext.getApplicationContext());
			signalCluster = (SignalClusterView) statusBarView.findViewById(R.id.signal_cluster);
			networkController.addSignalCluster(signalCluster);
			signalCluster.setNetworkController(networkController);

			batteryController = new BatteryController(appContext.getApplicationContext());

			batteryController.addBatteryListener(statusBarView);
			statusBarView.setBatteryController(batteryController);
			batteryController.addTimeListener(statusBarView);

			statusBarPolicy = new StatusBarPolicy(appContext.getApplicationContext(), statusBarView);
			statusBarView.setStatusBarPolicy(statusBarPolicy);
			statusBarPolicy.trackWindowInsets = trackWindowInsets;

			// Assigned without a check, so it replaces any controller that initReceiver created
			// earlier.
			receiverController = new ReceiverController(appContext);

			receiverController.addListener(networkController);
			receiverController.addListener(batteryController);
			receiverController.addListener(statusBarPolicy);
			// The hide-battery-text callback is set only when insets are tracked.
			if (trackWindowInsets) {
				statusBarView.setBatteryTextCallback(new StatusBarBatteryTextCallback(this));
			}
		}
	}

	public final BatteryController getBatteryController() {
		return batteryController;
	}

	public final void setStatusBar(TouchListener listener) {
		// Requires initStatusBar to have run.
		statusBarView.setStatusBar(listener);
	}

	public final StatusBarPolicy getStatusBarPolicy() {
		return statusBarPolicy;
	}

	public final PhoneStatusBarView getStatusBarView() {
		return statusBarView;
	}

}
