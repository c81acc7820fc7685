/*
 * Shows the per-application settings page for the package named by the "app" extra. It looks up
 * that App through the application's config manager, titles the page with the app label and lays
 * out three setting lists from SettingsController. Only AppSwitchSettingCb callbacks in the first
 * list receive the App, so those switches act on this package. The other two lists go into titled
 * containers as they are.
 */
package mobi.ralvoto.notifications.settings;

import android.util.Log;

import cn.belrotor.ioslikeui.AbsSettingsActivity;
import cn.belrotor.ioslikeui.CommonSettingInfo;
import cn.belrotor.ioslikeui.IosLikeListContainer;
import cn.belrotor.ioslikeui.SettingsController;

import java.util.List;

import mobi.ralvoto.notifications.NotificationApp;
import mobi.ralvoto.notifications.config.App;
import mobi.ralvoto.notifications.settings.settingcb.AppSwitchSettingCb;

public class StatusColorSettingsActivity extends AbsSettingsActivity {

	static final String TAG = "StatusColorSettingsActivity";
	private App app;

	@Override
	protected final void initViews() {
		String packageName = getIntent().getStringExtra("app");
		
		// The code expects the extra to name a package the config manager knows; a null App would
		// fail at setContext below.
		app = ((NotificationApp)getApplication()).getConfigManager().getApp(packageName);
		
		Log.v(TAG, "mApp ============= " + (app));
		
		app.setContext(getApplicationContext());
		
		setTitle(app.getLabel()+ getResources().getString(2131165893));
		final SettingsController settingsController = SettingsController.getInstance(this,
				2131427335, 2131427349);
		List settingInfoList = settingsController
				.getSettingInfoList(2131427346);
		final int size = settingInfoList.size();
		for (int i = 0; i < size; i++) {
			CommonSettingInfo commonSettingInfo = (CommonSettingInfo) settingInfoList.get(i);
			CommonSettingInfo.SettingCallback settingCb = commonSettingInfo.getOnClickCb();
			if (null != settingCb && settingCb instanceof AppSwitchSettingCb) {
				((AppSwitchSettingCb) settingCb).setApp(app);
			}
		}
		IosLikeListContainer peerContainer = new IosLikeListContainer(this);
		peerContainer.genListView(settingInfoList);
		addView(peerContainer);

		List audioSettingInfoList = settingsController.getSettingInfoList(2131427347);
		IosLikeListContainer audioContainer = new IosLikeListContainer(this);
		audioContainer.setTitle(2131165904);
		audioContainer.genListView(audioSettingInfoList);
		addView(audioContainer);

		List ligthSettingInfoList = settingsController.getSettingInfoList(2131427348);
		IosLikeListContainer lightContainer = new IosLikeListContainer(this);
		lightContainer.setTitle(2131165905);
		lightContainer.genListView(ligthSettingInfoList);
		addView(lightContainer);
	}
	
	/**
	 * Returns the App loaded in initViews, or null before initViews has run.
	 */
	public App getApp() {
		return app;
	}
}
