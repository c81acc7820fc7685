/*
 * Forwards the local picture button's click to the owning callback, which opens the system image
 * chooser.
 */
package mobi.ralvoto.notifications.settings.settingcb;

import android.view.View;

final class PickLocalPicClickListener implements View.OnClickListener {
    final ChooseCustomExpandStatusBarBgCb cb;

    PickLocalPicClickListener(ChooseCustomExpandStatusBarBgCb cb) {
        this.cb = cb;
    }

    @Override
    public final void onClick(View v) {
        cb.startSelectLocalPic();
    }
}
