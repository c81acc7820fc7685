package mobi.ralvoto.wallpaper;

import android.graphics.Canvas;
import android.view.View;

/**
 * Draws the caller's screen over a wallpaper preview; OnlineGalleryActivity calls it with a canvas
 * on the picked picture and the view that shows it.
 */
public interface IShowPreview {
    void showPreview(Canvas canvas, View view);
}
