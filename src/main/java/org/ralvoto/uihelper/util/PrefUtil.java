package org.ralvoto.uihelper.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Helper methods for reading and writing the default shared preferences.
 */
public final class PrefUtil
{
    /**
     * @param context app or activity context
     * @param SETTING shared pref name
     * @return shared pref int, or -1 if not set
     */
    public static int getInt2(Context context, String SETTING)
    {
        // A stored -1 reads the same as an unset key.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(SETTING, -1);

    }

    public static void putInt(Context context, String SETTING, int value)
    {
    	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        SharedPreferences.Editor editor = prefs.edit();

        editor.putInt(SETTING, value);
        // commit() writes to storage before returning; its success flag is discarded.
        editor.commit();
    }


    public static boolean getBoolean2(Context context,
            String SETTING, boolean default_double)
    {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(SETTING,default_double);
    }

    public static void putBoolean(Context context, String SETTING, boolean value)
    {
        SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(context);

        SharedPreferences.Editor editor = prefs.edit();

        editor.putBoolean(SETTING, value);
        // Same synchronous commit as putInt, result discarded.
        editor.commit();
    }
}
