/*
 * Drives a settings screen built from five iOS-style list groups, each filled from an array
 * resource. initViews builds the groups and routes clicks on the first three to one shared
 * listener. It also starts an analytics check and license verification, and runs a first-run
 * handler once per app version using preference flags. refreshServiceFootText writes the
 * notification service state into the second item of the first group. It runs during setup and
 * again on every resume. showOperatorsDialog prefills an edit box with the stored or provider
 * operator name, and it hands the edited value to OperatorsSaveClickListener.
 */
package mobi.ralvoto.launcher.plugin.notificationsgpro;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.InputFilter;
import android.widget.AdapterView;
import android.widget.EditText;

import cn.belrotor.ioslikeui.AbsSettingsActivity;
import cn.belrotor.ioslikeui.IPhoneDialog;
import cn.belrotor.ioslikeui.IosLikeListContainer;
import cn.belrotor.ioslikeui.SettingInfo;
import cn.belrotor.ioslikeui.SettingsController;

import java.util.List;

import mobi.ralvoto.notifications.NotificationApp;
import mobi.ralvoto.notifications.R;
import mobi.ralvoto.notifications.service.RalvotoNotificationsService;
import mobi.ralvoto.statusbar.OperatorNameProvider;

import org.ralvoto.analytics.AnalyticsUpdater;
import org.ralvoto.uihelper.util.AppVersionUtil;
import org.ralvoto.uihelper.util.OnVersionFirstRunListener;
import org.ralvoto.uihelper.util.PrefUtil;

public class Notification7pro extends AbsSettingsActivity {

    /**
     * Each container is paired with the SettingInfo list it was generated from.
     */
    private IosLikeListContainer mainContainer = null;
    private List mainSettingInfos = null;

    private IosLikeListContainer secondContainer = null;
    private List secondSettingInfos = null;

    private IosLikeListContainer thirdContainer = null;
    private List thirdSettingInfos = null;

    private IosLikeListContainer fourthContainer = null;
    private List fourthSettingInfos = null;

    private IosLikeListContainer fifthContainer = null;
    private List fifthSettingInfos = null;

    /**
     * Cached in initViews and re-read in showOperatorsDialog whenever no stored name exists, so
     * that dialog sees the current setting.
     */
    private boolean useCustomOperatorName;
    static final String TAG = "Notification7";

    @Override
    protected final void initViews() {
        setTitle(R.string.NG_PRO_TITLE);
        enableReturnButton(true);

        SettingsController settingsController = SettingsController.getInstance(this, R.array.settings0, R.array.settings_end);
        mainContainer = new IosLikeListContainer(this);
        mainSettingInfos = settingsController.getSettingInfoList(R.array.settings0);
        // Must run after mainSettingInfos is loaded and before genListView, so the generated list
        // starts with the current status text.
        refreshServiceFootText();
        mainContainer.genListView(mainSettingInfos);
        mainContainer.setDescription(getString(R.string.setting_group_describe));
        addView(mainContainer);

        // The first three groups share itemClickListener; no click listener is set here for the
        // fourth and fifth groups.
        mainContainer.getListView().setOnItemClickListener(itemClickListener);

        secondContainer = new IosLikeListContainer(this);
        secondSettingInfos = settingsController.getSettingInfoList(R.array.settings1);
        secondContainer.genListView(secondSettingInfos);
        addView(secondContainer);

        secondContainer.getListView().setOnItemClickListener(itemClickListener);

        thirdContainer = new IosLikeListContainer(this);
        thirdSettingInfos = settingsController.getSettingInfoList(R.array.settings_additional);
        thirdContainer.genListView(thirdSettingInfos);
        thirdContainer.setDescription(getString(R.string.privacy_policy_click));
        addView(thirdContainer);

        thirdContainer.getListView().setOnItemClickListener(itemClickListener);

        fourthContainer = new IosLikeListContainer(this);
        fourthSettingInfos = settingsController.getSettingInfoList(R.array.settings2);
        fourthContainer.genListView(fourthSettingInfos);
        addView(fourthContainer);

        fifthContainer = new IosLikeListContainer(this);
        fifthSettingInfos = settingsController.getSettingInfoList(R.array.settings_menu_about);
        fifthContainer.genListView(fifthSettingInfos);
        addView(fifthContainer);

        new AnalyticsUpdater(this).startAsyncCheck();
        NotificationApp.getInstance().verifyLicense();

        useCustomOperatorName = OperatorNameProvider.isCustomNameEnabled(Notification7pro.this.getApplicationContext());

        // Run the first-run handler once per installed version
        OnVersionFirstRunListener firstRunListener = new FirstRunHandler(this);
        String packageName = getPackageName();
        int versionCode = AppVersionUtil.getVersionCode(this, packageName);
        String versionName = AppVersionUtil.getVersionName(this, packageName);
        // The install flag is only cleared here; a missing value reads as true.
        if (PrefUtil.getBoolean2(this, "key_first_install_uihelper", true)) {
            PrefUtil.putBoolean(this, "key_first_install_uihelper", false);
        }
        // For versionName "2.1" and versionCode 21 the key is "2.1_21". A missing key reads as
        // true, so onFirstRun fires once and false is then stored. An upgrade produces a new key,
        // so the handler fires again.
        String versionKey = versionName + "_" + versionCode;
        if (PrefUtil.getBoolean2(this, versionKey, true)) {
            firstRunListener.onFirstRun();
            PrefUtil.putBoolean(this, versionKey, false);
        }
    }

