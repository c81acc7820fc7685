package mobi.ralvoto.licence;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import mobi.ralvoto.licence.check.LicenceChecker;
import mobi.ralvoto.notifications.R;

/**
 * A dialog button that shows the detail of a licence result: a web address is opened, any other
 * text is shown in a dialog. With exit set, the app is then ended (MSG_EXIT).
 */
public final class ExitDialog implements View.OnClickListener {
	private final Context context;
	private final String detail;
	private final boolean exit;

	public ExitDialog(Context context, String detail, boolean exit) {
		this.context = context;
		this.detail = detail;
		this.exit = exit;
	}

	@Override
	public final void onClick(View view) {
		if (detail != null && detail.startsWith("http")) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(detail));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				context.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		} else if (detail != null) {
			LicenseDialogs.show(context, LicenceChecker.getPackageLabel(context), detail, R.string.ok_button,
					exit ? new ActionMessage(context, AppLifeCycleManager.MSG_EXIT) : null, 0, null);
			return;
		}
		if (exit) {
			AppLifeCycleManager.getInstance(context).postMessage(AppLifeCycleManager.MSG_EXIT, 0, 0);
		}
	}
}
