/*
 * In its main process only, the application sets up a status bar overlay window, the notification
 * service, home-screen widgets hosted inside that bar, and a licence check. onCreate builds the
 * window parameters, config, bar controller and background helper, then calls startMonitoring.
 * PreferenceChangeListener reruns startMonitoring whenever either feature switch changes.
 * startMonitoring reads those switches to start or stop the service and add or remove the overlay,
 * and starts the licence check once through verifyLicense. The result arrives at CheckerCallback,
 * which shows dialogs or schedules retries on the shared handler, and LifecycleListener turns both
 * switches off when the lifecycle ends.
 */
package mobi.ralvoto.notifications;

import android.app.KeyguardManager;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import cn.belrotor.ioslikeui.multilangsupport.MultiLanguageBaseApp;

import mobi.ralvoto.licence.AppLifeCycleManager;
import mobi.ralvoto.licence.LifecycleCallback;
import mobi.ralvoto.notifications.config.NotificationsConfig;
import mobi.ralvoto.notifications.plugin.NotificationsPlugin;
import mobi.ralvoto.notifications.service.NotificationService;
import mobi.ralvoto.notifications.statusbar.NotificationStatusBar;
import mobi.ralvoto.notifications.statusbar.StatusBarBackgroundHelper;
import mobi.ralvoto.statusbar.PhoneStatusBarView;

import org.ralvoto.analytics.AnalyticsTracker;
import org.ralvoto.checker.LicenseCheckTask;
import org.ralvoto.checker.LicenseListener;
import org.ralvoto.uihelper.UiFactory;
import org.ralvoto.uihelper.util.ColorUtil;
import org.ralvoto.uihelper.util.PrefUtil;
import org.ralvoto.uihelper.util.ProcessHelper;

public class NotificationApp extends MultiLanguageBaseApp {
    private static final String TAG = "NotificationApp7";
    private static final int RETRY_MAX_COUNT = 0;
    private static final int LVL_RETRY_DELAY = 300000; // five minutes
    /**
     * Set by the constructor, which the platform runs once per process, so getInstance returns
     * null only before that.
     */
    private static NotificationApp instance = null;
    private final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    private PhoneStatusBarView statusBarView = null;
    private boolean statusBarAdded = false;
    private NotificationStatusBar statusBarController = null;
    private NotificationsConfig configManager = null;
    private WindowManager windowManager = null;
    /**
     * Set only by hideStatusBar and cleared by showStatusBar, so showStatusBar does nothing unless
     * a hide came first.
     */
    private boolean statusBarHidden;
    private static final int HOST_ID = 1024;
    private AppWidgetHost widgetHost = null;
    private AppWidgetManager widgetManager = null;
    private StatusBarBackgroundHelper backgroundHelper = null;
    private LicenseCheckTask licenseChecker = null;
    /**
     * Created while the application is being constructed on the main thread, so the retries
     * CheckerCallback posts here run on that thread.
     */
    final Handler handler = new Handler();
    /**
     * Read and incremented by CheckerCallback when it decides whether to schedule a delayed retry.
     */
    int retryCount = 0;
    /** Whether the licence checks have been started. */
    private boolean initialized = false;
    /**
     * Held in a field because SharedPreferences keeps only weak references to registered
     * listeners, and a listener not held elsewhere could be collected and stop firing.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = new PreferenceChangeListener(
            this);
    private final LifecycleCallback lifecycleListener = new LifecycleListener(
            this);
    private boolean licensed = false;

    public NotificationApp() {
        instance = this;
    }

    public static NotificationApp getInstance() {
        return instance;
    }

    /**
     * An id of -1 is skipped. Otherwise the host view is built from the provider info and the host
     * starts listening so the view receives updates. The view reaches the bar controller only when
     * the info is non-null and the key is one of the three known keys; for any other key it is
     * built and dropped.
     */
    private void loadWidget(final int widgetId, String key) {

        Log.e("tamsin", " getWidgetView   appWidgetId " + widgetId + " key " + key);

        if (widgetId != -1) {
            AppWidgetProviderInfo info = widgetManager.getAppWidgetInfo(
                    widgetId);
            AppWidgetHostView hostView = widgetHost.createView(this, widgetId, info);

            widgetHost.startListening();
            if (info != null) {
                if ("weather_widget_id".equals(key)) {
                    statusBarController.addWidgetView(hostView, "weather_widget_id", info);

                } else if ("stock_widget_id".equals(key)) {
                    statusBarController.addWidgetView(hostView, "stock_widget_id", info);

                } else if ("data_widget_id".equals(key)) {
                    statusBarController.addWidgetView(hostView, "data_widget_id", info);
                }
            }
        }
    }

