package mobi.ralvoto.statusbar;

import android.view.View;

/**
 * Hides the bar while the system status bar is hidden (full screen) and shows it again after.
 */
final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {

	final PhoneStatusBarView view;

	SystemUiVisibilityListener(PhoneStatusBarView view) {
		this.view = view;
	}

	@Override
	public final void onSystemUiVisibilityChange(int visibility) {
		view.setVisibility((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0 ? View.GONE : View.VISIBLE);
	}
}
