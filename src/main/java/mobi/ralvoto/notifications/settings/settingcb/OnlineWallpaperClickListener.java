/*
 * Handles the online wallpaper button of the background dialog. It registers a preview hook on the
 * gallery, then starts the gallery with a tag, file names and a refresh action passed as extras.
 */
package mobi.ralvoto.notifications.settings.settingcb;

import android.content.Intent;
import android.view.View;

import mobi.ralvoto.wallpaper.OnlineGalleryActivity;

  final class OnlineWallpaperClickListener implements View.OnClickListener {
    final ChooseCustomExpandStatusBarBgCb cb;

    OnlineWallpaperClickListener(ChooseCustomExpandStatusBarBgCb cb) {
        this.cb = cb;
    }

    @Override
    public final void onClick(View v) {
        // Set statically before the gallery starts, so the gallery's preview drawing is routed
        // back to the owning callback.
        OnlineGalleryActivity.setIShowPreview(new WorkspacePreviewCallback(this));
        // Uses the context stored by the owning callback's last onClick.
        Intent intent = new Intent(cb.context, OnlineGalleryActivity.class);
        intent.putExtra("online_wallpaper_tag_name", "V1OnlinePictures");
        intent.putExtra("custom_pic_name", "custom_expand_statusbar_bg.png");
        intent.putExtra("refresh_action", "org.ralvoto.notification.action.REFRESH_EXPAND_STATUSBAR_BG");
        intent.putExtra("custom_pic_temp_name", "custom_expand_statusbar_tmp_bg.png");
        cb.context.startActivity(intent);
    }
}
