/*
 * TextView for the status bar's operator name.
 */
package mobi.ralvoto.statusbar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The operator name of the status bar.
 */
public class Ios7CarrierTextView extends TextView {

	public Ios7CarrierTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setSelfText(CharSequence text) {
		setText(text);
	}

	/**
	 * The resource id form makes setText look the string up in this view's resources.
	 */
	public void setSelfText(int resId) {
		setText(resId);
	}
}
