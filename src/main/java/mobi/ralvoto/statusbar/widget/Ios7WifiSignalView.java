/*
 * Draws the wifi signal as max concentric quarter arcs around the bottom centre, one ring per step
 * outward. setSignalLevel stores level and max and calls invalidate, and onDraw sizes the rings
 * from the current width and height, drawing those with an index below level opaque and the rest
 * faint.
 */
package mobi.ralvoto.statusbar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import org.ralvoto.uihelper.UiFactory;

/**
 * Wifi signal as max arcs around the bottom centre; the inner level arcs are opaque, the others
 * faint.
 */
public class Ios7WifiSignalView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();
	private int level;
	private int max = 3;

	public Ios7WifiSignalView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setSignalLevel(int level, int max) {
		this.level = level;
		this.max = max;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		final float cx = getWidth() / 2f;
		final float cy = getHeight();
		// The radius is bounded by half the width or the full height, whichever is smaller; e.g.
		// width 30, height 12 and max 3 give step 4, radii 2.4, 6.4 and 10.4, and strokes 2.4
		// wide.
		final float step = Math.min(cx, cy) / max;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(step * 0.6f);
		for (int i = 0; i < max; i++) {
			final float r = step * (i + 0.6f);
			paint.setColor(UiFactory.getIconColor());
			// setAlpha must follow setColor, because setColor replaces the alpha with the colour's
			// own.
			paint.setAlpha(i < level ? 255 : 76);
			rect.set(cx - r, cy - r, cx + r, cy + r);
			// The sweep from 225 to 315 degrees is the upper quarter of the circle, so each arc
			// opens upward from the bottom centre.
			canvas.drawArc(rect, 225, 90, false, paint);
		}
	}
}
