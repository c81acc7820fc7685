/*
 * Binds a settings switch to the App's StandbyField1 flag: the state is read from the App, and
 * each toggle sets the flag and calls saveToProvider.
 */
package mobi.ralvoto.notifications.settings.settingcb;

import android.content.Context;
import android.util.Log;

import mobi.ralvoto.notifications.config.App;

public class HideStausBarAppSwitchCb extends AppSwitchSettingCb {

    private static final String TAG = "NotificationAppSwitchCb";

    /**
     * Null until setApp runs, so neither switch method may be called before it.
     */
    App app;

    @Override
    protected final boolean isSwitchOn(Context context) {
        return app.isStandbyField1();
    }

    @Override
    protected final void onSwitchChanged(Context context, Boolean state) {
        Log.v(TAG, "toggle ==================  b = " + state);
        app.setStandbyField1(state);
        app.saveToProvider();
    }

    @Override
    public void setApp(App app) {
        this.app = app;
    }
}
