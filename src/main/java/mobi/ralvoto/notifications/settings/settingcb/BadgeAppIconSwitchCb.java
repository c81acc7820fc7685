/*
 * Binds a settings switch to the App's launcher-visibility flag: the switch state is read from the
 * App, and each toggle writes the new state back and calls saveToProvider.
 */
package mobi.ralvoto.notifications.settings.settingcb;

import android.content.Context;
import android.util.Log;

import mobi.ralvoto.notifications.config.App;

public class BadgeAppIconSwitchCb extends AppSwitchSettingCb {

    private static final String TAG = "BadgeAppIconSwitchCb";

    /**
     * Null until setApp runs, so isSwitchOn and onSwitchChanged must only be called after it.
     */
    App app;

    @Override
    protected final boolean isSwitchOn(Context context) {
        return app.isShowInLauncher();
    }

    @Override
    protected final void onSwitchChanged(Context context, Boolean state) {
        Log.v(TAG, "toggle ==================  b = " + state);
        app.setShowInLauncher(state);
        app.saveToProvider();
    }

    @Override
    public void setApp(App app) {
        this.app = app;
    }
}
