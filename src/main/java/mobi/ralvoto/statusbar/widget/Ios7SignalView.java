/*
 * Draws the mobile signal as max circles spread across the view's width. setSignalLevel stores
 * level and max and calls invalidate, and onDraw lays the circles out again from the current width
 * and height, filling those whose index is below level.
 */
package mobi.ralvoto.statusbar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import org.ralvoto.uihelper.UiFactory;

/**
 * Mobile signal as a row of max dots; the first level dots are filled, the others are rings.
 */
public class Ios7SignalView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int level;
	private int max = 5;

	public Ios7SignalView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setSignalLevel(int level, int max) {
		this.level = level;
		this.max = max;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		final float stroke = getResources().getDisplayMetrics().density;
		// Each circle gets an equal slot of the width; e.g. width 50 and max 5 give slots 10 wide,
		// centred at 5, 15, 25, 35 and 45.
		final float step = (float) getWidth() / max;
		// The radius fits the circle in the smaller of the slot width and the view height, less
		// one stroke width, so the stroked ring stays inside its slot; e.g. step 10, height 12 and
		// density 2 give 5 - 2 = 3.
		final float radius = Math.min(step, getHeight()) / 2 - stroke;
		paint.setColor(UiFactory.getIconColor());
		paint.setStrokeWidth(stroke);
		for (int i = 0; i < max; i++) {
			// Paint is shared by every circle, so the style must be set again on each pass.
			paint.setStyle(i < level ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
			canvas.drawCircle(step * i + step / 2, getHeight() / 2f, radius, paint);
		}
	}
}
