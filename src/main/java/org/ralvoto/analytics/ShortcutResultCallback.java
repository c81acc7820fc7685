package org.ralvoto.analytics;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import org.json.JSONObject;

/**
 * Takes the reply to the "shortcut" request and logs whether the server reported success
 * ("1") or failure ("2"). It creates no shortcut.
 */
final class ShortcutResultCallback implements Handler.Callback {

	final AnalyticsUpdater updater;

	ShortcutResultCallback(AnalyticsUpdater updater) {
		this.updater = updater;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		String status = AnalyticsUpdater.HTTP_SHORTCUT_DATA_STATUS_FAILE;
		if (msg.obj != null) {
			try {
				status = new JSONObject((String) msg.obj).optString("status", status);
			} catch (final Exception e) {
				Log.w("ShortcutResultCallback", "bad reply", e);
			}
		}
		Log.i("ShortcutResultCallback", "shortcut data "
				+ (AnalyticsUpdater.HTTP_SHORTCUT_DATA_STATUS_SUCCESS.equals(status) ? "received" : "not received"));
		return true;
	}
}
