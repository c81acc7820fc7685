package cn.belrotor.ioslikeui.multilangsupport;

import android.app.Application;

/**
 * Application base of the settings library; the app's Application extends it.
 */
public class MultiLanguageBaseApp extends Application {
}
