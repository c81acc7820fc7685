package org.ralvoto.uihelper.util;

import android.graphics.Bitmap;

/**
 * Helpers for scaling and blurring bitmaps. Both always return a new bitmap, so the caller may
 * recycle its input and the result independently.
 */
public final class ImageUtil
{
	/**
	 * @return a new bitmap of the given size, or null if the size is not positive
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height)
	{
		if (bitmap == null || width <= 0 || height <= 0)
		{
			return null;
		}

		// createScaledBitmap hands back its input when the size is unchanged.
		if (bitmap.getWidth() == width && bitmap.getHeight() == height)
		{
			return bitmap.copy(Bitmap.Config.ARGB_8888, true);
		}

		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	/**
	 * Box blur, run horizontally and then vertically over each colour channel.
	 *
	 * @param bitmap the source, left untouched
	 * @param radius the blur radius in pixels
	 * @return a new blurred bitmap
	 */
	public static Bitmap blurBitmap(Bitmap bitmap, int radius)
	{
		final int width = bitmap.getWidth();
		final int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

		if (radius > 0)
		{
			int[] temp = new int[pixels.length];
			boxBlur(pixels, temp, width, height, 1, width, radius);
			boxBlur(temp, pixels, height, width, width, 1, radius);
		}

		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		result.setPixels(pixels, 0, width, 0, 0, width, height);
		return result;
	}

	/**
	 * Averages each pixel with its neighbours within the radius along one direction, the edge
	 * pixels standing in for those past the border.
	 *
	 * @param length the number of pixels along the direction
	 * @param lines the number of lines
	 * @param step the index distance between neighbours along a line
	 * @param lineStep the index distance between lines
	 */
	private static void boxBlur(int[] in, int[] out, int length, int lines, int step,
		int lineStep, int radius)
	{
		final int size = radius * 2 + 1;

		for (int line = 0; line < lines; line++)
		{
			final int start = line * lineStep;
			int a = 0, r = 0, g = 0, b = 0;

			for (int i = -radius; i <= radius; i++)
			{
				int c = in[start + clamp(i, length) * step];
				a += c >>> 24;
				r += (c >> 16) & 0xFF;
				g += (c >> 8) & 0xFF;
				b += c & 0xFF;
			}

			for (int i = 0; i < length; i++)
			{
				out[start + i * step] = ((a / size) << 24) | ((r / size) << 16) | ((g / size) << 8)
					| (b / size);

				int added = in[start + clamp(i + radius + 1, length) * step];
				int removed = in[start + clamp(i - radius, length) * step];
				a += (added >>> 24) - (removed >>> 24);
				r += ((added >> 16) & 0xFF) - ((removed >> 16) & 0xFF);
				g += ((added >> 8) & 0xFF) - ((removed >> 8) & 0xFF);
				b += (added & 0xFF) - (removed & 0xFF);
			}
		}
	}

	private static int clamp(int i, int length)
	{
		return i < 0 ? 0 : (i >= length ? length - 1 : i);
	}
}
