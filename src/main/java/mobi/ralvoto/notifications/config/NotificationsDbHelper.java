/*
 * Creates and upgrades the SQLite table app_config that holds per-package notification settings.
 * onCreate builds it with thirteen columns and seeds rows for two system packages, the launcher
 * package and each package in a resource string array. onUpgrade adds the five trailing columns
 * that onCreate declares with DEFAULT 0.
 */
package mobi.ralvoto.notifications.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class NotificationsDbHelper extends SQLiteOpenHelper {
  /**
   * Passed to SQLiteOpenHelper; onUpgrade ignores oldVersion and always adds the same five
   * columns.
   */
  public static final int Version = 2;
  private static final String TAG = "NotificationsDbHelper";
  private Context context = null;

  /**
   * The context is kept because onCreate, which reads resources, runs on the first database open
   * rather than here.
   */
  public NotificationsDbHelper(Context contex, String databaseName) {

    super(contex, databaseName, null, Version);
    this.context = contex;
  }

  @Override
  public final void onCreate(SQLiteDatabase database) {
    Log.i(TAG, "onCreate|create notification database|Version=2");

    // _id INTEGER PRIMARY KEY makes _id the rowid, so the inserts below get ids automatically;
    // NotificationsConfig deletes duplicate rows by this id.
    database
        .execSQL("CREATE TABLE app_config (_id INTEGER PRIMARY KEY,package_name TEXT,is_on INTEGER,has_custom_status_bar_color INTEGER,custom_status_bar_color INTEGER,alert_style INTEGER,show_in_locker TEXT,show_in_launcher INTEGER,filter_mode INTEGER DEFAULT 0,filter_alert_change INTEGER DEFAULT 0,standby_field1 INTEGER DEFAULT 0,standby_field2 INTEGER DEFAULT 0,standby_field3 INTEGER DEFAULT 0);");
    database
        .execSQL("INSERT INTO app_config (package_name, is_on, has_custom_status_bar_color, custom_status_bar_color,"+
              "  alert_style, show_in_locker, show_in_launcher) VALUES ( 'com.android.mms', 1, 0, -16777216, 2, 1, 1);");
    database
        .execSQL("INSERT INTO app_config (package_name, is_on, has_custom_status_bar_color, custom_status_bar_color,"+
              "  alert_style, show_in_locker, show_in_launcher) VALUES ( 'com.android.phone', 1, 0, -16777216, 2, 1, 1);");
    // The launcher row starts with is_on 0 and a custom color, whose int value from a color
    // resource is written straight into the SQL text.
    database
        .execSQL("INSERT INTO app_config (package_name, is_on, has_custom_status_bar_color, custom_status_bar_color,"+
              "  alert_style, show_in_locker, show_in_launcher) VALUES ( 'mobi.ralvoto.launcher', 0, 1, "+
            this.context.getResources().getColor(2131296306)+" , 0, 0, 1);"); 
    // This is the same resource array that NotificationsConfig reads as allowedPackages; each name
    // gets an enabled row with alert_style 1 and show_in_locker 0.
    String[] allowed = this.context.getResources().getStringArray(2131427329);
    List allowedPackages = new ArrayList(Arrays.asList(allowed));
    for (Iterator localIterator = allowedPackages.iterator(); localIterator.hasNext();) {
      String packageName = (String) localIterator.next();
      Log.i(TAG, "  packageName   ..........   " + packageName);
      database
          .execSQL("INSERT INTO app_config (package_name, is_on, has_custom_status_bar_color, custom_status_bar_color,"+
                "  alert_style, show_in_locker, show_in_launcher) VALUES ( '"+packageName+"', 1, 0, -16777216, 1, 0, 1);");
    }
    allowedPackages.clear();
  }

  @Override
  public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    Log.w(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion);
    // ADD COLUMN with DEFAULT 0 fills existing rows with 0, so upgraded apps have standby_field2 0
    // and reloadApps lists them.
    database.execSQL("ALTER TABLE app_config ADD COLUMN filter_mode INTEGER DEFAULT 0");
    database.execSQL("ALTER TABLE app_config ADD COLUMN filter_alert_change INTEGER DEFAULT 0");
    database.execSQL("ALTER TABLE app_config ADD COLUMN standby_field1 INTEGER DEFAULT 0");
    database.execSQL("ALTER TABLE app_config ADD COLUMN standby_field2 INTEGER DEFAULT 0");
    database.execSQL("ALTER TABLE app_config ADD COLUMN standby_field3 INTEGER DEFAULT 0");
  }
}
