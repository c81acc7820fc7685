package mobi.ralvoto.statusbar;

import android.os.Handler;
import android.os.Message;

/**
 * Runs the delayed width check (message 1024) of its status bar view.
 */
final class BatteryTextHandler extends Handler {

	final PhoneStatusBarView view;

	BatteryTextHandler(PhoneStatusBarView view) {
		this.view = view;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 1024) {
			PhoneStatusBarView.handleStatusBarIconsWidths(view);
		}
		super.handleMessage(msg);
	}
}
