/*
 * Callback for UiFactory.blurAsync that installs the blurred bitmap as the ExpandedView's
 * background.
 */
package mobi.ralvoto.notifications.statusbar;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import org.ralvoto.uihelper.BlurCallback;

final class BackgroundUpdater implements BlurCallback {

    private final ExpandedView expandedView;

    BackgroundUpdater(ExpandedView expandedView) {
        this.expandedView = expandedView;
    }
    @Override
    public void onBlurComplete(Bitmap blurBitmap) {
        expandedView.setBackgroundDrawable(new BitmapDrawable(blurBitmap));
        // Full opacity here, unlike the alpha 235 that refreshNotiBg gives its interim
        // backgrounds.
        expandedView.getBackground().setAlpha(255);
    }
}
