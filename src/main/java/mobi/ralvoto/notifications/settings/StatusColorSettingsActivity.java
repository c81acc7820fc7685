package mobi.ralvoto.notifications.settings;

import android.content.Intent;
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
		Intent mIntent = getIntent();
		String className = mIntent.getStringExtra("app");
		
		app = ((NotificationApp)getApplication()).getConfigManager().getApp(className);
		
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
		IosLikeListContainer IosLikeListContainer2 = new IosLikeListContainer(this);
		IosLikeListContainer2.setTitle(2131165904);
		IosLikeListContainer2.genListView(audioSettingInfoList);
		addView(IosLikeListContainer2);

		List ligthSettingInfoList = settingsController.getSettingInfoList(2131427348);
		IosLikeListContainer IosLikeListContainer3 = new IosLikeListContainer(this);
		IosLikeListContainer3.setTitle(2131165905);
		IosLikeListContainer3.genListView(ligthSettingInfoList);
		addView(IosLikeListContainer3);
	}
	
	public App getApp() {
		return app;
	}
}
