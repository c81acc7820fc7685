/*
 * Shows the settings for one app picked by the package name in the launching intent. It loads that
 * App from the config manager and builds four iOS-style sections: the general switches, the
 * section filter, the lock screen options and the sort options. Before each list is shown, every
 * AppSwitchSettingCb in it is bound to this App, so toggles act on that app only. Only the first
 * section gets an item click listener, and the App is exposed through getApp.
 */
package mobi.ralvoto.notifications.settings;

import android.util.Log;

import cn.belrotor.ioslikeui.AbsSettingsActivity;
import cn.belrotor.ioslikeui.CommonSettingInfo;
import cn.belrotor.ioslikeui.IosLikeListContainer;
import cn.belrotor.ioslikeui.SettingsController;

import java.util.List;

import mobi.ralvoto.notifications.NotificationApp;
import mobi.ralvoto.notifications.R;
import mobi.ralvoto.notifications.config.App;
import mobi.ralvoto.notifications.settings.settingcb.AppSwitchSettingCb;

public class AppSettingsActivity extends AbsSettingsActivity {

	static final String TAG = "AppSettingsActivity";

	private App app;
	private List sectionList;
	private IosLikeListContainer sectionContainer;

	
	@Override
	protected final void initViews() {
		
		// The intent must carry the package under the key "app", and the config manager must know
		// it, because the result is dereferenced two lines below.
		String pName = getIntent().getStringExtra("app");
		app = ((NotificationApp)getApplication()).getConfigManager().getApp(pName);
		Log.v(TAG, "mApp ============= " + app);
		// Uses the application context rather than the activity, so the App does not hold on to
		// this screen.
		app.setContext(getApplicationContext());
		setTitle(app.getLabel());

        SettingsController controller = SettingsController.getInstance(this, 2131427335,
                2131427349);
        List list = controller.getSettingInfoList(R.array.settings_app_0);
        // Each AppSwitchSettingCb is handed this App so that its switch acts on this app. The same
        // pass runs over the section, keyguard and sort lists.
        for (int x = 0, count = list.size(); x < count; x++) {
            CommonSettingInfo info = (CommonSettingInfo) list.get(x);
            CommonSettingInfo.SettingCallback cb = info.getOnClickCb();
            if (null != cb && cb instanceof AppSwitchSettingCb) {
                ((AppSwitchSettingCb) cb).setApp(app);
            }
        }
        IosLikeListContainer ll = new IosLikeListContainer(this);
        ll.genListView(list);
        addView(ll);
		// Only the first list gets an item listener; clicks in the other sections rely on the
		// callbacks bound above.
		ll.getListView().setOnItemClickListener(new AppSettingsItemListener(this));
        
        // Kept in a field, unlike the lock screen and sort lists, along with its container.
        sectionList = controller.getSettingInfoList(R.array.elp_notification_settings_filter);
        for (int x = 0, count = sectionList.size(); x < count; x++) {
            CommonSettingInfo info = (CommonSettingInfo) sectionList.get(x);
            CommonSettingInfo.SettingCallback cb = info.getOnClickCb();
            if (null != cb && cb instanceof AppSwitchSettingCb) {
                ((AppSwitchSettingCb) cb).setApp(app);
            }
        }
		sectionContainer = new IosLikeListContainer(this);
		sectionContainer.setTitle(R.string.sections);
		sectionContainer.genListView(sectionList);
		addView(sectionContainer);
		
		List lockScreenList = controller.getSettingInfoList(R.array.settings_app_1);
		for (int x = 0, count = lockScreenList.size(); x < count; x++) {
			CommonSettingInfo info = (CommonSettingInfo) lockScreenList.get(x);
			CommonSettingInfo.SettingCallback cb = info.getOnClickCb();
			if (null != cb && cb instanceof AppSwitchSettingCb) {
				((AppSwitchSettingCb) cb).setApp(app);
			}
		}
		
		IosLikeListContainer lockScreenContainer = new IosLikeListContainer(this);
		// The description and title are set before genListView here, while the sort section sets
		// its description after building the list.
		lockScreenContainer.setDescription(getResources().getString(R.string.lock_screen_hint));
		lockScreenContainer.setTitle(R.string.lock_screen);
		lockScreenContainer.genListView(lockScreenList);
		addView(lockScreenContainer);
		
		 List sortList = controller.getSettingInfoList(R.array.settings_app_2);
		 for (int x = 0, count = sortList.size(); x < count; x++) {
	            CommonSettingInfo info = (CommonSettingInfo) sortList.get(x);
	            CommonSettingInfo.SettingCallback cb = info.getOnClickCb();
	            if (null != cb && cb instanceof AppSwitchSettingCb) {
	                ((AppSwitchSettingCb) cb).setApp(app);
	            }
	     }
		IosLikeListContainer sortContainer = new IosLikeListContainer(this);
		sortContainer.genListView(sortList);
		sortContainer.setDescription(getResources().getString(R.string.app_sort_hint));
		addView(sortContainer);
	}
	
	/**
	 * Returns the App loaded in initViews, or null if initViews has not run yet.
	 */
	public App getApp() {
		return app;
	}

}
