package org.ralvoto.uihelper.util;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Helpers for analysing and adjusting colours.
 */
public final class ColorUtil
{
    private static final String  TAG     = "ColorUtil";

    /**
     * Returns boolean indicating whether a color is dark or light.
     * @param   color the colour to test
     * @return  false if the color is light
     */
    public static boolean isDarkColor(int color)
    {
        boolean result = false;
        float hsv[] = new float[3];
        Color.colorToHSV(color, hsv);

        int value = (int)(hsv[2]*100);

        if(value <= 85)
        {
            result = true;
        }

        return result;
    }
    

    /**
     * Extract colors from the given bitmap
     * @param bitmap to be sampled
     * @return an array of two colors: (0) is the average color,
     *  and (1) is the adjusted support color; null if the bitmap is null or empty.
     */
    public static int[] extractPalette(Bitmap bitmap)
	{
		if (bitmap == null)
		{
			return null;
		}

		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

        if(width == 0 || height == 0)
            return null;

        //Average color pixels present in the image
        int num = (int)Math.log(3);
        // (int)Math.log(3) is 1, so step is 4 and every fourth pixel each way is sampled. Pixel
        // (0,0) is always counted, so the averages never divide by zero.
        int step = 1 << (num + 1);
        int totalPixels = 0;
        float hueSum = 0;
        float saturationSum = 0;
        float valueSum = 0;
        float [] hsvVals = new float[3];

        for (int x=0; x < width; x+= step)
        {
			for (int y=0; y < height; y+= step)
            {
				int pixel = bitmap.getPixel(x, y);
				Color.colorToHSV(pixel, hsvVals);
                hueSum += hsvVals[0];
                saturationSum += hsvVals[1];
                valueSum += hsvVals[2];
                totalPixels+= 1;
            }
        }

        int averageHue = (int)(hueSum / totalPixels);
        float averageSaturation = saturationSum / totalPixels;
        float averageValue = valueSum / totalPixels;

        hsvVals[0] = averageHue;
        hsvVals[1] = averageSaturation;
        hsvVals[2] = averageValue;

        // Captured before hsvVals is reused below; the hue was truncated to whole degrees.
        int foreColor = Color.HSVToColor(hsvVals);

        //Process the average colour to get the support colour
		float supportSaturation = 0;

        if (hsvVals[1] > 0.3f)
        {
        	supportSaturation = hsvVals[1] / 2;
        }
        else if ((hsvVals[1] > 0.21f) && (hsvVals[1] < 0.3f))
        {
        	supportSaturation = hsvVals[1] * 0.875f;
        }
        else if (hsvVals[1] >= 0.2)
        {
        	supportSaturation = hsvVals[1] * 0.6f;
        }
        else if (hsvVals[1]> 0.16f)
        {
        	supportSaturation = hsvVals[1] - 0.16f;
        }

        hsvVals[1] = supportSaturation;

        // Darker averages are lifted more: 0.2 becomes 0.375, 0.5 about 0.667, 0.75 about 0.94;
        // 0.8 and above stays.
        if (hsvVals[2] < 0.25f)
        {
        	hsvVals[2] *= 1.875f;
        }
        else if (hsvVals[2] < 0.7f)
        {
        	hsvVals[2] *= 1.3333334f;
        }
		else if (hsvVals[2] < 0.8f)
		{
			hsvVals[2] *= 1.25f;
		}


		// Even darker.
        if (((int)(supportSaturation * 100) < 10) && ((int)(hsvVals[2] * 100) < 30))
        {
        	// A near-grey dark result becomes a fixed muted tone.
        	hsvVals[1] = 0.10f;
        	hsvVals[2] = 0.35f;
        }

		// Result.
        return new int[] { foreColor, Color.HSVToColor(hsvVals) };
    }


	//
	// Color boosting.
	//

	private static final float 
		BOOST_LOW_SAT	= 1.3333334f,
		BOOST_NORM_SAT	= 1.4f,
		BOOST_HIGH_SAT	= 1.4285715f,
		
		BRIGHTNESS_MOD	= 0.18f;
	

	/**
	 * Boost the color saturation and reduce its brightness for additional punch
	 *
	 * @param color the base color
	 */
	public static int boostColor(int color)
	{
		float[] hsv = new float[3];
		Color.colorToHSV(color, hsv);

		// Boost saturation.
		final float sat = hsv[1];

		float newsat = sat;

		// Saturation 0.2 becomes about 0.27, 0.3 about 0.43, 0.5 becomes 0.7, capped at 1.
		if (sat < 0.28f)
		{
			newsat = sat * BOOST_LOW_SAT;
		}
		else if (sat <= 0.35f)
		{
			newsat = sat * BOOST_HIGH_SAT;
		}
		else
		{
			newsat = sat * BOOST_NORM_SAT;
		}

		if (newsat > 1.0f)
		{
			newsat = 1.0f;
		}

		// Reduce brightness.
		float newval = hsv[2] - BRIGHTNESS_MOD;

		// A value of 0.18 or less comes out black.
		if (newval < 0)
		{
			newval = 0;
		}

		hsv[1] = newsat;
		hsv[2] = newval;

        return Color.HSVToColor(hsv);
    }

}
