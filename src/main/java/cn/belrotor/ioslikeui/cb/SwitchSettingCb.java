package cn.belrotor.ioslikeui.cb;

import android.content.Context;

import cn.belrotor.ioslikeui.CommonSettingInfo;

/**
 * Callback of a switch row: its value is the switch state, and a toggle hands the new state over.
 */
public abstract class SwitchSettingCb implements CommonSettingInfo.SettingCallback {

    protected abstract boolean isSwitchOn(Context context);

    protected abstract void onSwitchChanged(Context context, Boolean state);

    @Override
    public Object getValue(Context context, CommonSettingInfo info) {
        return isSwitchOn(context);
    }

    @Override
    public void updateStatus(Context context, CommonSettingInfo info, Object value) {
    }

    @Override
    public void onClick(Context context, CommonSettingInfo info, Object value) {
        onSwitchChanged(context, (Boolean) value);
    }
}
