package mobi.ralvoto.notifications.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import mobi.ralvoto.notifications.R;
import mobi.ralvoto.notifications.config.App;
import mobi.ralvoto.notifications.settings.StatusColorSettingsActivity;

/**
 * The colour palette of the status-colour screen: a grid of the palette colours; a tap saves the
 * colour as the custom status bar colour of the screen's app. The screen's preview row shows the
 * app's bar colour.
 */
public class StatusBarPaletteLayout extends LinearLayout implements AdapterView.OnItemClickListener {

	public StatusBarPaletteLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		GridView grid = (GridView) findViewById(R.id.grid_view);
		grid.setAdapter(new ColorAdapter(this, getContext(),
				getResources().getIntArray(R.array.palette_colors)));
		grid.setOnItemClickListener(this);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		showPreview();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		App app = ((StatusColorSettingsActivity) getContext()).getApp();
		app.setCustomStatusBarColor(((Integer) parent.getItemAtPosition(position)).intValue());
		app.saveToProvider();
		showPreview();
	}

	private void showPreview() {
		View preview = getRootView().findViewById(R.id.status_bar_preview_layout);
		if (preview != null) {
			preview.setBackgroundColor(((StatusColorSettingsActivity) getContext()).getApp().getStatusBarColor());
		}
	}
}
