/*
 * Builds the licence dialogs and shows them on the main thread, whichever thread asks. Each
 * resource-based entry point goes through the private overload, which resolves the title and
 * formats the message with the app's label. That overload then hands the strings to the public
 * String overload, which posts the build to the main-thread handler. A single static field holds
 * the dialog now on screen, and every new dialog first dismisses it, so at most one dialog from
 * this class shows at a time.
 */
package mobi.ralvoto.licence;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import mobi.ralvoto.licence.check.LicenceChecker;
import mobi.ralvoto.licence.dialog.CustomAlertDialog;
import mobi.ralvoto.licence.dialog.DialogBuilder;
import mobi.ralvoto.notifications.R;

/**
 * The licence dialogs. They may be asked for from any thread and show on the main thread; from
 * the application context they show as system alerts.
 */
public final class LicenseDialogs {
	/**
	 * Bound to the main looper, so posted runnables run on the UI thread in the order they were
	 * posted; a show followed by a dismiss from the same thread keeps that order.
	 */
	private static final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Only read or written inside runnables posted to the main-thread handler, so only the main
	 * thread touches it; it is null when nothing is showing.
	 */
	private static CustomAlertDialog current = null;

	/**
	 * Shows a dialog with a left button (btn1) and a right button (btn2); a 0 resource shows no
	 * button. A null listener only closes the dialog.
	 */
	public static void show(final Context context, final String title, final String message, final int btn1Res,
			final View.OnClickListener l1, final int btn2Res, final View.OnClickListener l2) {
		// Every argument is captured as final and the dialog is built later on the main thread, so
		// this call returns before the dialog exists.
		handler.post(new Runnable() {
			@Override
			public void run() {
				DialogBuilder builder = new DialogBuilder(context);
				builder.title = title;
				builder.message = message;
				// With the close button hidden, btn1 and btn2 are the dialog's only buttons.
				builder.showClose = false;
				builder.negativeTextRes = btn1Res;
				// btn1 drives the negative button and btn2 the positive one; for example,
				// show(Context) passes 0 for btn2, which hides the positive button and leaves a
				// single OK.
				builder.showNegative = btn1Res != 0;
				if (l1 != null) {
					builder.negativeListener = l1;
				}
				builder.positiveTextRes = btn2Res;
				builder.showPositive = btn2Res != 0;
				if (l2 != null) {
					builder.positiveListener = l2;
				}
				CustomAlertDialog dialog = new CustomAlertDialog(context);
				builder.setDialog(dialog);
				builder.apply();
				// A non-Activity context has no Activity window to attach to, so the window type
				// is changed here, before show() adds the window.
				if (!(context instanceof Activity)) {
					dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
				}
				// The previous dialog is closed before the new one is recorded, so the field never
				// loses track of a dialog that is still on screen.
				dismissCurrent();
				current = dialog;
				dialog.show();
			}
		});
	}

	/**
	 * The message string gets the app label as its format argument, so a %1$s in it becomes the
	 * label; strings come from the application context's resources.
	 */
	private static void show(Context context, int title, int message, int btn1Res, View.OnClickListener l1,
			int btn2Res, View.OnClickListener l2) {
		String label = LicenceChecker.getPackageLabel(context);
		show(context, LicenceChecker.getResources(context).getString(title),
				LicenceChecker.getResources(context).getString(message, label), btn1Res, l1, btn2Res, l2);
	}

	private static void dismissCurrent() {
		// Only a dialog that is still showing is dismissed, but the field is cleared either way.
		if (current != null && current.isShowing()) {
			current.dismiss();
		}
		current = null;
	}

	/** Closes the licence dialog on show. */
	public static void dismiss(Context context) {
		// Posted rather than run directly, so it follows any show already queued; the context
		// argument is not used.
		handler.post(new Runnable() {
			@Override
			public void run() {
				dismissCurrent();
			}
		});
	}

	/** Tells that the Google Play check has validated the app. */
	public static void show(Context context) {
		show(context, R.string.license_title_genuine_validated, R.string.license_desc_genuine_validated,
				R.string.ok_button, null, 0, null);
	}

	/**
	 * The error, unlicensed, network-invalid and network-timeout dialogs all pair Cancel (l1,
	 * left) with Retry (l2, right).
	 */
	public static void showErrorDialog(Context context, View.OnClickListener l1, View.OnClickListener l2) {
		show(context, R.string.license_title_error, R.string.license_desc_error,
				R.string.cancel_button, l1, R.string.license_button_retry, l2);
	}

	public static void showUnlicensedDialog(Context context, View.OnClickListener l1, View.OnClickListener l2) {
		show(context, R.string.license_title_unlicensed, R.string.license_desc_unlicensed,
				R.string.cancel_button, l1, R.string.license_button_retry, l2);
	}

	/**
	 * The invalid, evaluation-invalid and check-notice dialogs pair Exit (l1) with Details (l2).
	 */
	public static void showInvalidDialog(Context context, View.OnClickListener l1, View.OnClickListener l2) {
		show(context, R.string.license_title_invalid, R.string.license_desc_invalid,
				R.string.license_button_exit, l1, R.string.license_button_details, l2);
	}

	public static void showEvaluationInvalidDialog(Context context, View.OnClickListener l1,
			View.OnClickListener l2) {
		show(context, R.string.license_title_evaluation_invalid, R.string.license_desc_evaluation_invalid,
				R.string.license_button_exit, l1, R.string.license_button_details, l2);
	}

	public static void showNetworkInvalidDialog(Context context, View.OnClickListener l1, View.OnClickListener l2) {
		show(context, R.string.license_title_network_invalid, R.string.license_desc_network_invalid,
				R.string.cancel_button, l1, R.string.license_button_retry, l2);
	}

	public static void showNetworkTimeoutDialog(Context context, View.OnClickListener l1, View.OnClickListener l2) {
		show(context, R.string.license_title_network_timeout, R.string.license_desc_network_timeout,
				R.string.cancel_button, l1, R.string.license_button_retry, l2);
	}

	public static void showCheckNoticeDialog(Context context, View.OnClickListener l1, View.OnClickListener l2) {
		show(context, R.string.license_title_check_notice, R.string.license_desc_check_notice,
				R.string.license_button_exit, l1, R.string.license_button_details, l2);
	}

	/**
	 * Both expired dialogs pair OK (l1) with Details (l2); they differ only in the message.
	 */
	public static void showCurrentExpiredDialog(Context context, View.OnClickListener l1, View.OnClickListener l2) {
		show(context, R.string.license_title_expired, R.string.license_desc_current_expired,
				R.string.ok_button, l1, R.string.license_button_details, l2);
	}

	public static void showExpiredDialog(Context context, View.OnClickListener l1, View.OnClickListener l2) {
		show(context, R.string.license_title_expired, R.string.license_desc_expired,
				R.string.ok_button, l1, R.string.license_button_details, l2);
	}

	/**
	 * Exit (l1) with Retry (l2), a pairing unique among these dialogs.
	 */
	public static void showNoticeDialog(Context context, View.OnClickListener l1, View.OnClickListener l2) {
		show(context, R.string.license_title_notice, R.string.license_desc_notice,
				R.string.license_button_exit, l1, R.string.license_button_retry, l2);
	}
}
