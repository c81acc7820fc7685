package org.ralvoto.uihelper;

import android.graphics.Bitmap;
import android.os.Handler;

/**
 * Blurs the wallpaper off the UI thread, then posts the callback to the handler's thread.
 */
final class BlurTask implements Runnable
{
	private final Bitmap wallpaper;
	private final int width;
	private final int height;
	final BlurCallback callback;
	private final Handler handler;

	BlurTask(Bitmap wallpaper, int width, int height, BlurCallback callback, Handler handler)
	{
		this.wallpaper = wallpaper;
		this.width = width;
		this.height = height;
		this.callback = callback;
		this.handler = handler;
	}

	@Override
	public final void run()
	{
		UiFactory.setBlurredWallpaper(wallpaper, width, height);
		handler.post(new BlurCallbackRunner(this));
	}
}
