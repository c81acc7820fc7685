/*
 * Handles taps on the app settings list. The tapped SettingInfo's id is compared with the
 * localized status bar colour title, and on a match StatusColorSettingsActivity is opened. Any
 * other row is only logged.
 */
package mobi.ralvoto.notifications.settings;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import cn.belrotor.ioslikeui.SettingInfo;

import mobi.ralvoto.notifications.R;

final class AppSettingsItemListener implements AdapterView.OnItemClickListener {

	final AppSettingsActivity activity; 
	
	AppSettingsItemListener(AppSettingsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		SettingInfo item = (SettingInfo) parent.getItemAtPosition(position);
		String itemId = item.getId();
		Log.i("AppSettingsActivity", "OnItemClick item = " + itemId);
		// The id is compared with a string resource, so the match uses the current locale's title
		// text.
		if (itemId.equalsIgnoreCase(view.getResources().getString(
				R.string.pref_settings_status_bar_color_title))) {
			Intent intent = activity.getIntent();
			// setClass changes and returns the same Intent object, so the activity's own launch
			// intent, extras included, is what starts the colour screen.
			intent = intent.setClass(activity,
					StatusColorSettingsActivity.class);
			activity.startActivity(intent);
		} 
	}

}
