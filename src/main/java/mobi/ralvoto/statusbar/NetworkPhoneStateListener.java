package mobi.ralvoto.statusbar;

import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;

/**
 * Copies telephony callbacks into NetworkController fields, runs its update steps, and ends each
 * handler with refreshViews so the change shows.
 */
final class NetworkPhoneStateListener extends PhoneStateListener {

	NetworkPhoneStateListener(NetworkController networkcontroller) {
		networkController = networkcontroller;
	}

	@Override
	public final void onCallStateChanged(int i, String s) {
		// Call state changes are applied only when the controller reports that it needs them.
		if (networkController.needsCallStateUpdate()) {
			networkController.updateSignalStrength();
			networkController.refreshViews();
		}
	}

	@Override
	public final void onDataActivity(int i) {
		networkController.dataActivity = i;
		networkController.updateDataIcon();
		networkController.refreshViews();
	}

	@Override
	public final void onDataConnectionStateChanged(int i, int j) {
		// The new state is stored on the controller before the update calls run. updateDataNetType
		// runs before updateDataIcon here, as in onServiceStateChanged.
		networkController.dataState = i;
		networkController.dataNetType = j;
		networkController.updateDataNetType();
		networkController.updateDataIcon();
		networkController.refreshViews();
	}

	@Override
	public final void onServiceStateChanged(ServiceState servicestate) {
		networkController.serviceState = servicestate;
		networkController.updateSignalStrength();
		networkController.updateDataNetType();
		networkController.updateDataIcon();
		networkController.refreshViews();
	}

	@Override
	public final void onSignalStrengthsChanged(SignalStrength signalstrength) {
		networkController.signalStrength = signalstrength;
		networkController.updateSignalStrength();
		networkController.refreshViews();
	}

	private final NetworkController networkController;
}
