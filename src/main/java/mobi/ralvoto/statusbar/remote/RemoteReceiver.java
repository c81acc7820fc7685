package mobi.ralvoto.statusbar.remote;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.MotionEvent;

import mobi.ralvoto.statusbar.TouchListener;

/**
 * Receives the touch events that a status bar shown by a remote host sends out (extra
 * "TouchEvent") and hands them to the touch listener as remote touches.
 */
public final class RemoteReceiver extends BroadcastReceiver {
	static final String ACTION_REMOTE_TOUCHEVENT = "mobi.ralvoto.launcher.plugin.notifications.RECIVER_REMOTE_TOUCHEVENT";

	private final Context context;
	private TouchListener touchListener;

	public RemoteReceiver(Context context) {
		this.context = context;
	}

	public final void setTouchListener(TouchListener listener) {
		touchListener = listener;
	}

	public final void start() {
		context.registerReceiver(this, new IntentFilter(ACTION_REMOTE_TOUCHEVENT));
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		MotionEvent event = intent.getParcelableExtra("TouchEvent");
		if (event != null && touchListener != null) {
			touchListener.handleTouchWithState(event, true);
		}
	}
}
