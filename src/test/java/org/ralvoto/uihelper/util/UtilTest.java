/*
 * Checks two helpers: ImageUtil.scaleBitmap and ProcessHelper.getProcessName. For scaleBitmap, a
 * same-size request must return a new bitmap whose recycling leaves the source intact, and a zero
 * dimension must give null. For getProcessName, the main process's name must equal the package
 * name.
 */
package org.ralvoto.uihelper.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilTest {

    @Test
    public void scaleBitmapNeverReturnsItsInput() {
        Bitmap src = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
        // Same size as the source, 8x4, yet still expected to be a distinct bitmap.
        Bitmap same = ImageUtil.scaleBitmap(src, 8, 4);
        assertNotSame(src, same);
        same.recycle();
        // Recycling the result must not recycle the source.
        assertFalse(src.isRecycled());
        assertNotSame(src, ImageUtil.scaleBitmap(src, 4, 2));
        // A width of 0 yields null rather than a bitmap.
        assertNull(ImageUtil.scaleBitmap(src, 0, 2));
    }

    @Test
    public void processNameIsThePackageInTheMainProcess() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app.getPackageName(), ProcessHelper.getProcessName(app));
    }
}
