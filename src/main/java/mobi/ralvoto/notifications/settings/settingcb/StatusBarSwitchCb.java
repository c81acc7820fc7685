/*
 * Keeps the status bar switch in a boolean preference, read with a default of on when nothing is
 * stored and overwritten on each toggle.
 */
package mobi.ralvoto.notifications.settings.settingcb;

import android.content.Context;

import cn.belrotor.ioslikeui.cb.SwitchSettingCb;

import org.ralvoto.uihelper.util.PrefUtil;

public class StatusBarSwitchCb extends SwitchSettingCb {
    @Override
    protected final boolean isSwitchOn(Context context) {
        return PrefUtil.getBoolean2(context, "key_STATUS_BAR", true);
    }

    @Override
    protected final void onSwitchChanged(Context context, Boolean state) {
        PrefUtil.putBoolean(context, "key_STATUS_BAR", state);
    }
}
