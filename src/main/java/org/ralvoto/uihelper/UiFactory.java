package org.ralvoto.uihelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Handler;

import org.ralvoto.uihelper.util.ColorUtil;
import org.ralvoto.uihelper.util.ImageUtil;

/**
 * Centralised user interface styling mechanism.
 * <p>
 * To apply the colour scheme, use the appropriate getter for the particular
 * user interface item you wish to style.
 */
public final class UiFactory
{
    /**
     * All state is static and shared; every mutator overwrites the colours for the whole process.
     */
    private static final String  TAG     = "UiFactory";

	//
	// Constants
	//
	private static final int STATUS_BAR_FORE_ALPHA	= 76;
	private static final int CIRCLE_ALPHA			= 229;

	//
    // Colours
	//
    private static int backgroundColor	= Color.WHITE;
    private static int baseColor		= Color.BLACK;
    private static int textColor		= Color.WHITE;
    private static int iconColor		= Color.WHITE;
    private static int extraColor		= Color.WHITE;

	/* New colour scheme */
	private static int colorLevel1		= Color.BLACK;
	private static int colorLevel2		= Color.BLACK;
	private static int colorLevel3		= Color.BLACK;
	private static int colorLevel4		= Color.BLACK;
	private static int tertiaryColor	= Color.WHITE;

    //
    // UI shader constants
    //
	private static final int LIGHT_HIGHLIGHT_TEXT_COLOR			= Color.rgb(191, 191, 191);
	private static final int DARK_HIGHLIGHT_TEXT_COLOR			= Color.rgb(159, 159, 159);
	private static final int LIGHT_HIGHLIGHT_SHADER_COLOR		= 0xFFFFFFFF;
	private static final int DARK_HIGHLIGHT_SHADER_COLOR		= 0xFFFFFFFF;

    //
    // Shader stuff
    //
    private static int				gradientWidth				= 0;
    private static int				hintTextColor				= Color.WHITE;
    private static LinearGradient	gradientShader				= null;
    private static LinearGradient	lightGradient				= null;
    private static LinearGradient	darkGradient				= null;

    //
    // Blur stuff
    //
    private static final int BLUR_ASYNC_SLEEP = 100;

    static Bitmap blurredWallpaper = null;
    private static int blurRadius = 20;

    //
    // Shadow stuff
    //
    private static int shadowColor = Color.BLACK;
    private static Bitmap shadowBitmap = null;
    private static boolean shadowEnabled = false;

    //
    // Wallpaper colour
    //
    private static int wallpaperColor = Color.BLACK;
    /**
     * Secondary wallpaper colour. <i>Boosted</i> version of primary colour.
     */
    private static int wallpaperSecondaryColor = ColorUtil.boostColor(Color.BLACK);

    //
    // Layout values.
    //

    private static int	defaultWidthDp	= 80;
    private static int	paddingDp		= 32;
    private static int	accentColor	= Color.WHITE;

    //
    // Mutators
    //

	/**
	 * Update the colour theme from a bitmap.
	 *
	 * @param wallpaper the bitmap to extract colours from
	 */
    public static void updateFromBitmap(Bitmap wallpaper)
    {
        if (wallpaper != null)
        {
        	int[] colores = ColorUtil.extractPalette(wallpaper);
            backgroundColor = colores[0];
            baseColor = colores[1];

            updateTheme();

			// ReDo color levels.
			colorLevel1 = baseColor;
			// Each level is one more boost than the last, and each boost lowers HSV value by 0.18:
			// a base at value 0.9 gives levels near 0.72, 0.54, 0.36 and 0.18.
			colorLevel1 = ColorUtil.boostColor(colorLevel1);  
			colorLevel2 = ColorUtil.boostColor(colorLevel1);
			colorLevel3 = ColorUtil.boostColor(colorLevel2);
			colorLevel4 = ColorUtil.boostColor(colorLevel3);
        }
    }