    /**
     * Looks up the per-app config for the given string and refreshes the background helper for
     * that same string, whether the bar ended up hidden or shown.
     */
    public final void notifyCustomOperators(String operators) {
        // An app with "Hide status bar" on hides the bar while it is in front.
        if (configManager.getApp(operators).isStandbyField1()) {
            hideStatusBar();
        } else {
            showStatusBar();
        }
        backgroundHelper.updateBackground(operators);
    }

    public final void setLicensed(final boolean licensed) {
        this.licensed = licensed;
    }

    /**
     * Both switches default to true when unset, so a fresh install starts the service and the bar.
     * With the main switch off, the bar is removed and the service stopped whatever the bar switch
     * says. Every path ends by reporting the main switch to the plugin.
     */
    public final void startMonitoring() {

        boolean currentStatus = PrefUtil.getBoolean2(NotificationApp.this, "key_RALVOTO_NOTIFICATION", true);
        if (currentStatus) {

            // verifyLicense is guarded by a flag, so reruns triggered by preference changes start
            // the licence check only once.
            verifyLicense();

            NotificationService.setAutoRestart(true);
            Intent notificationIntent = new Intent(getApplicationContext(), NotificationService.class);
            startService(notificationIntent);

            if (PrefUtil.getBoolean2(NotificationApp.this, "key_STATUS_BAR", true)) {
                addStatusBarView();
                // A new widget host and manager lookup happen each time this branch runs,
                // including reruns from preference changes while the bar switch stays on.
                widgetHost = new AppWidgetHost(NotificationApp.this, HOST_ID);
                widgetManager = AppWidgetManager.getInstance(NotificationApp.this);

                boolean showWeather = PrefUtil.getBoolean2(NotificationApp.this, "key_show_weather", false);
                boolean showStock = PrefUtil.getBoolean2(NotificationApp.this, "key_show_stock", false);
                boolean showData = PrefUtil.getBoolean2(NotificationApp.this, "key_show_data", false);

                // Each widget load is wrapped on its own, so an exception while reading or
                // building one widget leaves the others and the rest of the method running.
                if (showWeather) {
                    try {
                        int appWidgetId = PrefUtil.getInt2(NotificationApp.this, "weather_widget_id");
                        loadWidget(appWidgetId, "weather_widget_id");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                if (showStock) {
                    try {
                        int appWidgetId = PrefUtil.getInt2(NotificationApp.this, "stock_widget_id");
                        loadWidget(appWidgetId, "stock_widget_id");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                if (showData) {
                    try {
                        int appWidgetId = PrefUtil.getInt2(NotificationApp.this, "data_widget_id");
                        loadWidget(appWidgetId, "data_widget_id");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } else {
                removeStatusBarView();
            }

        } else {
            removeStatusBarView();
            stopNotificationService();
        }

        NotificationsPlugin.sendPluginStatus(this, currentStatus);
    }

    public final NotificationsConfig getConfigManager() {
        return configManager;
    }

    public final WindowManager.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    /**
     * Fetches the bar view from the controller if none is cached. If it is still null, nothing is
     * hidden and the flag stays false.
     */
    public final void hideStatusBar() {
        if (statusBarView == null) {
            statusBarView = statusBarController.getStatusBarView();
        }
        if (statusBarView != null) {
            statusBarView.setVisibility(View.INVISIBLE);
            statusBarHidden = true;
        }
    }

    /**
     * Relies on hideStatusBar having cached a non-null view whenever the flag is true.
     */
    public final void showStatusBar() {
        if (statusBarHidden) {
            statusBarView.setVisibility(View.VISIBLE);
            statusBarHidden = false;
        }
    }

    /**
     * statusBarAdded stops the same view being added twice. If the controller has no view yet,
     * initViews builds one. A view that still has a parent is removed first, because
     * WindowManager.addView rejects a view that is already attached.
     */
    public final void addStatusBarView() {
        if (!statusBarAdded) {
            statusBarView = statusBarController.getStatusBarView();
            if (statusBarView == null) {
                statusBarController.initViews();
                statusBarView = statusBarController.getStatusBarView();
            }
            if (statusBarView.getParent() != null) {
                try {
                    windowManager.removeView(statusBarView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            windowManager.addView(statusBarView, layoutParams);
            statusBarAdded = true;
            statusBarController.refreshDisplayMetrics();
            // The UiFactory text colour picks the background: dark text gets task_bar_bg, light
            // text gets black.
            if (ColorUtil.isDarkColor(UiFactory.getTextColor())) {
                statusBarView.setBackgroundColor(getResources().getColor(R.color.task_bar_bg));
            } else {
                statusBarView.setBackgroundColor(getResources().getColor(android.R.color.black));
            }
        }
    }

    /**
     * Collapses the expanded view before detaching the bar, then resets the flag so a later
     * addStatusBarView attaches it again.
     */
    public final void removeStatusBarView() {
        if (statusBarAdded) {
            statusBarController.removeExpandedView();
            windowManager.removeView(statusBarView);
            statusBarAdded = false;
        }
    }

    /**
     * Clears the service's auto-restart setting before stopping it, the reverse of the order
     * startMonitoring uses.
     */
    public final void stopNotificationService() {
        NotificationService.setAutoRestart(false);
        Intent notificationIntent = new Intent(getApplicationContext(), NotificationService.class);
        stopService(notificationIntent);
    }

    /**
     * Runs the lifecycle manager's automatic check and starts the checker on the first call only.
     * The flag lives in memory, so a new process runs both again.
     */
    public final void verifyLicense() {
        if (!initialized) {
            AppLifeCycleManager.getInstance(getApplicationContext()).doAutoCheck();
            this.startLicenseChecker();
            initialized = true;
        }
    }

    public final NotificationStatusBar getStatusBarController() {
        return statusBarController;
    }

    public final boolean isLicensed() {
        return this.licensed;
    }

    /**
     * Whether the keyguard is showing, so banners and alerts wait until the device is unlocked.
     */
    public final boolean isLocked() {
        return ((KeyguardManager) getSystemService(KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode();
    }

    /**
     * Start license checker.
     */
    public final void startLicenseChecker() {
        // Does nothing once CheckerCallback.allow has marked the check done. An existing checker
        // is reused; RetryRunnable stops the checker first, so a retry always gets a new instance.
        if (!LicenseCheckTask.isChecked(getApplicationContext())) {
            if (licenseChecker == null) {
                licenseChecker = new LicenseCheckTask(getApplicationContext());
            }
            licenseChecker.setListener(checkerCallback);

            licenseChecker.setPublicKey("MIIBIjANBgkqhkiG9w0JTCCSFEYLDT7RDYHXUbFEVROEzV6lherZAvaX1zoFrNEkH6WwRbKqqRHf5qBnyrHnvOnVScySp7opaManbK4+t+/RbvxohDdtAAAmX+z7XyZVcMHWFjxdrbgP29uSBnc8YpsRB5bLfDJzkgNquebbwBXC678JJhtajl4g3U6J1x9khx3CSm1znrUuJ+YlFvhiq2HG5GpfHHYMMI4psNcF6lr1GDWutIIkIpIN/1Jkarzlo1Xk5mOBXDpoHu+hNyzo9n+/BpKGA1mgb2GoZEDY/VucjkKNC80+9xVB6Ea58bt0WcFfro36gJRzkiZPzPrn+skcWtNhAg8r9ilDm4504+tfQZvZv1wB2UDKSks7atP3UHWHGWXF");
            licenseChecker.startCheck();
        }
    }

    /**
     * Stop license checker.
     */
    public final void stopLicenseChecker() {
        // Nulling the field makes the next startLicenseChecker build a new task, and a second call
        // with no checker does nothing.
        if (licenseChecker != null) {
            licenseChecker.stop();
            licenseChecker = null;
        }
    }

    /**
     * An instance field initialised at construction, so it is set before startLicenseChecker can
     * first run, even though it is declared below that method.
     */
    private final LicenseListener checkerCallback = new CheckerCallback(this);

    @Override
    public void onCreate() {
        super.onCreate();

        String currentProcessName = ProcessHelper.getProcessName(getApplicationContext());
        String packageName = getApplicationContext().getPackageName();
        // Application.onCreate runs in every process of the app. Only the process named after the
        // package initialises; in the others every field used by startMonitoring stays null.
        if (!packageName.equals(currentProcessName)) {
            Log.i(TAG, "current is not in main process , return onCreate : " + ProcessHelper.getProcessName(NotificationApp.this));
        } else {
            Log.i(TAG, "current in main process, do init : " + ProcessHelper.getProcessName(NotificationApp.this));
            AnalyticsTracker.getInstance().init(getApplicationContext());
            UiFactory.initGradients(this);
            // Registered before startMonitoring so that later toggles of the feature switches
            // rerun it.
            PreferenceManager.getDefaultSharedPreferences(this)
                    .registerOnSharedPreferenceChangeListener(preferenceListener);
            // Describes the overlay window: a system window type, translucent, positioned at 0,0,
            // full width and 50 pixels tall.
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
            layoutParams.flags = 296;
            layoutParams.format = PixelFormat.TRANSLUCENT;
            layoutParams.gravity = 51;
            layoutParams.x = 0;
            layoutParams.y = 0;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = 50;
            layoutParams.setTitle("sStatusBar");
            layoutParams.packageName = this.getPackageName();

            AppLifeCycleManager.getInstance(getApplicationContext()).addCallback(lifecycleListener);

            // The window manager, config and bar controller must exist before startMonitoring,
            // because addStatusBarView and notifyCustomOperators dereference them.
            windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            configManager = new NotificationsConfig(this);

            statusBarController = new NotificationStatusBar(this);

            backgroundHelper = new StatusBarBackgroundHelper(this, statusBarController);

            this.startMonitoring();
        }

    }
}
