/*
 * Passes telephony callbacks into a NetworkController. Each callback writes the raw value into the
 * controller's package-visible fields, calls the update methods that recompute the affected parts,
 * and calls refreshViews last. The order matters: fields are set before the update methods run,
 * and views redraw only after every update. A call-state change does nothing unless the
 * controller's needsCallStateUpdate returns true.
 */
package mobi.ralvoto.statusbar;

import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;

final class NetworkPhoneStateListener extends PhoneStateListener {

	NetworkPhoneStateListener(NetworkController controller) {
		networkController = controller;
	}

	@Override
	public final void onCallStateChanged(int state, String incomingNumber) {
		if (networkController.needsCallStateUpdate()) {
			networkController.updateSignalStrength();
			networkController.refreshViews();
		}
	}

	@Override
	public final void onDataActivity(int direction) {
		// The direction is stored before updateDataIcon runs, so the icon is rebuilt from the new
		// value.
		networkController.dataActivity = direction;
		networkController.updateDataIcon();
		networkController.refreshViews();
	}

	@Override
	public final void onDataConnectionStateChanged(int state, int networkType) {
		networkController.dataState = state;
		networkController.dataNetType = networkType;
		networkController.updateDataNetType();
		networkController.updateDataIcon();
		networkController.refreshViews();
	}

	@Override
	public final void onServiceStateChanged(ServiceState serviceState) {
		// A service change updates signal, network type and data icon, in that order, before one
		// redraw.
		networkController.serviceState = serviceState;
		networkController.updateSignalStrength();
		networkController.updateDataNetType();
		networkController.updateDataIcon();
		networkController.refreshViews();
	}

	@Override
	public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
		networkController.signalStrength = signalStrength;
		networkController.updateSignalStrength();
		networkController.refreshViews();
	}

	/**
	 * The one controller whose fields every callback writes directly.
	 */
	private final NetworkController networkController;
}