	/**
	 * Sets the background colour and derives the base colour and the colour
	 * levels from it.
	 *
	 * @see #updateFromBitmap(Bitmap)
	 */
	public static void setBackgroundColor(int color)
    {
		backgroundColor = color;
		baseColor = color;

		// Unlike updateFromBitmap, the base is boosted here, so level 1 is two boosts from the
		// background.
		baseColor = ColorUtil.boostColor(baseColor);

        updateTheme();

		// ReDo color levels.
		colorLevel1 = baseColor;
		colorLevel1 = ColorUtil.boostColor(colorLevel1);
		colorLevel2 = ColorUtil.boostColor(colorLevel1);
		colorLevel3 = ColorUtil.boostColor(colorLevel2);
		colorLevel4 = ColorUtil.boostColor(colorLevel3);
    }

	/**
	 * Set the blurred wallpaper from a bitmap at the specified size.
	 * <p>
	 * To run it off the UI thread, use
	 * {@link #blurAsync(Bitmap, int, int, BlurCallback) blurAsync}.
	 * </p>
	 *
	 * @see #blurAsync(Bitmap, int, int, BlurCallback)
	 *
	 * @param wallpaper the bitmap
	 * @param width the required width
	 * @param height the required height
	 */
    public static void setBlurredWallpaper(Bitmap wallpaper, int width, int height)
    {
		// Quarter the bitmap first so the blur touches a sixteenth of the pixels: 1080x1920 is
		// blurred at 270x480, then scaled to width x height. From here wallpaper names the scaled
		// bitmap, which is the one recycled at the end.
		wallpaper = ImageUtil.scaleBitmap(wallpaper, wallpaper.getWidth() / 4,
			wallpaper.getHeight() / 4);

		if (wallpaper == null)
		{
			return;
		}

        //Clear old bitmaps
        if (blurredWallpaper != null)
        {
        	// Old bitmaps are recycled before being replaced, so a bitmap handed out earlier must
        	// not be drawn after this call.
        	blurredWallpaper.recycle();
        	blurredWallpaper = null;
        }

        if (shadowBitmap != null)
        {
        	shadowBitmap.recycle();
        	shadowBitmap = null;
        }

        blurredWallpaper = ImageUtil.blurBitmap(wallpaper, blurRadius);
		blurredWallpaper = ImageUtil.scaleBitmap(blurredWallpaper, width, height);

        if (shadowEnabled)
        {
			//Create a shadow bitmap. Make a copy
			shadowBitmap = Bitmap.createBitmap(blurredWallpaper);

            if (shadowBitmap != null)
            {
                Canvas c = new Canvas();
                Paint shadowPaint = new Paint();
                // Alpha 0x50 is 80/255, about 31% black, drawn over the copy to darken it.
                shadowPaint.setColor(0x50000000);
                c.setBitmap(shadowBitmap);
                c.drawBitmap(shadowBitmap, 0, 0, shadowPaint);
                Rect r = new Rect();
                r.set(0, 0, shadowBitmap.getWidth(), shadowBitmap.getHeight());
                c.drawRect(r, shadowPaint);
            }
        }


        //Clear up
		wallpaper.recycle();
    }

	/**
	 * Run {@link #setBlurredWallpaper(Bitmap, int, int)} on a new thread.
	 * <p>
	 * You will be notified via {@link BlurCallback} when done.
	 * </p>
	 */
	public static void blurAsync(Bitmap wallpaper, int width, int height, BlurCallback callback)
	{
		// Created on the calling thread, so the Handler binds to that thread's Looper; on a thread
		// without a Looper this constructor throws.
		Handler h = new Handler();
		new Thread(new BlurTask(wallpaper, width, height, callback, h)).start();
	}

    //
    // Getters.
    //

	/**
	 * @return text colour
	 */
    public static int getTextColor()
    {
        return textColor;
    }

	/**
	 * @return a <b>translucent</b> version of the text colour
	 */
	public static int getTranslucentTextColor()
	{
		// Alpha 76 of 255 keeps about 30% opacity.
		return Color.argb(STATUS_BAR_FORE_ALPHA, Color.red(textColor), Color.green(textColor), Color.blue(textColor));
	}

