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
 * Process-wide singleton that wires the main status bar view to shared network, battery and policy
 * controllers. Extra views made by createStatusBarView share those controllers.
 */
public final class StatusBarManager2 {

	private static StatusBarManager2 instance;
	private final Context appContext;

	private StatusBarManager2(Context context) {
		this.appContext = context;
	}

	/**
	 * The context from the first call is kept. Later calls ignore their argument but still reject
	 * null.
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
	RemoteCallback remoteCallback;
	private PhoneStatusBarView statusBarView;
	private int statusBarHeight;
	private RemoteReceiver remoteReceiver;
	final List statusBarViews = new ArrayList();
	private Typeface typeface;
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

	/**
	 * Inflates a new bar on each call. initStatusBar(false) runs first if needed, so the
	 * controllers exist before registration.
	 */
	public final PhoneStatusBarView createStatusBarView(ViewGroup viewgroup) {
		if (statusBarView == null) {
			initStatusBar(false);
		}
		PhoneStatusBarView phonestatusbarview = (PhoneStatusBarView) View.inflate(appContext.getApplicationContext(),
				R.layout.status_bar, null);
		phonestatusbarview.barHeight = statusBarHeight;
		phonestatusbarview.passThrough = true;
		SignalClusterView signalclusterview = (SignalClusterView) phonestatusbarview.findViewById(R.id.signal_cluster);
		networkController.addSignalCluster(signalclusterview);
		signalclusterview.setNetworkController(networkController);
		batteryController.addBatteryListener(phonestatusbarview);
		batteryController.addTimeListener(phonestatusbarview);
		statusBarPolicy.addStatusBarView(phonestatusbarview);
		if (viewgroup != null) {
			viewgroup.removeAllViews();
			// Replaces the container's children, at full width and the status bar height.
			viewgroup.addView(phonestatusbarview, ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
		}
		statusBarViews.add(phonestatusbarview);
		// Applied only if setTypeface has already loaded a font.
		if (typeface != null) {
			((TextView) phonestatusbarview.findViewById(R.id.battery_text)).setTypeface(typeface);
			((TextView) phonestatusbarview.findViewById(R.id.clock)).setTypeface(typeface);
			((TextView) phonestatusbarview.findViewById(R.id.operator_name)).setTypeface(typeface);
			((TextView) phonestatusbarview.findViewById(R.id.mobile_type)).setTypeface(typeface);
		}
		return phonestatusbarview;
	}

	/**
	 * i is a View visibility. When insets are tracked, 0 (VISIBLE) becomes true. Requires
	 * initStatusBar first.
	 */
	public final void setBatteryTextVisibility(int i) {
		if (statusBarView.trackWindowInsets) {
			boolean flag = false;
			if (i == 0) {
				flag = true;
			}
			statusBarView.setBatteryTextVisibility(flag);
		} else {
			getBatteryTextView().setVisibility(i);
		}
		for (int j = 0, size = statusBarViews.size(); j < size; j++) {
			((PhoneStatusBarView) statusBarViews.get(j)).setBatteryTextVisibility(i);
		}

		if (remoteCallback != null) {
			remoteCallback.refresh();
		}
	}

	public final void setTypeface(String s) {
		Typeface typeface1;
		try {
			// If the asset cannot be loaded, the typeface is null, which TextView treats as the
			// default font. Later bars then skip the typeface step.
			typeface1 = Typeface.createFromAsset(appContext.getApplicationContext().getAssets(), s);
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("msg", " exception e=" + e.getMessage());
			typeface1 = null;
		}
		typeface = typeface1;
		getBatteryTextView().setTypeface(typeface1);
		if (clockView == null) {
			clockView = (TextView) statusBarView.findViewById(R.id.clock);
		}
		clockView.setTypeface(typeface1);
		if (operatorNameView == null) {
			operatorNameView = (TextView) statusBarView.findViewById(R.id.operator_name);
		}
		operatorNameView.setTypeface(typeface1);
		if (mobileTypeView == null) {
			mobileTypeView = (TextView) statusBarView.findViewById(R.id.mobile_type);
		}
		mobileTypeView.setTypeface(typeface1);
	}

	/**
	 * Hands statusBarView to RemoteManager, so initStatusBar should run first.
	 */
	public final void startRemoteReceiver(TouchListener touchlistener) {
		RemoteManager remotemanager = RemoteManager.getInstance(appContext);
		remoteCallback = remotemanager.getRemoteCallback();
		remotemanager.setStatusBarView(statusBarView);
		if (remoteReceiver != null) {
			remoteReceiver.setTouchListener(touchlistener);
			return;
		}
		remoteReceiver = new RemoteReceiver(appContext);
		remoteReceiver.setTouchListener(touchlistener);
		remoteReceiver.start();
	}

	/**
	 * A second call reuses the existing receiver and swaps its callback. Listeners keep
	 * accumulating, one per call.
	 */
	public final void initReceiver(ControllerListener controllerlistener, TouchListener touchlistener) {
		if (receiverController == null) {
			receiverController = new ReceiverController(appContext, touchlistener);
		} else {
			receiverController.setCallback(touchlistener);
		}
		receiverController.addListener(controllerlistener);
	}

	/**
	 * Runs only once; flag is ignored on later calls.
	 */
	public final void initStatusBar(boolean flag) {
		if (statusBarView == null) {
			statusBarView = (PhoneStatusBarView) View.inflate(appContext.getApplicationContext(), R.layout.status_bar,
					null);
			Context context = appContext;
			// Looks up the platform dimen; 0 means it is absent. The fallback is 25dp rounded:
			// density 2.0 gives 50.5, truncated to 50 px, and density 1.5 gives 38 px.
			int i = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
			if (i == 0) {
				statusBarHeight = (int) ((25F * context.getResources().getDisplayMetrics().density) + 0.5F);
			} else {
				statusBarHeight = Resources.getSystem().getDimensionPixelSize(i);
			}
			statusBarView.barHeight = statusBarHeight;
			statusBarView.trackWindowInsets = flag;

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
			statusBarPolicy.trackWindowInsets = flag;

			receiverController = new ReceiverController(appContext);

			// The receiver feeds broadcasts to all three controllers.
			receiverController.addListener(networkController);
			receiverController.addListener(batteryController);
			receiverController.addListener(statusBarPolicy);
			// The battery text callback is installed only when insets are tracked.
			if (flag) {
				statusBarView.setBatteryTextCallback(new StatusBarBatteryTextCallback(this));
			}
		}
	}

	public final BatteryController getBatteryController() {
		return batteryController;
	}

	public final void setStatusBar(TouchListener touchlistener) {
		statusBarView.setStatusBar(touchlistener);
	}

	public final StatusBarPolicy getStatusBarPolicy() {
		return statusBarPolicy;
	}

	public final PhoneStatusBarView getStatusBarView() {
		return statusBarView;
	}

}
