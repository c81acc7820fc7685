/*
 * Delivers delayed background-update messages back to StatusBarBackgroundHelper on the handler's
 * thread, with the package name carried in obj.
 */
package mobi.ralvoto.notifications.statusbar;

import android.os.Handler;
import android.os.Message;

final class StatusBarHandler extends Handler {

    final StatusBarBackgroundHelper owner;

    StatusBarHandler(StatusBarBackgroundHelper helper) {
        owner = helper;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
        // obj carries the package name.
        case StatusBarBackgroundHelper.MSG_UPDATE_BG_FOR_LAUNCHER: // update background for launcher
            // Re-enters updateBackground, which may schedule this same message again.
            owner.updateBackground((String)msg.obj);
            break;
        default:
            break;
        }
        super.handleMessage(msg);
    }
}
