package mobi.ralvoto.statusbar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The clock text of the status bar.
 */
public class Ios7TextView extends TextView {

	public Ios7TextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