    private void refreshServiceFootText() {
        // Writes to index 1 of the first group, so that array resource must have at least two
        // items or get throws IndexOutOfBoundsException.
        if (RalvotoNotificationsService.isRunning()) {
            ((SettingInfo) mainSettingInfos.get(1)).setFoot(getString(R.string.setting_main_status_on));
        } else {

            ((SettingInfo) mainSettingInfos.get(1)).setFoot(getString(R.string.setting_main_status_off));

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the service state whenever the screen returns to the foreground, for example
        // after the user comes back from accessibility settings.
        refreshServiceFootText();
    }

    /**
     * Created when the activity is constructed and given a reference to this activity; one
     * instance serves all three wired groups.
     */
    private final AdapterView.OnItemClickListener itemClickListener = new SettingItemClickListener(this);

    // Opens the accessibility settings, falling back to the main settings screen
    void openAccessibilitySettings() {
        try {
            startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
        } catch (Exception e) {
            startActivity(new Intent(Settings.ACTION_SETTINGS));
            e.printStackTrace();
        }
    }

    public void showOperatorsDialog(){
        // An empty stored value under "key_CUSTOM_OPERATORS" means no custom name has been saved,
        // so the provider is asked below.
        String operatorName  = PreferenceManager.getDefaultSharedPreferences(this).getString("key_CUSTOM_OPERATORS","");
        // The null, equals and length checks all test for a missing or empty name.
        if (operatorName==null||"".equals(operatorName)||operatorName.length()<=0){
            // 默认赋值
            useCustomOperatorName = OperatorNameProvider.isCustomNameEnabled(Notification7pro.this.getApplicationContext());
               if (useCustomOperatorName){
                 operatorName = OperatorNameProvider.getCustomOperatorName(Notification7pro.this.getApplicationContext(),null).toString();
               }else{
                 operatorName = OperatorNameProvider.getDefaultOperatorName(Notification7pro.this.getApplicationContext()).toString();
               }
        }

        IPhoneDialog.BuilderEx builderEx = new IPhoneDialog.BuilderEx(this);
        builderEx.setTitle(R.string.NG_PRO_SETTING_SET_RS_OPERATOR);
        final EditText operatorNameEdit = new EditText(this);
        operatorNameEdit.setSingleLine();
        builderEx.setView(operatorNameEdit);
        // The length filter caps input at 16 characters and also cuts the prefilled text passed to
        // setText.
        final int  maxCount = 16;
        operatorNameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
        operatorNameEdit.setText(operatorName);
        // Dialog content height is three times the text size in pixels.
        builderEx.setViewHeight((int) operatorNameEdit.getTextSize()*3);
        operatorNameEdit.setFocusable(true);
        operatorNameEdit.setFocusableInTouchMode(true);
        operatorNameEdit.requestFocus();
        if (operatorName!=null)
        operatorNameEdit.setSelection(operatorName.length()>maxCount?maxCount:operatorName.length());
        // The listener receives the edit box and the original name, so it can compare the edited
        // text against the starting value.
        builderEx.setPositiveButton(R.string.action_ok, new OperatorsSaveClickListener(this,operatorNameEdit,operatorName,Notification7pro.this));
        builderEx.setNegativeButton(R.string.cancel,null).show();
        // getCurrentDialog is static and is read right after show(), so this call must stay after
        // show.
        IPhoneDialog.BuilderEx.getCurrentDialog().setCanceledOnTouchOutside(true);
    }


}
