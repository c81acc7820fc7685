/*
 * Checks that blurAsync downscales and blurs off the calling path and then reports the output
 * through its callback. A two-colour image makes the blur measurable: only the seam mixes colours,
 * while the far edges stay pure. The caller's bitmap must also survive the call.
 */
package org.ralvoto.uihelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UiFactoryBlurTest {

    /**
     * A field rather than a local, so the anonymous callback can assign it.
     */
    private Bitmap result;

    @Test
    public void blurAsyncMixesColoursAtTheBorderOnlyAndCallsBack() throws Exception {
        // Red left half, blue right half; UiFactory blurs it at a quarter size (200x10).
        Bitmap wallpaper = Bitmap.createBitmap(800, 40, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 800; x++) {
            for (int y = 0; y < 40; y++) {
                wallpaper.setPixel(x, y, x < 400 ? Color.RED : Color.BLUE);
            }
        }

        UiFactory.blurAsync(wallpaper, 200, 10, new BlurCallback() {
            @Override
            public void onBlurComplete(Bitmap output) {
                result = output;
            }
        });
        // Polls for up to 500 × 10 ms = 5 s, idling the main looper so a posted callback can run.
        for (int i = 0; i < 500 && result == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        assertNotNull(result);
        assertEquals(200, result.getWidth());
        // x = 100 in the 200-wide output maps to x = 400 in the source, the red/blue seam, so both
        // channels must show there.
        int border = result.getPixel(100, 5);
        assertTrue(Color.red(border) > 60 && Color.blue(border) > 60);
        // x = 2 and x = 197 lie far from the seam, so no blue or red reaches them.
        assertEquals(Color.RED, result.getPixel(2, 5));
        assertEquals(Color.BLUE, result.getPixel(197, 5));
        // The caller's wallpaper is left usable.
        assertTrue(!wallpaper.isRecycled());
    }
}
