package mobi.ralvoto.statusbar;

final class StatusBarBatteryTextCallback implements BatteryTextCallback {

	StatusBarBatteryTextCallback(StatusBarManager2 statusbarmanager) {
		statusBarManager = statusbarmanager;
	}

	/**
	 * Hides the battery text (8 is View.GONE) on every view in statusBarViews, then refreshes the
	 * remote side if connected.
	 */
	@Override
	public final void onBatteryTextHidden() {
		int j = statusBarManager.statusBarViews.size();
		for (int i = 0; i < j; i++) {
			((PhoneStatusBarView) statusBarManager.statusBarViews.get(i)).setBatteryTextVisibility(8);
		}

		if (statusBarManager.remoteCallback != null) {
			statusBarManager.remoteCallback.refresh();
		}
	}

	private final StatusBarManager2 statusBarManager;
}
