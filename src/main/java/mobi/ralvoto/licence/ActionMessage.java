package mobi.ralvoto.licence;

import android.content.Context;
import android.view.View;

/**
 * A dialog button that posts one of AppLifeCycleManager's messages; the view may be null.
 */
public final class ActionMessage implements View.OnClickListener {
	private final Context context;
	private final int what;

	public ActionMessage(Context context, int what) {
		this.context = context;
		this.what = what;
	}

	@Override
	public final void onClick(View view) {
		AppLifeCycleManager.getInstance(context).postMessage(what, 0, 0);
	}
}
