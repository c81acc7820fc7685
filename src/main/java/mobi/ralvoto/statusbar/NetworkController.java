/*
 * Broadcast receiver that holds the mobile, wifi and airplane state in fields and pushes it to
 * each added SignalClusterView through refreshViews. The package-visible fields serviceState,
 * signalStrength, dataState and dataNetType feed updateSignalStrength, updateDataNetType and
 * updateDataIcon, which turn them into dot counts, a type icon and a connected flag. The
 * constructor reads airplane and wifi state before it registers. registerReceiver and
 * unregisterReceiver start and stop broadcast and telephony listening together, and the
 * receiverRegistered flag turns repeated calls into no-ops.
 */
package mobi.ralvoto.statusbar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.ArrayList;

import mobi.ralvoto.statusbar.util.AirplaneModeUtils;

/**
 * Tracks the mobile signal and data type (through NetworkPhoneStateListener), wifi, airplane mode
 * and the custom operator name, and shows them on every SignalClusterView added.
 */
public class NetworkController extends BroadcastReceiver implements ControllerListener {
	private static final String TAG = "StatusBar.NetworkController";
	static final String ACTION_CUSTOM_OPERATORS = "org.ralvoto.notification.action.CUSTOM_OPERATORS";

	private final Context context;
	private final TelephonyManager telephonyManager;
	private final ConnectivityManager connectivityManager;
	private final WifiManager wifiManager;
	private final PhoneStateListener phoneStateListener;
	private final IntentFilter intentFilter;
	/**
	 * Raw list of SignalClusterView; refreshViews casts each element back.
	 */
	private final ArrayList signalClusters = new ArrayList();
	/**
	 * Set only after both registrations succeed. When an exception is thrown the flag keeps its
	 * old value, so a later call tries again.
	 */
	private boolean receiverRegistered = false;

	int dataActivity;
	/**
	 * Until telephony reports, data counts as disconnected and of unknown type, so no type icon
	 * shows.
	 */
	int dataState = TelephonyManager.DATA_DISCONNECTED;
	int dataNetType = TelephonyManager.NETWORK_TYPE_UNKNOWN;
	ServiceState serviceState;
	SignalStrength signalStrength;

	private int mobileLevel;
	private int dataTypeIconId;
	private String dataTypeName;
	private boolean dataConnected;
	private boolean wifiConnected;
	private int wifiLevel;
	private boolean airplaneMode;

