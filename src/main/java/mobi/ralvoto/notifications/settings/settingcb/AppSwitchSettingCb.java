/*
 * Abstract switch callback whose subclasses read and write one App record, which they receive
 * through setApp.
 */
package mobi.ralvoto.notifications.settings.settingcb;

import cn.belrotor.ioslikeui.cb.SwitchSettingCb;

import mobi.ralvoto.notifications.config.App;

public abstract class AppSwitchSettingCb extends SwitchSettingCb {
    public abstract void setApp(App app);
}
