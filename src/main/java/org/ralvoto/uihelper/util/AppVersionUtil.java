package org.ralvoto.uihelper.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Reads the version of an installed package.
 */
public final class AppVersionUtil
{
	/**
	 * @return the package's version code, or -1 if it is not installed
	 */
	public static int getVersionCode(Context context, String packageName)
	{
		try
		{
			return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return -1;
		}
	}

	/**
	 * @return the package's version name, or null if it is not installed
	 */
	public static String getVersionName(Context context, String packageName)
	{
		try
		{
			return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return null;
		}
	}
}