	public NetworkController(Context context) {
		this.context = context;
		telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		phoneStateListener = new NetworkPhoneStateListener(this);
		intentFilter = new IntentFilter();
		intentFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);
		intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		intentFilter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
		intentFilter.addAction(ACTION_CUSTOM_OPERATORS);
		// Airplane and wifi state are read here so a cluster added straight away gets real values.
		// The mobile level stays 0 until a signal update arrives.
		updateAirplaneMode();
		updateWifiState();
		registerReceiver();
	}

	public final void addSignalCluster(SignalClusterView cluster) {
		signalClusters.add(cluster);
		// A new cluster receives the current state at once instead of waiting for the next
		// broadcast.
		refreshViews();
	}

	public final boolean hasService() {
		// A null serviceState, meaning nothing has been reported yet, counts as no service.
		return serviceState != null && serviceState.getState() == ServiceState.STATE_IN_SERVICE;
	}

	/**
	 * On CDMA the signal level is read again when the call state changes.
	 */
	final boolean needsCallStateUpdate() {
		return signalStrength != null && !signalStrength.isGsm();
	}

	/**
	 * Dots shown: the platform level (0-4) plus one while in service, none without service.
	 */
	final void updateSignalStrength() {
		if (!hasService() || signalStrength == null) {
			mobileLevel = 0;
		} else {
			// Example: a platform level of 3 while in service gives 4 dots, and a level of 0 still
			// gives 1 dot.
			mobileLevel = signalStrength.getLevel() + 1;
		}
	}

	final void updateDataNetType() {
		int[] icons;
		// Any type not listed here, including unknown, leaves both the icon and the name empty.
		switch (dataNetType) {
		case TelephonyManager.NETWORK_TYPE_GPRS:
			icons = SignalIcons.connectedGIcons;
			dataTypeName = "G";
			break;
		case TelephonyManager.NETWORK_TYPE_EDGE:
			icons = SignalIcons.connectedEIcons;
			dataTypeName = "E";
			break;
		case TelephonyManager.NETWORK_TYPE_UMTS:
		case TelephonyManager.NETWORK_TYPE_EVDO_0:
		case TelephonyManager.NETWORK_TYPE_EVDO_A:
		case TelephonyManager.NETWORK_TYPE_EVDO_B:
		case TelephonyManager.NETWORK_TYPE_EHRPD:
			icons = SignalIcons.connected3gIcons;
			dataTypeName = "3G";
			break;
		case TelephonyManager.NETWORK_TYPE_HSDPA:
		case TelephonyManager.NETWORK_TYPE_HSUPA:
		case TelephonyManager.NETWORK_TYPE_HSPA:
			icons = SignalIcons.connectedHIcons;
			dataTypeName = "H";
			break;
		case TelephonyManager.NETWORK_TYPE_HSPAP:
			icons = SignalIcons.connectedHaddIcons;
			dataTypeName = "H+";
			break;
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_1xRTT:
			icons = SignalIcons.connected1xIcons;
			dataTypeName = "1X";
			break;
		case TelephonyManager.NETWORK_TYPE_LTE:
			icons = SignalIcons.connectedLteIcons;
			dataTypeName = "LTE";
			break;
		default:
			icons = null;
			dataTypeName = null;
			break;
		}
		// Only the first entry of the chosen array is used; 0 means there is no type icon.
		dataTypeIconId = icons == null ? 0 : icons[0];
	}

	final void updateDataIcon() {
		// Only DATA_CONNECTED counts; the connecting and suspended states show no type.
		dataConnected = dataState == TelephonyManager.DATA_CONNECTED;
	}

	final void refreshViews() {
		for (int i = 0; i < signalClusters.size(); i++) {
			SignalClusterView cluster = (SignalClusterView) signalClusters.get(i);
			// The wifi icon id is passed as 0 with no description, so the cluster works from the
			// connected flag and the level alone.
			cluster.setWifiIndicators(wifiConnected, wifiLevel, 0, null);
			// The mobile indicator is always enabled; the type icon and name are passed only while
			// data is connected.
			cluster.setMobileDataIndicators(true, mobileLevel, dataConnected ? dataTypeIconId : 0,
					dataConnected ? dataTypeName : null, null, null);
			cluster.setIsAirplaneMode(airplaneMode);
			cluster.updateResources();
		}
	}

	private void updateAirplaneMode() {
		airplaneMode = AirplaneModeUtils.getAirplaneModeOn(context.getContentResolver()) != 0;
	}

	/**
	 * Wifi shows 1 to 3 arcs while connected.
	 */
	private void updateWifiState() {
		NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		wifiConnected = info != null && info.isConnected();
		// calculateSignalLevel with 3 levels returns 0 to 2. Example: a strong RSSI gives 2, and
		// adding 1 gives 3 arcs. When disconnected, the RSSI is not read.
		wifiLevel = wifiConnected ? WifiManager.calculateSignalLevel(wifiManager.getConnectionInfo().getRssi(), 3) + 1 : 0;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();
		if (Intent.ACTION_AIRPLANE_MODE_CHANGED.equals(action)) {
			updateAirplaneMode();
		} else if (!ACTION_CUSTOM_OPERATORS.equals(action)) {
			updateWifiState();
		}
		// The custom operator name is read again by the clusters' updateResources.
		refreshViews();
	}

	/**
	 * Power changes do not affect the network display.
	 */
	@Override
	public void onPowerConnected(boolean powerConnected) {
	}

	@Override
	public void registerReceiver() {
		if (!receiverRegistered) {
			try {
				context.registerReceiver(this, intentFilter);
				// Telephony callbacks start together with the broadcasts, so both sources are
				// always on or off as a pair.
				telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_SERVICE_STATE
						| PhoneStateListener.LISTEN_SIGNAL_STRENGTHS | PhoneStateListener.LISTEN_CALL_STATE
						| PhoneStateListener.LISTEN_DATA_CONNECTION_STATE | PhoneStateListener.LISTEN_DATA_ACTIVITY);
				receiverRegistered = true;
			} catch (Exception e) {
				Log.e(TAG, "registerReceiver() Exception :e=" + e.getMessage());
			}
		}
	}

	@Override
	public void unregisterReceiver() {
		if (receiverRegistered) {
			try {
				context.unregisterReceiver(this);
				// LISTEN_NONE stops every telephony callback the listener had.
				telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
				receiverRegistered = false;
			} catch (Exception e) {
				Log.e(TAG, "unregisterReceiver() Exception :e=" + e.getMessage());
			}
		}
	}

	/**
	 * Nothing here depends on the notification background.
	 */
	@Override
	public void refreshNotiBg() {
	}
}
