package org.ralvoto.uihelper;

import android.graphics.Bitmap;

/**
 * Indicates blur has completed using {@link UiFactory#blurAsync(Bitmap, int, int, BlurCallback) blurAsync}.
 */
public interface BlurCallback
{
	/**
	 * Called on completion of blur.
	 *
	 * @param output output bitmap. can be null
	 */
	public void onBlurComplete(Bitmap output);
}
