package mobi.ralvoto.notifications.listView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The list of the All page. Its adapter puts each package's title row inline above the
 * package's notifications.
 */
public class StickyListHeadersListView extends ReboundListView {

	public StickyListHeadersListView(Context context) {
		super(context);
	}

	public StickyListHeadersListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
