/*
 * Handles taps on the About screen's rows. It reads the tapped SettingInfo's id and runs the
 * matching action on the owning AboutUsActivity: an update check, sharing, viewAppPage for
 * feedback, a manual licence check, the more-apps page, build info, the guide screen or a web
 * page. Ids are compared case-insensitively, and an id that matches no branch does nothing. The
 * version row relies on the activity's clickTimes array to count rapid repeated taps.
 */
package mobi.ralvoto.notifications.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

import cn.belrotor.ioslikeui.SettingInfo;

import mobi.ralvoto.guide.Guide_Activity;
import mobi.ralvoto.licence.AppLifeCycleManager;

import org.ralvoto.analytics.AnalyticsUpdater;

final class AboutUsItemListener implements AdapterView.OnItemClickListener {

	final AboutUsActivity activity;
	
	AboutUsItemListener(AboutUsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter's items must be SettingInfo objects; their id, not the row position, chooses
		// the action.
		SettingInfo item = (SettingInfo) parent.getItemAtPosition(position);
		String itemId = item.getId();
		
		if ("update".equalsIgnoreCase(itemId)) {
			// 检查升级
			AnalyticsUpdater updater = new AnalyticsUpdater(activity);
			updater.cancel();
			updater.startAsyncCheck();
		} else if ("share".equalsIgnoreCase(itemId)) {
			activity.shareApp();
		} else if ("feedback".equalsIgnoreCase(itemId)) {
			activity.viewAppPage();
		} else if ("validation".equalsIgnoreCase(itemId)) {
			// 检测是否正版
			AppLifeCycleManager.getInstance(activity.getApplicationContext()).triggerManualCheck();
		} else if ("more_ralvoto_apps".equalsIgnoreCase(itemId)) {
			// More RALVOTO apps
			new AnalyticsUpdater(activity).openAboutPage();
		} else if ("version".equalsIgnoreCase(itemId)) {
			// Shifts the tap history left by one, which drops the oldest entry, and stores this
			// tap's uptime in the last slot. The array therefore holds the times of the latest N
			// taps, where N is its length.
			System.arraycopy(activity.clickTimes, 1, activity.clickTimes, 0,
					activity.clickTimes.length - 1);
			activity.clickTimes[activity.clickTimes.length - 1] = SystemClock
					.uptimeMillis();
			// Build info appears only when the oldest of those N taps was at most 500 ms ago. With
			// N = 5 and taps at 1000, 1100, 1200, 1300 and 1400 ms, the check 1000 >= 1400 - 500
			// passes.
			if (activity.clickTimes[0] >= SystemClock.uptimeMillis() - 500) {
				activity.showBuildInfo();
			}
		} else if ("user_guide".equalsIgnoreCase(itemId)) {
			Intent i = new Intent(activity, Guide_Activity.class);
			activity.startActivity(i);
		} else if ("copyright".equalsIgnoreCase(itemId)) {
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			intent.setData(Uri.parse("http://downloads.example"));
			// Starting a VIEW intent throws ActivityNotFoundException when no app can handle it.
			// The catch prints the error so the tap cannot crash the screen.
			try {
				activity.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
