/*
 * Holds the licence check's process-wide state in static fields and its lasting flags in the
 * "licence" shared preferences, and lets only one server request run at a time. startChecker
 * fetches the reply off the main thread. deliver then runs on the main thread and routes the
 * outcome to a new LicenceParserPresenter: no network, a non-200 status, an unreadable reply, or a
 * parsed LicenceResult. The other methods read the saved reply (expiry, state, plan, code) or the
 * preference flags. finishCheck records the check time and schedules the daily alarm.
 */
package mobi.ralvoto.licence.check;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.security.MessageDigest;
import java.util.Date;

import mobi.ralvoto.licence.AlarmFactory;
import mobi.ralvoto.licence.client.LicenceClient;
import mobi.ralvoto.licence.parser.LicenceParserCallback;
import mobi.ralvoto.licence.parser.LicenceParserPresenter;

/**
 * State of the own licence check: the last reply, the flags kept in the "licence" preferences and
 * the start of a check against the licence server.
 */
public final class LicenceChecker {
	private static final String PREFS = "licence";
	/**
	 * The starting value of retryCount, restored by resetRetryCount.
	 */
	private static final int RETRY_MAX_COUNT = 2;

	/**
	 * Null until saveResult; the expiry, state, plan and code getters all read it.
	 */
	private static LicenceResult result = null;
	/**
	 * Copy of the "activated" preference, reloaded at each startChecker and written by
	 * setActivated.
	 */
	private static boolean activated = false;
	private static boolean checkNeeded = false;
	/**
	 * Set by each startChecker call; shouldShowDialog reads it, so it reflects only the latest
	 * check.
	 */
	private static boolean withUI = false;
	/**
	 * Set inside the synchronized startChecker and cleared on the main thread just before
	 * delivery.
	 */
	private static boolean running = false;
	private static int retryCount = RETRY_MAX_COUNT;
	/**
	 * Starts at class-load time, so before any check finishes getLastCheckDate returns that time,
	 * not the epoch.
	 */
	private static long lastCheck = System.currentTimeMillis();

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/**
	 * Asks the licence server off the main thread and hands the reply to a parser presenter on the
	 * main thread. Returns false while another request is under way.
	 */
	public static synchronized boolean startChecker(Context context, boolean showDialog) {
		if (running) {
			return false;
		}
		// The application context is used so the worker thread and the presenter do not hold on to
		// an Activity.
		final Context ctx = context.getApplicationContext();
		running = true;
		withUI = showDialog;
		checkNeeded = true;
		activated = prefs(ctx).getBoolean("activated", false);
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Checked on the worker thread; when offline no request is made and the reply
				// stays null.
				final boolean online = isNetworkAvailable(ctx);
				final mobi.ralvoto.licence.client.LicenceResult reply = online ? LicenceClient.request(ctx,
						getDeviceId(ctx), getSignature(ctx), getDeviceId(ctx)) : null;
				main.post(new Runnable() {
					@Override
					public void run() {
						// Cleared before deliver runs, so the presenter can start a new check
						// during delivery.
						running = false;
						deliver(ctx, online, reply);
					}
				});
			}
		}).start();
		return true;
	}

	private static void deliver(Context ctx, boolean online, mobi.ralvoto.licence.client.LicenceResult reply) {
		LicenceParserCallback presenter = new LicenceParserPresenter();
		presenter.attach(ctx);
		// Each failure calls its own callback and then onNetworkErrorEnd; success calls
		// onNetworkOk, parseLicence and then onParserEnd.
		if (!online) {
			presenter.onNetworkInvalid();
			presenter.onNetworkErrorEnd();
			return;
		}
		if (reply.code != 200) {
			presenter.onNetworkTimeout();
			presenter.onNetworkErrorEnd();
			return;
		}
		presenter.onNetworkOk();
		LicenceResult parsed = parse(reply.content);
		if (parsed == null) {
			presenter.onNetworkJsonError();
			presenter.onNetworkErrorEnd();
			return;
		}
		presenter.parseLicence(parsed);
		presenter.onParserEnd();
	}

	/** Reads "status|state|expiry|plan|code|message|detail"; fields after the status may be left out. */
	private static LicenceResult parse(String content) {
		if (content == null || content.length() == 0) {
			return null;
		}
		// The limit -1 keeps trailing empty fields: "valid|0|" gives ["valid","0",""], and
		// Long.parseLong("") throws, so that reply parses to null.
		String[] f = content.split("\\|", -1);
		LicenceResult r = new LicenceResult();
		try {
			// A non-empty string always splits into at least one field, so f[0] exists; a bare
			// "valid" gives state 0, expiry 0 and every later field null.
			r.status = f[0];
			r.state = f.length > 1 ? Integer.parseInt(f[1]) : 0;
			r.expiry = f.length > 2 ? Long.parseLong(f[2]) : 0;
		} catch (NumberFormatException e) {
			return null;
		}
		r.plan = f.length > 3 ? f[3] : null;
		r.code = f.length > 4 ? f[4] : null;
		r.message = f.length > 5 ? f[5] : null;
		r.detail = f.length > 6 ? f[6] : null;
		return r;
	}

	public static boolean isInitialized(Context context) {
		return prefs(context).getBoolean("initialized", false);
	}

	public static void setInitialized(Context context, boolean initialized) {
		// commit writes synchronously, so the flag is stored before this returns.
		prefs(context).edit().putBoolean("initialized", initialized).commit();
	}

	public static void setLicensed(Context context, boolean licensed) {
		prefs(context).edit().putBoolean("licensed", licensed).commit();
	}

	public static void clearLicence() {
		result = null;
	}

	public static void saveResult(LicenceResult r) {
		result = r;
	}

	public static LicenceResult getSavedResult() {
		return result;
	}

	public static boolean isActivated() {
		return activated;
	}

	public static void setActivated(Context context, boolean value) {
		activated = value;
		prefs(context).edit().putBoolean("activated", value).commit();
	}

	public static Context getLocalizedContext(Context context) {
		return context.getApplicationContext();
	}

	public static Resources getResources(Context context) {
		return getLocalizedContext(context).getResources();
	}

	public static String getPackageLabel(Context context) {
		return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
	}

	public static Date getCurrentDate() {
		return new Date();
	}

	public static Date getLastCheckDate() {
		return new Date(lastCheck);
	}

	/** The licence's expiry; the epoch while no reply names one. */
	public static Date getExpiryDate() {
		return new Date(result != null ? result.expiry : 0);
	}

	public static boolean isLimited() {
		// With no reply, or an expiry of 0, the date is the epoch, which is in the past, so this
		// returns true.
		return getExpiryDate().before(getCurrentDate());
	}

	public static String getPlanName(Context context) {
		return result != null && result.plan != null ? result.plan : getPackageLabel(context);
	}

	public static void saveState(Context context) {
		// -1 stands for "no reply" both here and in hasStateChanged; with no reply and no stored
		// state the two match and nothing counts as changed.
		prefs(context).edit().putInt("state", result != null ? result.state : -1).commit();
	}

	public static boolean hasStateChanged(Context context) {
		return prefs(context).getInt("state", -1) != (result != null ? result.state : -1);
	}

	public static int getRetryCount() {
		return retryCount;
	}

	public static void decreaseRetryCount() {
		// Counts down by one on each call until resetRetryCount restores the maximum.
		retryCount--;
	}

	public static void resetRetryCount() {
		retryCount = RETRY_MAX_COUNT;
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when no network is active.
		return info != null && info.isConnected();
	}

	/** True from the start of a check until it is stopped or finished. */
	public static boolean isCheckNeeded() {
		return checkNeeded;
	}

	/** 0 nothing to tell, 1 the saved reply is not valid, 2 the licence has expired. */
	public static int getLicenceState() {
		// Expiry is tested before status, so a "valid" reply whose expiry has passed, or is 0,
		// yields 2.
		if (result == null) {
			return 0;
		}
		if (isLimited()) {
			return 2;
		}
		return result.status != null && result.status.startsWith("valid") ? 0 : 1;
	}

	public static String getLicenceCode() {
		return result != null ? result.code : null;
	}

	public static void stopCheck(Context context) {
		// Unlike finishCheck, this leaves lastCheck and the alarm untouched.
		checkNeeded = false;
	}

	/** Ends a check: keeps its time and schedules the next daily check. */
	public static void finishCheck(Context context) {
		checkNeeded = false;
		lastCheck = System.currentTimeMillis();
		AlarmFactory.scheduleDailyAlarm(context);
	}

	public static void resetLicence(Context context) {
		clearLicence();
		setLicensed(context, false);
		// With the stored state removed and the reply cleared, hasStateChanged compares -1 with -1
		// and returns false.
		prefs(context).edit().remove("state").commit();
	}

	/** Dialogs show for checks started by the user, and when a licensed app loses its licence. */
	public static boolean shouldShowDialog(Context context) {
		return withUI || prefs(context).getBoolean("licensed", false);
	}

	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/** SHA-1 of the app's signing certificate in hex; empty when the package has none. */
	public static String getSignature(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
					PackageManager.GET_SIGNATURES);
			StringBuilder sb = new StringBuilder();
			// Only the first signature is hashed, and each digest byte becomes two lowercase hex
			// digits (a byte of -1 gives "ff"); any exception yields an empty string.
			if (info.signatures != null && info.signatures.length > 0) {
				Signature s = info.signatures[0];
				for (byte b : MessageDigest.getInstance("SHA-1").digest(s.toByteArray())) {
					sb.append(String.format("%02x", b));
				}
			}
			return sb.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
