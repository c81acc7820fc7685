/*
 * Draws a battery icon: a rounded outline, a small tip at the right edge and an inner bar whose
 * width follows level against scale. setBatteryLevel stores the values and calls invalidate, and
 * onDraw recomputes every size from the view's current width, height and screen density.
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
 * Battery outline with a tip on the right, filled in proportion to level / scale.
 */
public class Ios7StatusBattery extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();
	private int level;
	private int scale = 100;
	private boolean plugged;

	public Ios7StatusBattery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * A scale of 0 or less (the first call passes -1) counts as 100.
	 */
	public void setBatteryLevel(int level, int scale, boolean plugged) {
		this.level = level;
		this.scale = scale > 0 ? scale : 100;
		this.plugged = plugged;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		final float stroke = getResources().getDisplayMetrics().density;
		// The tip is two strokes wide, and the body takes the width left after it.
		final float tip = 2 * stroke;
		final float w = getWidth() - tip;
		final float h = getHeight();
		paint.setColor(UiFactory.getIconColor());
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(stroke);
		// Insetting by half a stroke keeps the whole stroked outline inside the body area.
		rect.set(stroke / 2, stroke / 2, w - stroke / 2, h - stroke / 2);
		canvas.drawRoundRect(rect, stroke, stroke, paint);
		paint.setStyle(Paint.Style.FILL);
		// The tip covers the middle third of the height, from the body's right edge to the view's
		// end.
		rect.set(w, h / 3, w + tip, h * 2 / 3);
		canvas.drawRect(rect, paint);
		// The bar sits two strokes inside the body and spans (w - 4 * stroke) * min(level, scale)
		// / scale; e.g. width 24 and density 1 give w 22, and level 50 of 100 fills 18 * 50 / 100
		// = 9 px. Capping at scale keeps a level above scale inside the outline.
		rect.set(2 * stroke, 2 * stroke, 2 * stroke + (w - 4 * stroke) * Math.min(level, scale) / scale, h - 2 * stroke);
		canvas.drawRect(rect, paint);
	}
}
