package org.ralvoto.analytics;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import mobi.ralvoto.notifications.R;

import org.json.JSONException;
import org.json.JSONObject;
import org.ralvoto.uihelper.util.AppVersionUtil;

/**
 * Takes the reply to the "data" request, a JSON object such as
 * {"status":"3","versionCode":12,"versionInfo":"What is new"}. A version code above the installed
 * one offers the update, which opens the app's market page; otherwise a check by hand shows
 * no_update. A request that got no reply changes nothing.
 */
final class DataResultCallback implements Handler.Callback {

	final AnalyticsUpdater updater;
	final Context context;

	DataResultCallback(AnalyticsUpdater updater, Context context) {
		this.updater = updater;
		this.context = context;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		if (msg.obj == null) {
			return true;
		}
		try {
			final JSONObject reply = new JSONObject((String) msg.obj);
			updater.checkResult = reply.optString("status", AnalyticsUpdater.HTTP_DATA_STATUS_FAILE);
			if (!AnalyticsUpdater.HTTP_DATA_STATUS_SUCCESS.equals(updater.checkResult)) {
				return true;
			}
			if (reply.optInt("versionCode") > AppVersionUtil.getVersionCode(context, context.getPackageName())) {
				updater.versionInfo = reply.optString("versionInfo");
				updater.updateDialog = new AlertDialog.Builder(context)
						.setTitle(R.string.new_version_found)
						.setMessage(updater.versionInfo)
						.setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								updater.rateApp();
							}
						})
						.setNegativeButton(android.R.string.cancel, null)
						.create();
				updater.updateDialog.show();
			} else if (updater.cancelled) {
				updater.showNoUpdateToast();
			}
		} catch (final JSONException e) {
			Log.w("DataResultCallback", "bad reply", e);
		}
		return true;
	}
}
