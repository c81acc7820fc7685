/*
 * Draws a round grey button with a cross punched through it. When tapped or opened, the circle
 * slides left while turning and fading into a pill with a text label punched out the same way; a
 * second tap or close() slides it back. A four-value state field drives onDraw: the two animated
 * states advance position, rotation and alpha by fixed steps each frame and repost a draw 30 ms
 * later until the circle reaches its end point. Geometry comes from onLayout, size from onMeasure
 * (scaled to the shorter screen side), and OnOpenListener is told when the opening animation
 * finishes.
 */
package mobi.ralvoto.notifications.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

/**
 * 结构化的清理按钮
 * 采用三块绘制
 * 1. 按钮预留空间
 * 2. 遮住部分预留空间
 * 3. 顶层为清理按钮叉子
 */
public class ClearButton extends View {
	/**
	 * Anti-aliased, bitmap-filtered drawing
	 */
	private static final PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0,
			Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	private static final PorterDuffXfermode clearXfermode = new PorterDuffXfermode(
			PorterDuff.Mode.DST_OUT);

	/**
	 * Background fill color of button
	 */
	private static final int BG_COLOR = Color.rgb(0xa9, 0xa9, 0xa9);

	/**
	 * Button height relative to the shorter screen side
	 */
	private static final float DIAMETER_PARAM = 1 / 16f;
	/**
	 * Frames per animation; stepX and rotationStep split the horizontal travel and the 90-degree
	 * turn into this many parts.
	 */
	private static final int STEP_ALL = 4;
	private static final int DEGREES_ALL = 90;

	private static final int NORMAL_STATE = 0x01;
	private static final int ANIM_TO_CLEAR_STATE = 0x02;
	private static final int ANIM_TO_NORMAL_STATE = 0x04;
	private static final int CLEAR_STATE = 0x08;
	
	private static final int ANIM_DELAY = 30;

	private final RectF bounds = new RectF();
	private final RectF buttonBounds = new RectF();
	private final RectF clipRect = new RectF();
	private final Paint paint = new Paint();

	/**
	 * Alpha below which the opening animation starts drawing the label.
	 */
	private final int baseAlpha = 100;

	private int state = NORMAL_STATE;

	private float crossOffset = 0f;
	private float radius = 0f;
	private int textSize = 0;
	private float textBaseline = 0f;

	private float startX = 0f;
	private float startY = 0f;
	private float normalX = 0f;
	private float normalY = 0f;
	private float animX = 0f;
	private float animY = 0f;
	private int rotation = 0;
	private int alpha = 255;

	private float stepX = 0f;
	private int alphaStep = 0;
	private int rotationStep = 0;
	
	private int textResId = 0;
	
	private OnOpenListener openListener = null;

	public ClearButton(Context context) {
		this(context, null);
	}

	public ClearButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ClearButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Depends on getHeight, so it is rerun after layout and after a typeface change; before layout
	 * the height is 0.
	 */
	private void updateTextMetrics() {
		paint.setTextSize(textSize);

		Paint.FontMetrics metrics = paint.getFontMetrics();

		float textHeight = metrics.bottom - metrics.top;
		int viewHeight = getHeight();

		// Baseline that centres the text vertically
		textBaseline = viewHeight - (viewHeight - textHeight) / 2f - metrics.bottom;
	}

	/**
	 * Draws the circle, then two diagonal lines with DST_OUT so the cross becomes transparent
	 * holes in the layer. It then restores the paint's color, xfermode and stroke width so later
	 * draws use the grey fill. The stroke width comes from the field radius, not r. Each line
	 * spans plus or minus crossOffset on both axes, so its length is 2·√2·crossOffset =
	 * 0.9·radius.
	 */
	private void drawCircleWithCross(Canvas canvas, float cx, float cy, float r, float deg,
			int a, Paint paint) {
		float width = paint.getStrokeWidth();
		canvas.save();

		// rotate canvas by deg angle around (cx, cy)
		canvas.rotate(-deg, cx, cy);

		// alpha
		paint.setAlpha(a);

		// draw circle
		canvas.drawCircle(cx, cy, r, paint);

		// punch the cross out of the circle using DST_OUT xfermode
		paint.setStrokeWidth((float)(radius * 0.45 * 0.3));
		paint.setXfermode(clearXfermode);
		paint.setColor(Color.BLACK);
		canvas.drawLine(cx - crossOffset, cy - crossOffset, cx + crossOffset, cy + crossOffset,
				paint);
		canvas.drawLine(cx - crossOffset, cy + crossOffset, cx + crossOffset, cy - crossOffset,
				paint);
		paint.setColor(BG_COLOR);
		paint.setXfermode(null);
		paint.setStrokeWidth(width);
		canvas.restore();
	}

