package mobi.ralvoto.statusbar;

import java.util.TimerTask;

/**
 * Runs on the Timer thread and hands the clock refresh to the controller's handler (WHAT_UPDATE_TIME).
 */
final class TimeRefreshTask extends TimerTask {

	final BatteryController controller;

	TimeRefreshTask(BatteryController controller) {
		this.controller = controller;
	}

	@Override
	public final void run() {
		controller.timeHandler.sendEmptyMessage(BatteryController.WHAT_UPDATE_TIME);
	}
}
