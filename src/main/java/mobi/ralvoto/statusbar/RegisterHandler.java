/*
 * Handler that maps message codes to ReceiverController's static register and unregister calls.
 * Other codes are ignored.
 */
package mobi.ralvoto.statusbar;

import android.os.Handler;
import android.os.Message;

/**
 * Message 1000 registers the controllers' receivers again, 1001 unregisters them.
 */
final class RegisterHandler extends Handler {

	final ReceiverController controller;

	RegisterHandler(ReceiverController controller) {
		this.controller = controller;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case ReceiverController.HANDER_REGISTER:
			ReceiverController.registerReceivers(controller);
			break;
		case ReceiverController.HANDER_UN_REGISTER:
			ReceiverController.unregisterReceivers(controller);
			break;
		default:
			break;
		}
		// The base Handler implementation does nothing, so this adds no behaviour.
		super.handleMessage(msg);
	}
}
