package mobi.ralvoto.statusbar;

import android.os.Handler;
import android.os.Message;

/**
 * Runs the delayed width check (MSG_HANDLE_STATUSBAR_ICONS_WIDTHS) of its status bar view.
 */
final class BatteryTextHandler extends Handler {

	final PhoneStatusBarView view;

	BatteryTextHandler(PhoneStatusBarView view) {
		this.view = view;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == PhoneStatusBarView.MSG_HANDLE_STATUSBAR_ICONS_WIDTHS) {
			PhoneStatusBarView.handleStatusBarIconsWidths(view);
		}
		super.handleMessage(msg);
	}
}
