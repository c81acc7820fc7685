package mobi.ralvoto.statusbar;

import android.view.View;

final class StatusBarBatteryTextCallback implements BatteryTextCallback {

	StatusBarBatteryTextCallback(StatusBarManager2 manager) {
		statusBarManager = manager;
	}

	/**
	 * Hides the battery text (View.GONE) on every view in statusBarViews, then refreshes the
	 * remote side if connected.
	 */
	@Override
	public final void onBatteryTextHidden() {
		int count = statusBarManager.statusBarViews.size();
		for (int i = 0; i < count; i++) {
			((PhoneStatusBarView) statusBarManager.statusBarViews.get(i)).setBatteryTextVisibility(View.GONE);
		}

		if (statusBarManager.remoteCallback != null) {
			statusBarManager.remoteCallback.refresh();
		}
	}

	private final StatusBarManager2 statusBarManager;
}
