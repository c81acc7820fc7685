package cn.belrotor.ioslikeui;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrotor.ioslikeui.multilangsupport.MultiLanguageBaseActivity;

import mobi.ralvoto.notifications.R;

/**
 * A settings screen: a navigation bar (return button, title, right button) over a scrolling
 * column that the subclass fills in initViews() with addView(). A subclass may set its own
 * content view after onCreate; that layout then brings its own navigation bar, which is why the
 * bar's views are looked up on each call.
 */
public abstract class AbsSettingsActivity extends MultiLanguageBaseActivity {

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The navigation bar carries the title.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        IosLikeConstant.init(this);
        setContentView(R.layout.ios_abs_setting_activity);
        initViews();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        TextView titleView = (TextView) findViewById(R.id.title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void enableReturnButton(boolean enable) {
        Button button = (Button) findViewById(R.id.buttonLeft);
        button.setVisibility(enable ? View.VISIBLE : View.GONE);
        button.setOnClickListener(enable ? new ReturnClickListener() : null);
    }

    public void enableRightButton(boolean enable, String text, View.OnClickListener listener) {
        Button button = (Button) findViewById(R.id.buttonRight);
        button.setVisibility(enable ? View.VISIBLE : View.GONE);
        button.setText(text);
        button.setOnClickListener(listener);
    }

    public void addView(View view) {
        ((LinearLayout) findViewById(R.id.linearContainer)).addView(view);
    }

    private final class ReturnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }
}