	/**
	 * With textResId 0 the pill shows no label. Otherwise the text is punched out with DST_OUT and
	 * centred horizontally between left and right.
	 */
	private void drawText(Canvas canvas, float left, float right, int a, Paint paint) {
		if (textResId <= 0) {
			return;
		}
		
		// punch the text out of the background using DST_OUT xfermode
		paint.setXfermode(clearXfermode);
		paint.setAlpha(a);
		paint.setColor(Color.BLACK);
		String text = getContext().getResources().getString(textResId);
		float textWidth = paint.measureText(text);
		canvas.drawText(text, left + (Math.abs(left - right) - textWidth) / 2f, textBaseline,
				paint);
		paint.setColor(BG_COLOR);
		paint.setXfermode(null);
	}

	private static void drawRoundedRect(Canvas canvas, RectF rect, float rx, float ry, Paint paint) {
		paint.setAlpha(255);
		canvas.drawRoundRect(rect, rx, ry, paint);
	}
	
	/**
	 * Acts only from the open state. It starts the closing animation at the left end with the
	 * circle turned 90 degrees and alpha 0.
	 */
	public void close() {
	  if (state == CLEAR_STATE) {
	    state = ANIM_TO_NORMAL_STATE;
	    animX = startX;// anim_to_normal X address
	    animY = startY;// anim_to_normal Y address

	    rotation = DEGREES_ALL;// anim_to_normal angle
	    alpha = 0;// anim_to_normal alpha
	    invalidate();
	  }
    }
	
    /**
     * Returns the shorter of the display's width and height, e.g. 1080 for a 1080×1920 screen.
     */
    public int getScreenWith(Context context) {
        DisplayMetrics outmetrics = context.getResources().getDisplayMetrics();
        int width = outmetrics.widthPixels;
        int height = outmetrics.heightPixels;

        return height > width ? width : height;
    }
	
    public boolean isOpened() {
      return (state == CLEAR_STATE);
    }

    @Override
	protected void onDraw(Canvas canvas) {
		canvas.setDrawFilter(drawFilter);

		// Need layer saving to make the DST_OUT xfermode work
		int layer = canvas.saveLayer(bounds, paint, Canvas.ALL_SAVE_FLAG);

		switch (state) {
		case NORMAL_STATE:
			drawCircleWithCross(canvas, normalX, normalY, radius, 0, 255, paint);
			break;
		case ANIM_TO_CLEAR_STATE:
			// clear text
			animX -= stepX;
			rotation += rotationStep;
			alpha -= alphaStep;// clip
			// The pill spans from one radius left of the circle centre to the right edge, so it
			// grows as the circle moves left.
			clipRect.set(animX - radius, bounds.top, bounds.right, bounds.bottom);
			drawRoundedRect(canvas, clipRect, radius, radius, paint);
			if (alpha < ClearButton.this.baseAlpha) {
				// draw text
				drawText(canvas, clipRect.left, clipRect.right, 255 - alpha, paint);
			}

			// clear cross
			drawCircleWithCross(canvas, animX, animY, radius, rotation, alpha, paint);

			// Truncating both sides compares pixel columns. On a match the state becomes CLEAR,
			// the listener fires once, and the frame posted below draws the settled pill.
			if ((int) animX == (int) startX) {
				state = CLEAR_STATE;
				
				if (openListener != null) {
				  openListener.onOpen(this);
				}
			}
			
			postInvalidateDelayed(ANIM_DELAY);
			break;
		case ANIM_TO_NORMAL_STATE:
			// Reverses the opening steps; the circle is drawn fully opaque throughout closing.
			animX += stepX;
			rotation -= rotationStep;
			alpha += alphaStep;
			clipRect.set(animX - this.radius, bounds.top, bounds.right, bounds.bottom);
			drawRoundedRect(canvas, clipRect, radius, radius, paint);
			drawCircleWithCross(canvas, animX, animY, radius, rotation, 255, paint);
			// Once the circle is back at normalX the state returns to NORMAL, and the reposted
			// frame draws the plain circle.
			if ((int) animX == (int) normalX) {
				state = NORMAL_STATE;
			}
			postInvalidateDelayed(ANIM_DELAY);
			break;
		case CLEAR_STATE:
			drawRoundedRect(canvas, bounds, radius, radius, paint);
			drawText(canvas, bounds.left, bounds.right, 255, paint);
			break;
		}

		canvas.restoreToCount(layer);
	}

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        paint.setAntiAlias(true);
        paint.setColor(BG_COLOR);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int width = right - left;
        int height = bottom - top;

