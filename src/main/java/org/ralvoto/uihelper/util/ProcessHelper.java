package org.ralvoto.uihelper.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

/**
 * Tells which process of the package the caller runs in.
 */
public final class ProcessHelper
{
	/**
	 * @return the name of the running process whose pid is this one's, or null if it is not listed
	 */
	public static String getProcessName(Context context)
	{
		final int pid = Process.myPid();
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();

		if (processes != null)
		{
			for (ActivityManager.RunningAppProcessInfo info : processes)
			{
				if (info.pid == pid)
				{
					return info.processName;
				}
			}
		}

		return null;
	}
}
