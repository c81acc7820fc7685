/*
 * Keeps per-package notification settings in the NotificationsProvider content provider and
 * answers lookups from them: whether a notification is withheld, which alert style a package uses,
 * and its status bar color. getApp reads one row by package name and, when none exists, builds and
 * saves a default row, so these lookups can write to the provider. reloadApps rebuilds the shared
 * visibleApps list by merging provider rows with installed packages. updateAppOnAdding and
 * updateAppOnDeleting set standbyField2, which reloadApps reads to keep an app out of that list.
 */
package mobi.ralvoto.notifications.config;

import android.app.Notification;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class NotificationsConfig {
  private static final String TAG = "NotificationsConfig";

  private Context context = null;
  private ContentResolver contentResolver = null;
  /**
   * Filled only by reloadApps, with apps whose standbyField2 is 0, and emptied by clearApps.
   */
  private List visibleApps = null;

  private boolean filterActive = true;
  /**
   * Tested by hasFlaggedPrefix; reloadApps leaves out an installed package that matches one of
   * these unless allowedPackages also holds it.
   */
  private ArrayList packagePrefixes = null;
  private ArrayList allowedPackages = null;
  private ArrayList blockedPackages = null;
  /**
   * Read only by updateAppOnAdding, to decide whether a package with no row starts enabled.
   */
  private ArrayList secondaryPrefixes = null;

  public NotificationsConfig(Context context) {
    this.context = context;
    this.contentResolver = this.context.getContentResolver();
    this.visibleApps = new ArrayList();

    // The four arrays are read once here and copied into lists, so each instance keeps the values
    // it saw when it was built.
    String[] allowed = context.getResources().getStringArray(2131427329);
    String[] blocked = context.getResources().getStringArray(2131427330);
    String[] flaggedPrefixes = context.getResources().getStringArray(2131427331);
    String[] secondaryFlaggedPrefixes = context.getResources().getStringArray(2131427332);
    this.allowedPackages = new ArrayList(Arrays.asList(allowed));
    this.blockedPackages = new ArrayList(Arrays.asList(blocked));
    this.packagePrefixes = new ArrayList(Arrays.asList(flaggedPrefixes));
    this.secondaryPrefixes = new ArrayList(Arrays.asList(secondaryFlaggedPrefixes));
  }

  /**
   * Stops at the first prefix that packageName starts with; an empty string in the array would
   * match every package, since startsWith("") is true.
   */
  private boolean hasFlaggedPrefix(String packageName) {
    boolean found = false;
    for (Iterator localIterator = this.packagePrefixes.iterator(); localIterator.hasNext();) {
      String prefix = (String) localIterator.next();
      if (packageName.startsWith(prefix)) {
        found = true;
        break;
      }
    }
    Log.e("NotificationsConfig", " flag " + found + "  packageName " + packageName);
    return found;
  }

  /**
   * matches() must cover the whole name, so ".*ralvoto.*7.*" needs "ralvoto" with a "7" somewhere
   * after it, as in "mobi.ralvoto.launcher7". Null gives false.
   */
  private static boolean isRalvoto7Package(String packageName) {
    return packageName != null
        && (packageName.matches(".*ralvoto.*7.*") || packageName.contains("mobi.ralvoto.launcherg")
            || packageName.matches("mobi.ralvoto.launcher.plugin.notifications.*g.*")
            || packageName.matches("mobi.ralvoto.launcher.plugin.screenlocker.*i.*"));
  }

  public final void clearApps() {
    this.visibleApps.clear();
  }

  /**
   * Returns null only for a null name. Otherwise it reads the first row whose package_name
   * matches. With no row it makes an enabled, banner-style app shown in the locker, gives names
   * passing isRalvoto7Package the resource color, and saves it, so the next call finds that row.
   */
  public final App getApp(String packageName) {
    App app = null;
    Log.i("NotificationsConfig", "getApp config : " + packageName);
    if (packageName != null) {
      Cursor cursor = this.contentResolver.query(NotificationsProvider.CONTENT_URI,
          NotificationsProvider.COLUMNS, "package_name=?", new String[] { packageName }, null);
      if (!cursor.moveToFirst()) {
        if (cursor != null) {
          cursor.close();
        }
        app = new App();
        app.setContext(this.context);
        app.packageName = packageName;
        app.setEnabled(true);
        app.setAlertStyle(App.ALERT_STYLE_BANNERS);
        app.setShowInLocker(true);
        if (isRalvoto7Package(packageName)) {
          app.setHasCustomStatusBarColor(true);
          app.setCustomStatusBarColor(this.context.getResources().getColor(2131296306));
        }
        app.saveToProvider();
      } else {
        app = new App();
        app.setContext(this.context);
        // The index constants are positions in the NotificationsProvider.COLUMNS projection passed
        // to query above.
        app.rowId = cursor.getInt(NotificationsProvider.APPCONFIG_ID_INDEX);
        app.enabled = cursor.getInt(NotificationsProvider.APPCONFIG_IS_ON_INDEX);
        app.packageName = cursor.getString(NotificationsProvider.APPCONFIG_PACKAGE_NAME_INDEX);
        app.hasCustomStatusBarColor = cursor.getInt(NotificationsProvider.APPCONFIG_HAS_CUSTOM_STATUSBAR_COLOR_INDEX);
        app.customStatusBarColor = cursor.getInt(NotificationsProvider.APPCONFIG_CUSTOM_STATUS_BAR_COLOR_INDEX);
        app.setAlertStyle(cursor.getInt(NotificationsProvider.APPCONFIG_ALERT_STYLE_INDEX));
        app.showInLocker = cursor.getInt(NotificationsProvider.APPCONFIG_SHOW_IN_LOCKER_INDEX);
        app.showInLauncher = cursor.getInt(NotificationsProvider.APPCONFIG_SHOW_IN_LAUNCHER_INDEX);

        app.filterMode = cursor.getInt(NotificationsProvider.APPCONFIG_FILTER_MODE_INDEX);
        app.filterAlertChange = cursor.getInt(NotificationsProvider.APPCONFIG_FILTER_ALERT_CHANGE_INDEX);
        app.standbyField1 = cursor.getInt(NotificationsProvider.APPCONFIG_STANDBY_FIELD1_INDEX);
        app.standbyField2 = cursor.getInt(NotificationsProvider.APPCONFIG_STANDBY_FIELD2_INDEX);

        if (cursor != null) {
          cursor.close();
        }
      }
    }
    return app;
  }

  /**
   * A null name gives ALERT_STYLE_NONE; any other name goes through getApp, so an unknown package
   * first gets a banner-style row and that row's style is returned.
   */
  public final int getAppState(String packageName) {
    int state = App.ALERT_STYLE_NONE;
    if (packageName != null) {
      App app = getApp(packageName);
      if (app != null) {
        state = app.getAlertStyle();
      }
    }
    return state;
  }

  /**
   * Returns the live list rather than a copy, so callers see it change on the next reloadApps or
   * clearApps.
   */
  public final List getVisibleApps() {
    return this.visibleApps;
  }

  /**
   * Returns false whenever the filter preference is off, which it is not by default. A null client
   * always gives true.
   */
  public final boolean filterNotification(String client, String packageName,
      Notification notification) {
    boolean withhold = false;
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
    if (prefs.getBoolean(this.context.getResources().getString(2131165856), true)) {
      Log.i("NotificationsConfig", "notification_package_name  " + packageName);
      if (client == null) {
        withhold = true;
      } else {
        // getApp returns an app for every non-null name, so the branch below runs only when
        // packageName is null.
        App app = getApp(packageName);
        Log.i("NotificationsConfig", "filterNotification : " + app);
        if (app != null) {
          withhold = app.filterNotification(client, notification);
        } else {
          // This branch gives false only when the client starts with the plugin prefix and the
          // package has a flagged prefix.
          if (client.startsWith("mobi.ralvoto.launcher.plugin.notifications")) {
            if (!hasFlaggedPrefix(packageName)) {
              withhold = true;
            }
          } else {
            withhold = true;
          }
        }
      }
    } else {
      Log.i("NotificationsConfig", "Notification filters is off");
    }
    return withhold;
  }

  /**
   * A null name gives DEFAULT_STATUS_BAR_COLOR. Names matching the launcher pattern are tested
   * first and take the resource color whatever their stored row says; every other name uses its
   * stored row's color. getApp is called before the test, so it may create a row even when that
   * row's color is not used.
   */
  public final int getStatusBarColor(String packageName) {
    int result = App.DEFAULT_STATUS_BAR_COLOR;
    if (packageName != null) {
      App app = getApp(packageName);
      Log.i("NotificationsConfig", "getStatusBarColor for Package : " + packageName);

      // "mobi.ralvoto.launcher7" passes all three tests and gets the resource color.
      // "mobi.ralvoto.launcher6", "mobi.ralvoto.launcher" and "mobi.ralvoto.launcherpro" fall through
      // to the stored app color.
      boolean isLauncher = (packageName != null)
          && (packageName.matches("mobi.ralvoto.launcher[^\\.]*$"));
      boolean isNotLauncher6 = !packageName.contains("6");
      boolean isNotLauncherInstance = (!packageName.equals("mobi.ralvoto.launcher"))
          && (!packageName.equals("mobi.ralvoto.launcherpro"));
      if (isLauncher && isNotLauncher6 && isNotLauncherInstance) {
        Log.i("NotificationsConfig", "Package = " + packageName + " is launcher 7");
        result = this.context.getResources().getColor(2131296306);
      } else if ((app != null)) {
        result = app.getStatusBarColor();
      } else if (isRalvoto7Package(packageName)) {
        Log.i("NotificationsConfig", "Package = " + packageName + " is ralvoto 7");
        result = this.context.getResources().getColor(2131296306);
      }
    }
    return result;
  }

  /**
   * Runs in two passes. The first reads every provider row into dbMap by package name and deletes
   * later rows for a name already seen. The second walks the installed packages, keeps those that
   * pass the prefix, launcher and blocked tests, and gives each one its stored row or a new saved
   * default. A kept app joins visibleApps only if its standbyField2 is 0.
   */
  public final void reloadApps() {
    this.visibleApps.clear();

    HashMap dbMap = new HashMap();

    Cursor cursor = this.contentResolver.query(NotificationsProvider.CONTENT_URI,
        NotificationsProvider.COLUMNS, null, null, null);

    // On an empty cursor moveToFirst leaves isAfterLast true, so the loop body never runs.
    cursor.moveToFirst();
    while (!cursor.isAfterLast()) {
      App dbApp = new App();
      dbApp.rowId = cursor.getInt(NotificationsProvider.APPCONFIG_ID_INDEX);
      dbApp.packageName = cursor.getString(NotificationsProvider.APPCONFIG_PACKAGE_NAME_INDEX);
      dbApp.enabled = cursor.getInt(NotificationsProvider.APPCONFIG_IS_ON_INDEX);
      dbApp.hasCustomStatusBarColor = cursor.getInt(NotificationsProvider.APPCONFIG_HAS_CUSTOM_STATUSBAR_COLOR_INDEX);
      dbApp.customStatusBarColor = cursor.getInt(NotificationsProvider.APPCONFIG_CUSTOM_STATUS_BAR_COLOR_INDEX);
      dbApp.setAlertStyle(cursor.getInt(NotificationsProvider.APPCONFIG_ALERT_STYLE_INDEX));
      dbApp.showInLocker = cursor.getInt(NotificationsProvider.APPCONFIG_SHOW_IN_LOCKER_INDEX);
      dbApp.showInLauncher = cursor.getInt(NotificationsProvider.APPCONFIG_SHOW_IN_LAUNCHER_INDEX);

      dbApp.filterMode = cursor.getInt(NotificationsProvider.APPCONFIG_FILTER_MODE_INDEX);
      dbApp.filterAlertChange = cursor.getInt(NotificationsProvider.APPCONFIG_FILTER_ALERT_CHANGE_INDEX);
      dbApp.standbyField1 = cursor.getInt(NotificationsProvider.APPCONFIG_STANDBY_FIELD1_INDEX);
      dbApp.standbyField2 = cursor.getInt(NotificationsProvider.APPCONFIG_STANDBY_FIELD2_INDEX);

      if (dbApp.packageName.equals("com.android.phone")||dbApp.packageName.equals("com.android.mms")) {
        Log.i("noel", " package name for  " + dbApp.packageName + " app.is_on "
            + dbApp.enabled );
      }
      
      // Duplicate rows for the same package are removed, the first one is kept
      if(dbApp.packageName!=null&&!TextUtils.isEmpty(dbApp.packageName)){
	      // Rows with an empty package name are neither kept in dbMap nor deleted.
	      if (dbMap.containsKey(dbApp.packageName)) {
	        // Deletes by _id, so only this later copy goes and the first row for the name stays.
	        this.contentResolver.delete(NotificationsProvider.CONTENT_URI, "_id = ?",
	            new String[] { String.valueOf(dbApp.rowId) });
	      } else {
	        dbMap.put(dbApp.packageName.toString(), dbApp);
	      }
      }
      cursor.moveToNext();
    }

    if (cursor != null) {
      cursor.close();
    }
    PackageManager packageManager = this.context.getPackageManager();
    List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
    for (PackageInfo pkgInfo : installedPackages) {
      String aPackageName = pkgInfo.applicationInfo.packageName;
      this.filterActive = false;

      filterActive = this.hasFlaggedPrefix(aPackageName);

      // A flagged package is kept only if allowedPackages holds it, and blockedPackages overrides
      // both: a package that is in both lists is left out. Names matching the launcher pattern are
      // always left out.
      if (((!this.filterActive) || (this.allowedPackages.contains(aPackageName)))
          && ((aPackageName == null) || (!(aPackageName.matches("mobi.ralvoto.launcher[^\\.]*$"))))
          && (!this.blockedPackages.contains(aPackageName))) {
        App app = (App) dbMap.get(aPackageName);
         if (aPackageName.equals("com.android.phone")||aPackageName.equals("com.android.mms")) {
        Log.i("noel", " package name " + aPackageName+" app "+app);
        }
        // Unlike getApp, this default row gets no alert style set before it is saved.
        if (app == null) {
          app = new App();
          app.packageName = aPackageName;
          app.setEnabled(true);
          app.setContext(this.context);
          app.setShowInLocker(true);
          if (isRalvoto7Package(aPackageName)) {
            app.setHasCustomStatusBarColor(true);
            app.setCustomStatusBarColor(this.context.getResources().getColor(2131296306));
          }
          app.saveToProvider();
        } else {
          app.setContext(this.context);
          // Removing matched entries leaves dbMap holding only rows for packages that are
          // uninstalled or filtered out; those rows stay in the provider, and only the map is
          // cleared at the end.
          dbMap.remove(app.packageName);
        }

        app.setContext(this.context);

        // updateAppOnDeleting sets standbyField2 to 1, so such an app keeps its row but is not
        // listed until updateAppOnAdding sets it back to 0.
        if (app.standbyField2 == 0) {
          this.visibleApps.add(app);
        }
      }
    }
    dbMap.clear();
  }

  /**
   * hasRow is checked first so that getApp's default-row creation does not run for a new package.
   * A new package's row is enabled only if it is in allowedPackages or starts with a secondary
   * prefix; otherwise it is saved without setEnabled. A known package gets standbyField2 cleared,
   * so reloadApps lists it again. The context argument, not the field, is handed to the app.
   */
  public final void updateAppOnAdding(Context context, String packageName) {
    App app = hasRow(packageName) ? getApp(packageName) : null;
    if (app == null) {
      Log.i("noel", " updateAppOnAdding app is null");
      app = new App();
      app.packageName = packageName;
      if (!this.allowedPackages.contains(packageName)) {
        boolean hasSecondaryPrefix = false;
        for (Object secondaryPrefix : this.secondaryPrefixes) {
          if (packageName.startsWith((String) secondaryPrefix)) {
            hasSecondaryPrefix = true;
            break;
          }
        }
        Log.e("NotificationsConfig", " hasSecondaryPrefix " + hasSecondaryPrefix + "  packageName " + packageName);

        if (hasSecondaryPrefix)
          app.setEnabled(true);
      } else {
        app.setEnabled(true);
      }
      app.setContext(context);
      app.saveToProvider();
    } else {
      Log.i("noel", " updateAppOnAdding app not is null");
      app.standbyField2 = 0;
      app.setContext(context);
      app.saveToProvider();
    }
  }

  /**
   * Answers whether any row exists for the name without creating one, unlike getApp; a null name
   * gives false.
   */
  private boolean hasRow(String packageName) {
    if (packageName == null) {
      return false;
    }
    Cursor cursor = this.contentResolver.query(NotificationsProvider.CONTENT_URI,
        NotificationsProvider.COLUMNS, "package_name=?", new String[] { packageName }, null);
    boolean found = cursor != null && cursor.moveToFirst();
    if (cursor != null) {
      cursor.close();
    }
    return found;
  }

  /**
   * Marks the app with standbyField2 = 1 instead of deleting its row, so its settings remain for
   * updateAppOnAdding to restore. A package with no row first gets a default row from getApp.
   */
  public final void updateAppOnDeleting(Context context, String packageName) {
    App app = getApp(packageName);
    if (app != null) {
      Log.i("noel", " updateAppOnDeleting app null");
      app.standbyField2 = 1;
      app.setContext(context);
      app.saveToProvider();
    }
  }
}
