/*
 * Reacts to a broadcast by reloading the ExpandStatusBarBgSetting screen's rows from the array
 * resource. The rows are rebuilt in one of two ways, chosen by whether a custom expanded status
 * bar background is set. A refresh broadcast then goes out. It writes directly into the setting
 * activity's list fields.
 */
package mobi.ralvoto.notifications.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import mobi.ralvoto.notifications.R;

import org.ralvoto.uihelper.util.PrefUtil;

final class ExpandStatusBarBgReceiver extends BroadcastReceiver {

	final ExpandStatusBarBgSetting setting;
	
	ExpandStatusBarBgReceiver(ExpandStatusBarBgSetting setting) {
		this.setting = setting;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Reloads the list before either branch, because genListView below builds rows from this
		// list.
		setting.settingInfoList = setting.settingsController
				.getSettingInfoList(R.array.ExpandStatusBarBgSetting);
		// The flag defaults to false, so with no stored value the refreshSettingsList path is
		// taken.
		boolean isCurrentSet = PrefUtil.getBoolean2(setting.getApplicationContext(),
				"key_CUSTOM_EXPAND_STATUS_BAR_BG", false);
		if (!isCurrentSet) {
			setting.refreshSettingsList();
		} else {
			setting.listContainer.genListView(setting.settingInfoList);
		}
		setting.sendRefreshBroadcast();
	}

}
