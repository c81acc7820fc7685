/*
 * Stores the blur effect switch as a boolean preference that defaults to off, and broadcasts the
 * background refresh action after every change.
 */
package mobi.ralvoto.notifications.settings.settingcb;

import android.content.Context;
import android.content.Intent;

import cn.belrotor.ioslikeui.cb.SwitchSettingCb;

import org.ralvoto.uihelper.util.PrefUtil;

public class SettingsBlurOpenSwitchCb extends SwitchSettingCb {
    @Override
    protected final boolean isSwitchOn(Context context) {
        return PrefUtil.getBoolean2(context, "key_blur_effect", false);
    }

    @Override
    protected final void onSwitchChanged(Context context, Boolean state) {
        PrefUtil.putBoolean(context, "key_blur_effect", state);
        // Broadcast after the write, so receivers that refresh the expanded status bar background
        // read the new blur setting.
        Intent intent = new Intent("org.ralvoto.notification.action.REFRESH_EXPAND_STATUSBAR_BG");
        context.sendBroadcast(intent);

    }
}
