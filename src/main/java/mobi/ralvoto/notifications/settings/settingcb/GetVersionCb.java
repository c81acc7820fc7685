/*
 * Supplies the version name of the app's own package as the setting row's value, while updating
 * and clicking do nothing.
 */
package mobi.ralvoto.notifications.settings.settingcb;

import android.content.Context;

import cn.belrotor.ioslikeui.CommonSettingInfo;

import org.ralvoto.uihelper.util.AppVersionUtil;

public class GetVersionCb implements CommonSettingInfo.SettingCallback {
    @Override
    public Object getValue(Context context, CommonSettingInfo commonSettingInfo) {
        // The lookup uses the context's package name, so the value belongs to whichever package
        // hosts this code.
        return AppVersionUtil.getVersionName(context, context.getPackageName());
    }

    @Override
    public void updateStatus(Context context, CommonSettingInfo commonSettingInfo, Object o) {

    }

    @Override
    public void onClick(Context context, CommonSettingInfo commonSettingInfo, Object o) {
        return;
    }
}
