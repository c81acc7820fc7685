package mobi.ralvoto.statusbar.remote;

import android.content.Context;

import mobi.ralvoto.statusbar.PhoneStatusBarView;

/**
 * Process-wide holder of the status bar view for a remote host (a launcher). The host is outside
 * this app and no channel to it is named here, so refresh redraws the held view.
 */
public final class RemoteManager implements RemoteCallback {

	private static RemoteManager instance;
	private PhoneStatusBarView statusBarView;

	private RemoteManager() {
	}

	public static RemoteManager getInstance(Context context) {
		if (instance == null) {
			instance = new RemoteManager();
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
