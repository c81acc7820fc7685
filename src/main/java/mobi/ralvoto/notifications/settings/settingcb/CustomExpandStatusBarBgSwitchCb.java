/*
 * Stores the custom expanded status bar background switch as a boolean preference that defaults to
 * off, and broadcasts a refresh action after each change.
 */
package mobi.ralvoto.notifications.settings.settingcb;

import android.content.Context;
import android.content.Intent;

import cn.belrotor.ioslikeui.cb.SwitchSettingCb;

import org.ralvoto.uihelper.util.PrefUtil;

/**
 * Whether show custom status bar background in notification screen
 *
 */
public class CustomExpandStatusBarBgSwitchCb extends SwitchSettingCb {
    @Override
    protected final boolean isSwitchOn(Context context) {
        return PrefUtil.getBoolean2(context, "key_CUSTOM_EXPAND_STATUS_BAR_BG", false);
    }

    @Override
    protected final void onSwitchChanged(Context context, Boolean state) {
        PrefUtil.putBoolean(context, "key_CUSTOM_EXPAND_STATUS_BAR_BG", state);
        // Sent after the preference is written, so receivers of this action that refresh the
        // background setting UI read the new value.
        Intent intent = new Intent("org.ralvoto.notification.action.REFRESH_EXPAND_STATUSBAR_BG_SETTING_UI");
        context.sendBroadcast(intent);
    }
}
