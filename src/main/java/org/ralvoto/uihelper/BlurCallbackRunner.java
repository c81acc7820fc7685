package org.ralvoto.uihelper;

/**
 * Delivers the blurred wallpaper to the callback of a blur task.
 */
final class BlurCallbackRunner implements Runnable
{
	final BlurTask task;
	
	BlurCallbackRunner(BlurTask task)
	{
		this.task = task;
	}
	
	@Override
	public final void run()
	{
		// Reads the shared field when run, so it may be null.
		task.callback.onBlurComplete(UiFactory.blurredWallpaper);
	}
}
