package mobi.ralvoto.statusbar;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Closes the expanded panel when a call rings, so the call screen is not covered.
 */
final class SignalStrengthListener extends PhoneStateListener {

	final ReceiverController controller;

	SignalStrengthListener(ReceiverController controller) {
		this.controller = controller;
	}

	@Override
	public final void onCallStateChanged(int state, String incomingNumber) {
		if (state == TelephonyManager.CALL_STATE_RINGING && controller.callback != null) {
			controller.callback.onExpand();
		}
	}
}
