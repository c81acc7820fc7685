package cn.belrotor.ioslikeui.multilangsupport;

import android.app.Activity;

/**
 * Activity base of the settings library; every settings screen extends it.
 */
public class MultiLanguageBaseActivity extends Activity {
}
