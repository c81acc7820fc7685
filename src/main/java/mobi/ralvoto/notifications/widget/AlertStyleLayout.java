/*
 * Presents three tappable containers that choose an app's alert style (none, banners or alerts)
 * and highlights the chosen one's text with a cyan tab drawable. The App comes from the hosting
 * AppSettingsActivity at construction. onFinishInflate binds the views and highlights the style
 * the App already has. onClick switches the style, swaps the highlight and saves the App through
 * its provider.
 */
package mobi.ralvoto.notifications.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import mobi.ralvoto.notifications.R;
import mobi.ralvoto.notifications.config.App;
import mobi.ralvoto.notifications.settings.AppSettingsActivity;

public class AlertStyleLayout extends LinearLayout implements View.OnClickListener{
    /**
     * View id of the highlighted container. It stays 0 if the App's style matches none of the
     * three cases, and then the first click on any container applies.
     */
    private int selectedViewId;
    private TextView noneView;
    private TextView bannersView;
    private TextView alertsView;
    private App app;
    private final int selectedBackground=R.drawable.tab_select_cyan;
    public AlertStyleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Log.v("AlertStyleLayout", "AlertStyleLayout context  ============= " + context);
        // app stays null for any other host context, and onFinishInflate dereferences it, so this
        // layout must be inflated inside AppSettingsActivity.
        if(context instanceof AppSettingsActivity)
        	app=((AppSettingsActivity)context).getApp();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        noneView=(TextView)findViewById(R.id.secretApp);
        bannersView=(TextView)findViewById(R.id.appPermission);
        alertsView=(TextView)findViewById(R.id.onlyChat);
        findViewById(R.id.secretAppContainer).setOnClickListener(this);
        findViewById(R.id.appPermissionContainer).setOnClickListener(this);
        findViewById(R.id.onlyChatContainer).setOnClickListener(this);
        // The mapping used throughout is secretApp to NONE, appPermission to BANNERS and onlyChat
        // to ALERTS.
        switch(app.getAlertStyle()){
        	case App.ALERT_STYLE_ALERTS:
        		alertsView.setBackgroundResource( selectedBackground );
        		selectedViewId=R.id.onlyChatContainer;
        		break;
        	case App.ALERT_STYLE_NONE:
        	    noneView.setBackgroundResource(selectedBackground);
        	    selectedViewId=R.id.secretAppContainer;
        	    break;
        	case App.ALERT_STYLE_BANNERS:
        	    bannersView.setBackgroundResource(selectedBackground);
        	    selectedViewId=R.id.appPermissionContainer;
        	    break;
        }
    }

    @Override
    public void onClick(View v) {
    	Log.v("AlertStyleLayout", "view  ========== " + v );
    	int id=v.getId();
        // A tap on the already selected container does nothing, so no redundant save happens.
        if(selectedViewId!=id){
        	Log.v("AlertStyleLayout", "mStyleViewId  ========== " + selectedViewId );

            switch(id){
                case R.id.secretAppContainer:
                		// Each case sets the style, clears the other two highlights, highlights
                		// its own view and saves, so the stored style and the highlighted view
                		// stay in step.
                		app.setAlertStyle(App.ALERT_STYLE_NONE);
                		alertsView.setBackgroundDrawable(null);
                		bannersView.setBackgroundDrawable(null);
                		noneView.setBackgroundResource(selectedBackground);
                		app.saveToProvider();
                    break;
                case R.id.appPermissionContainer:
                		app.setAlertStyle(App.ALERT_STYLE_BANNERS);
                		noneView.setBackgroundDrawable(null);
                		alertsView.setBackgroundDrawable(null);
                		bannersView.setBackgroundResource(selectedBackground);
                		app.saveToProvider();
                    break;
                case R.id.onlyChatContainer:
                	    app.setAlertStyle(App.ALERT_STYLE_ALERTS);
                		noneView.setBackgroundDrawable(null);
                		alertsView.setBackgroundResource(selectedBackground);
                		bannersView.setBackgroundDrawable(null);
                		app.saveToProvider();
                    break;
            
            }
            selectedViewId=id;
        }
    }
}
