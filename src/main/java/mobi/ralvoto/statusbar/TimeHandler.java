package mobi.ralvoto.statusbar;

import android.os.Handler;
import android.os.Message;

/**
 * WHAT_UPDATE_TIME refreshes the clock text when the minute has changed.
 */
final class TimeHandler extends Handler {

	final BatteryController controller;

	TimeHandler(BatteryController controller) {
		this.controller = controller;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == BatteryController.WHAT_UPDATE_TIME) {
			BatteryController.refreshTimeIfChanged(controller);
		}
		super.handleMessage(msg);
	}
}
