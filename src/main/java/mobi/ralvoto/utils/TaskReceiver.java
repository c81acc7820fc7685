package mobi.ralvoto.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import mobi.ralvoto.licence.AppLifeCycleManager;

/**
 * Receives the alarms of AlarmFactory ("task_receiver_action") and runs the periodic licence check.
 */
public final class TaskReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		AppLifeCycleManager.getInstance(context).doAutoCheck();
	}
}
