/*
 * Bridges the gallery's preview hook to the settings callback: each showPreview call passes its
 * canvas and view to drawWorkspaceOnView on the callback reached through the listener.
 */
package mobi.ralvoto.notifications.settings.settingcb;

import android.graphics.Canvas;
import android.view.View;

import mobi.ralvoto.wallpaper.IShowPreview;

final class WorkspacePreviewCallback implements IShowPreview {
    final OnlineWallpaperClickListener listener;

    WorkspacePreviewCallback(OnlineWallpaperClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void showPreview(Canvas canvas, View view) {
        listener.cb.drawWorkspaceOnView(canvas, view);
    }
}
