package mobi.ralvoto.statusbar.remote;

import android.content.Context;

import mobi.ralvoto.statusbar.PhoneStatusBarView;

/**
 * Process-wide holder of the status bar view that a remote host (a launcher) shows. The host
 * itself is outside this app; refresh redraws the held view so the host picks up the change.
 */
public final class RemoteManager implements RemoteCallback {

	private static RemoteManager instance;
	private final Context context;
	private PhoneStatusBarView statusBarView;

	private RemoteManager(Context context) {
		this.context = context;
	}

	public static RemoteManager getInstance(Context context) {
		if (instance == null) {
			instance = new RemoteManager(context.getApplicationContext());
		}
		return instance;
	}

	public final RemoteCallback getRemoteCallback() {
		return this;
	}

	public final void setStatusBarView(PhoneStatusBarView view) {
		statusBarView = view;
	}

	@Override
	public final void refresh() {
		if (statusBarView != null) {
			statusBarView.postInvalidate();
		}
	}
}
