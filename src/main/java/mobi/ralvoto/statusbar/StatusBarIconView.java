package mobi.ralvoto.statusbar;

import android.app.Notification;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

/**
 * Shows one StatusBarIcon of a slot in the status bar.
 */
public class StatusBarIconView extends ImageView {
	private static final String TAG = "StatusBarIconView";

	final String slot;

	public StatusBarIconView(Context context, String slot, Notification notification) {
		super(context);
		this.slot = slot;
		setScaleType(ScaleType.CENTER_INSIDE);
	}

	public final void set(StatusBarIcon icon) {
		setImageDrawable(getIcon(getContext(), icon));
		setImageLevel(icon.iconLevel);
		setContentDescription(icon.contentDescription);
		setVisibility(icon.visible ? VISIBLE : GONE);
	}

	/**
	 * Loads the icon from this app's resources, or from those of the icon's package. Returns null
	 * when the package or the drawable cannot be found.
	 */
	public static Drawable getIcon(Context context, StatusBarIcon icon) {
		try {
			Resources r;
			if (icon.iconPackage == null || icon.iconPackage.equals(context.getPackageName())) {
				r = context.getResources();
			} else {
				r = context.getPackageManager().getResourcesForApplication(icon.iconPackage);
			}
			return r.getDrawable(icon.iconId);
		} catch (Exception e) {
			Log.w(TAG, "Icon not found in " + icon.iconPackage + ": " + Integer.toHexString(icon.iconId));
			return null;
		}
	}
}