	/**
	 * Store the wallpaper colours (and secondary colour) from a bitmap.
	 * <p>
	 * Call {@link #restoreWallpaperColors()} to apply them to the theme.
	 * </p>
	 * @param bitmap the wallpaper
	 */
    public static void setWallpaperColors(Bitmap bitmap)
    { 
		int[] colors = ColorUtil.extractPalette(bitmap);
        wallpaperColor = colors[0];
        wallpaperSecondaryColor = colors[1];
    }

    public static int getIconColor()
    {
    	return iconColor;
    }

	/**
	 * Gets {@link #getIconColor()}, and inverts it.
	 *
	 * @return the inverted icon color.
	 */
    public static int getInvertedIconColor()
    {
    	final int color = getIconColor();
  
    	// Color.rgb yields an opaque colour whatever the icon alpha; white becomes black.
    	return Color.rgb(255-Color.red(color), 255-Color.green(color), 255-Color.blue(color));
    }

	/**
	 * Restores the theme colours and colour levels from the wallpaper colours
	 * stored by {@link #setWallpaperColors(Bitmap)}.
	 */
    public static void restoreWallpaperColors()
    {
       	backgroundColor = wallpaperColor;
       	// The secondary colour is used unboosted; before setWallpaperColors runs it is
       	// boostColor(BLACK) on a black background.
       	baseColor = wallpaperSecondaryColor;
       	updateTheme();

        colorLevel1 = baseColor;
        colorLevel1 = ColorUtil.boostColor(colorLevel1);
        colorLevel2 = ColorUtil.boostColor(colorLevel1); 
        colorLevel3 = ColorUtil.boostColor(colorLevel2);
        colorLevel4 = ColorUtil.boostColor(colorLevel3);
     }

	/**
	 * @return the shadow colour
	 */
    public static int getShadowColor()
    {
        return shadowColor;
    }

	/**
	 * @return default width in dp
	 */
    public static int getDefaultWidthDp()
    {
        return defaultWidthDp;
    }

	
    //
    // Theme update.
    //

    private static void updateTheme()
    {
    	// Until initGradients runs, both gradients are null, so gradientShader is null too.
    	if (ColorUtil.isDarkColor(backgroundColor))
    	{
    		textColor = Color.WHITE;
    		iconColor = Color.WHITE;
    		tertiaryColor = Color.WHITE;
    		hintTextColor = LIGHT_HIGHLIGHT_TEXT_COLOR;
    		gradientShader = lightGradient;
    	}
    	else
    	{
    		textColor = Color.BLACK;
    		iconColor = Color.BLACK;
    		tertiaryColor = Color.BLACK;
    		hintTextColor = DARK_HIGHLIGHT_TEXT_COLOR;
     		gradientShader = darkGradient;
    	}
    }

	//
	// Initialisers.
	//

	/**
	 * Builds the highlight gradients and resets the theme to a black
	 * background.
	 */
	public static void initGradients(Context context)
	{
        // Construct static gradients, 80dp wide.
        gradientWidth = (int) (context.getResources().getDisplayMetrics().density * 80.0f + 0.5f);

        // gradientWidth is 80dp rounded to pixels: at density 2.0, (int)160.5 = 160. Each gradient
        // goes text colour, white at the middle, text colour; CLAMP holds the end colour past that
        // width.
        lightGradient = new LinearGradient(0.0f, 0.0f, gradientWidth, 0.0f,
        	new int[] { LIGHT_HIGHLIGHT_TEXT_COLOR, LIGHT_HIGHLIGHT_SHADER_COLOR, LIGHT_HIGHLIGHT_TEXT_COLOR },
        	new float[] { 0.0f, 0.5f, 1.0f }, Shader.TileMode.CLAMP);

        darkGradient = new LinearGradient(0.0f, 0.0f, gradientWidth, 0.0f,
        	new int[] { DARK_HIGHLIGHT_TEXT_COLOR, DARK_HIGHLIGHT_SHADER_COLOR, DARK_HIGHLIGHT_TEXT_COLOR },
        	new float[] { 0.0f, 0.5f, 1.0f }, Shader.TileMode.CLAMP);

        // Only the background is reset, giving white text and the light gradient; baseColor and
        // the levels keep their values.
        backgroundColor = Color.BLACK;
        updateTheme();
	}
}
