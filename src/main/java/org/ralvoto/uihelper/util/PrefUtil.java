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
     * @param key shared pref name
     * @return shared pref int, or -1 if not set
     */
    public static int getInt2(Context context, String key)
    {
        // A stored -1 reads the same as an unset key.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(key, -1);

    }

    public static void putInt(Context context, String key, int value)
    {
    	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        SharedPreferences.Editor editor = prefs.edit();

        editor.putInt(key, value);
        // commit() writes to storage before returning; its success flag is discarded.
        editor.commit();
    }


    public static boolean getBoolean2(Context context,
            String key, boolean defaultValue)
    {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(key,defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value)
    {
        SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(context);

        SharedPreferences.Editor editor = prefs.edit();

        editor.putBoolean(key, value);
        // Same synchronous commit as putInt, result discarded.
        editor.commit();
    }
}