        bounds.set(0, 0, width, height);
        buttonBounds.set(width - getHeight(), 0, width, height);

        // With a 120×67 view, radius is 33.5 and textSize is 48. crossOffset is √2·33.5·0.45/2 ≈
        // 10.66, startX 33.5, normalX 86.5, stepX 13.25 and rotationStep (int)22.5 = 22.
        radius = getHeight() / 2f;
        textSize = (int) (getWidth() * 0.4d);
        crossOffset = (float) (Math.sqrt(2) * radius * 0.45d / 2f);

        startX = radius;// X start address
        startY = radius;// Y start address

        normalX = getWidth() - radius;
        normalY = radius;

        // circle move step
        stepX = Math.abs(startX - normalX) / STEP_ALL; // X move step

        // circle rotate step
        rotationStep = (int) (DEGREES_ALL / (float) STEP_ALL);

        // alpha step
        alphaStep = 51;

        updateTextMetrics();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float displayWidth = getScreenWith(getContext());
        double viewWidth = 0;
        float viewHeight = 0;
        // Ignores the measure specs. Height is 1/16 of the shorter screen side and width adds π/4
        // of that height. For example, 1080 gives 67.5 and 120.51, truncated to 67 high and 120
        // wide.
        viewHeight = DIAMETER_PARAM * displayWidth;
        viewWidth = viewHeight + Math.PI * viewHeight / 4;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is handled, and a touch during an animation just requests a redraw. The
        // CLEAR case breaks instead of returning, so its result comes from super.onTouchEvent.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            switch (state) {
            case CLEAR_STATE:
                state = ANIM_TO_NORMAL_STATE;
                animX = startX;// anim_to_normal X address
                animY = startY;// anim_to_normal Y address

                rotation = DEGREES_ALL;// anim_to_normal angle
                alpha = 0;// anim_to_normal alpha
                invalidate();
                break;
            case NORMAL_STATE:
                state = ANIM_TO_CLEAR_STATE;
                animX = normalX;// anim_to_clear X address
                animY = normalY;// anim_to_clear Y address

                rotation = 0;// anim_to_clear angle
                alpha = 255;// anim_to_clear alpha
                invalidate();
                return true;
            case ANIM_TO_CLEAR_STATE:
                invalidate();
                return true;
            case ANIM_TO_NORMAL_STATE:
                invalidate();
                return true;
            }
        }

        return super.onTouchEvent(event);
    }
    
    /**
     * Mirror of close(): acts only from the normal state and starts at normalX with rotation 0 and
     * full alpha.
     */
    public void open() {
      if (state == NORMAL_STATE) {
        state = ANIM_TO_CLEAR_STATE;
        animX = normalX;// anim_to_clear X address
        animY = normalY;// anim_to_clear Y address

        rotation = 0;// anim_to_clear angle
        alpha = 255;// anim_to_clear alpha
        invalidate();
      }
    }
    
    public void setOnOpenListener(OnOpenListener listener) {
      openListener = listener;
    }
    
    public void setText(int resId) {
      textResId = resId;
    }
    
    /**
     * Recomputes the baseline because the font metrics change with the typeface.
     */
    void setTypeface(Typeface typeface) {
      paint.setTypeface(typeface);

      updateTextMetrics();
    }
    
}
