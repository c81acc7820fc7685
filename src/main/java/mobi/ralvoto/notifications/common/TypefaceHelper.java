/*
 * Keeps shared string constants (preference keys, widget ids, background image file names,
 * broadcast actions and system package names) and lazily loads a single font from the app's
 * assets. The loaded font is cached in a static field, so every caller after the first gets the
 * same Typeface instance.
 */
package mobi.ralvoto.notifications.common;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

public final class TypefaceHelper {

    /**
     * Null until the first getTypeface call, then kept for the life of the process.
     */
    private static Typeface typeface;

    public static final String KEY_EXPAND_STATUS_BAR = "key_EXPAND_STATUS_BAR";

    public static final String KEY_CUSTOM_EXPAND_STATUS_BAR_BG = "key_CUSTOM_EXPAND_STATUS_BAR_BG";

    public static final String KEY_STATUS_BAR = "key_STATUS_BAR";

    public static final String KEY_CUSTOM_OPERATORS = "key_CUSTOM_OPERATORS";

    public static final String KEY_STATUS_BAR_BATTERY = "key_STATUS_BAR_BATTERY";

    public static final String KEY_RALVOTO_NOTIFICATION = "key_RALVOTO_NOTIFICATION";

    private static final String KEY_FULL_VERSION_TAG = "FULL_VERSION_TAG";

    public static final String WEATHER_WIDGET_ID = "weather_widget_id";

    public static final String STOCK_WIDGET_ID = "stock_widget_id";

    public static final String DATA_WIDGET_ID = "data_widget_id";

    public static final String SHOW_WEATHER_ON_OFF = "key_show_weather";

    public static final String SHOW_STOCK_ON_OFF = "key_show_stock";

    public static final String SHOW_DATA_ON_OFF = "key_show_data";

    /**
     * The temporary name and the final name below are separate files for the same custom
     * background image.
     */
    public static final String CUSTOM_EXPAND_STATUS_BAR_BG_TMP_NAME = "custom_expand_statusbar_tmp_bg.png";

    public static final String CUSTOM_EXPAND_STATUS_BAR_BG_NAME = "custom_expand_statusbar_bg.png";

    public static final String ACTION_REFRESH_EXPAND_STATUSBAR_BG = "org.ralvoto.notification.action.REFRESH_EXPAND_STATUSBAR_BG";

    public static final String ACTION_REFRESH_EXPAND_STATUSBAR_BG_SETTING_UI = "org.ralvoto.notification.action.REFRESH_EXPAND_STATUSBAR_BG_SETTING_UI";


    /**
     * Package names of system components, held here for comparison against notification sources.
     */
    public static final String PKG_PHONE = "com.android.phone";

    public static final String PKG_CONTACTS = "com.android.contacts";
    
    public static final String PKG_CONTACTS_SAMSUNG = "com.sec.android.app.dialertab";

    public static final String PKG_COM_ANDROID_SYSTEMUI = "com.android.systemui";

    public static final String PKG_COM_ANDROID_SYSTEMUI_COOLPAD = "com.android.usbui";

    public static final String PKG_ANDROID = "android";

    /**
     * Only the first call reads the asset file; later calls ignore the context argument and return
     * the cached instance.
     */
    public static Typeface getTypeface(Context context){
        if (typeface == null){
            // Goes through the application context, so any Context, such as an Activity, can be
            // passed in.
            AssetManager assetManager = context.getApplicationContext().getAssets();
            typeface = Typeface.createFromAsset(assetManager, "HelveticaNeueLTStd-Lt-large-less-greater.otf");
        }
        return typeface;
    }

}
