/*
 * Saves the status bar battery switch as a boolean preference that defaults to off, then shows or
 * hides the battery text through the status bar manager.
 */
package mobi.ralvoto.notifications.settings.settingcb;

import android.content.Context;
import android.util.Log;
import android.view.View;

import cn.belrotor.ioslikeui.cb.SwitchSettingCb;

import mobi.ralvoto.statusbar.StatusBarManager2;

import org.ralvoto.uihelper.util.PrefUtil;

public class StatusBarBatterySwitchCb extends SwitchSettingCb {

    @Override
    protected final boolean isSwitchOn(Context context) {
        return PrefUtil.getBoolean2(context, "key_STATUS_BAR_BATTERY", false);
    }

    @Override
    protected final void onSwitchChanged(Context context, Boolean state) {
        PrefUtil.putBoolean(context, "key_STATUS_BAR_BATTERY", state);
        // The preference is already written by this point, so if this call throws, the exception
        // is only logged and the saved state stays even though the view is not updated.
        try {
            StatusBarManager2.getInstance(context).setBatteryTextVisibility(state ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            Log.e("error", "+++++++++++++++++++StatusBarBatterySwitchCb()... e:" + e.getMessage());
        }

    }
}
