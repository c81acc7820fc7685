/*
 * Limits two background requests to one round per calendar day and offers two outward links.
 * checkForUpdates clears a first-run flag and compares the stored last-check time with local
 * midnight. On a new day it starts RequestTask jobs for "data" and "shortcut" with the handlers
 * built in the constructor, then stores midnight in the same preferences file. startAsyncCheck
 * passes this object to a runnable on a new thread. rateApp goes through AppUtils with the package
 * name, and openAboutPage opens a VIEW intent on a URL carrying client, channel and locale.
 */
package org.ralvoto.analytics;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import cn.belrotor.common.RequestTask;
import cn.belrotor.common.util.AppUtils;
import cn.belrotor.common.util.SystemUtils;

import mobi.ralvoto.notifications.R;

import java.util.Date;

public final class AnalyticsUpdater {

	public static final String PREF_FILE = "analytics";
	final Context context;

	public static final String LAST_CHECK_TIME_KEY = "last_check_time";
	public static final String FIRST_INSTALL_KEY = "first_install";
	/**
	 * 数据请求成功
	 */
	static final String HTTP_DATA_STATUS_SUCCESS = "3";
	/**
	 * 数据请求失败
	 */
	static final String HTTP_DATA_STATUS_FAILE = "4";
	/**
	 * 快捷方式数据请求成功
	 */
	static final String HTTP_SHORTCUT_DATA_STATUS_SUCCESS = "1";
	/**
	 * 快捷方式数据请求失败
	 */
	static final String HTTP_SHORTCUT_DATA_STATUS_FAILE = "2";
	AlertDialog updateDialog;
	String versionInfo;
	String checkResult;
	Handler dataHandler;
	private Handler shortcutHandler;
	boolean cancelled = false;
	private static final String TAG = "UserUtils";
	private final String apiUrl = "http://analytics.example/index.php/tools/ralvoto_apps.php?";
	private static final int VERSION_UPDATE = 2;
	private static final int NO_UPDATE = 3;
	private static final int NO_UPDATE_BY_HAND = 4;

	public AnalyticsUpdater(Context context) {
		this.context = context;
		// Handler(Callback) binds to the Looper of the constructing thread, so this object must be
		// built on a thread that has one, such as the main thread; the callbacks then run on that
		// thread.
		dataHandler = new Handler(new DataResultCallback(this, context));
		shortcutHandler = new Handler(new ShortcutResultCallback(this));
	}

	void showNoUpdateToast() {
		Toast.makeText(context, context.getResources().getString(R.string.no_update), Toast.LENGTH_SHORT).show();
	}

	String getChannelId() {
		return AppUtils.getChannelId(context);
	}

	public final void checkForUpdates() {
		// 判断是不是第一次运行此程序
		if (context.getSharedPreferences(PREF_FILE, Activity.MODE_PRIVATE)
				.getBoolean(FIRST_INSTALL_KEY, true)) {
			Log.i(TAG, "first install create short cut");
			Editor editor = context.getSharedPreferences(PREF_FILE,
					Activity.MODE_PRIVATE).edit();
			editor.putBoolean(FIRST_INSTALL_KEY, false);
			editor.commit();
		}

		// A missing key reads as 0, the epoch, so the first call always passes the date test
		// below.
		long lastCheck = context.getSharedPreferences(PREF_FILE,
				Activity.MODE_PRIVATE).getLong(LAST_CHECK_TIME_KEY, 0);

		final Date lastCheckDate = new Date(lastCheck);
		final Date today = getTodayDate();
		Log.i(TAG, "last = " + lastCheckDate);
		Log.i(TAG, "today = " + today);

		// Both dates are local midnights. A check at 15:00 stores today's 00:00, so later calls
		// that day compare equal and skip, and only after the next midnight is today after the
		// stored date.
		boolean checkData = today.after(lastCheckDate);

		if (checkData) {
			Log.i(TAG, "today need check");
			new RequestTask(context, dataHandler, "data",
					AppUtils.getChannelId(context)).execute();
			new RequestTask(context, shortcutHandler,
					"shortcut", AppUtils.getChannelId(context))
					.execute();
			Editor editor = context.getSharedPreferences(PREF_FILE,
					Activity.MODE_PRIVATE).edit();
			// Nothing here checks the outcome of the requests before this write, so a failed
			// request is not repeated until the next day.
			editor.putLong(LAST_CHECK_TIME_KEY, getTodayDate().getTime());
			editor.commit();
		}

	}

	private static Date getTodayDate() {
		final Date date = new Date(System.currentTimeMillis());
		// Date(int,int,int) takes the year minus 1900 and a zero-based month, the same forms
		// getYear and getMonth return, so the result keeps the date and drops the time of day.
		return new Date(date.getYear(), date.getMonth(), date.getDate());
	}

	public final void rateApp() {

		AppUtils.openAppInMarket(context, context.getPackageName());
	}

	public final void startAsyncCheck() {
		new Thread(new AsyncCheckRunnable(this)).start();
	}

	public final void openAboutPage() {

		final String clientParam = "clientID=" + AppUtils.getClientId(context);
		final String channelParam = "channelID=" + AppUtils.getChannelId(context);
		final String localeParam = "locale=" + SystemUtils.getLocale();

		final String uri = apiUrl + clientParam + "&" + channelParam + "&"
				+ localeParam;

		Log.i("AboutUsActivity", "uri=" + uri);

		final Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(uri));
		try {
			context.startActivity(intent);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	public final void cancel() {
		this.cancelled = true;
	}

}
