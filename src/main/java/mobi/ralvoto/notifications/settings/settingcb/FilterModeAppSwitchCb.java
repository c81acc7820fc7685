/*
 * Binds a settings switch to the App's filter-mode flag: the state is read from the App, and each
 * toggle sets the flag and calls saveToProvider.
 */
package mobi.ralvoto.notifications.settings.settingcb;

import android.content.Context;
import android.util.Log;

import mobi.ralvoto.notifications.config.App;

public class FilterModeAppSwitchCb extends AppSwitchSettingCb {

    private static final String TAG = "FilterModeAppSwitchCb";

    /**
     * Null until setApp runs, so neither switch method may be called before it.
     */
    App app;

    @Override
    protected final boolean isSwitchOn(Context context) {
        return app.isFilterMode();
    }

    @Override
    protected final void onSwitchChanged(Context context, Boolean state) {
        Log.v(TAG, "toggle ==================  b = " + state);
        app.setFilterMode(state);
        app.saveToProvider();
    }

    @Override
    public void setApp(App app) {
        this.app = app;
    }
}
