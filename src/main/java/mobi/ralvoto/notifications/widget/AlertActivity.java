/*
 * Shows one notification as a screen with its ticker text and icon, plus an action button and a
 * close button. onCreate reads a StatusBarNotification from the "notification" extra and adds the
 * activity to NotificationStatusBar.alertActivities. It also registers a CloseWindowReceiver, so a
 * broadcast of the close action finishes it; onDestroy unregisters that receiver. The action
 * button opens the notification's target, and both buttons finish the activity.
 */
package mobi.ralvoto.notifications.widget;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belrotor.ioslikeui.multilangsupport.MultiLanguageBaseActivity;

import mobi.ralvoto.notifications.R;
import mobi.ralvoto.notifications.notification.StatusBarNotification;
import mobi.ralvoto.notifications.statusbar.NotificationStatusBar;
import mobi.ralvoto.statusbar.StatusBarIcon;
import mobi.ralvoto.statusbar.StatusBarIconView;

public class AlertActivity extends MultiLanguageBaseActivity implements View.OnClickListener{
    private Button mCloseButton;
    private Button mActionButton;
    private TextView mTitleView;
    private ImageView iconView;
    private StatusBarNotification notification;
    private String mTickerText;
    private CloseWindowReceiver closeReceiver;
    private String packageName;
    static String TAG="AlertActivity";
    private Drawable icon;
    /**
     * Same literal that CloseWindowReceiver compares against; the filter built in onCreate
     * delivers only this action.
     */
    private final String closeAction="mobile.ralvoto.CLOSE_WINDOW_ACTION";

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.action:
                // Prefers the notification's own contentIntent. If that intent was cancelled, the
                // exception is only printed and the activity still finishes.
                PendingIntent pendingIntent= notification.notification.contentIntent;
                if(pendingIntent!=null){
                    try {
                        pendingIntent.send();
                    } catch (PendingIntent.CanceledException e) {
                        e.printStackTrace();
                    }
                }else{
                    // Without a contentIntent, falls back to the package's launch intent.
                    // getLaunchIntentForPackage returns null for a package with no launcher entry,
                    // and then nothing is started.
                    PackageManager manager = getPackageManager();  
                    Intent i = new Intent();  
                    try{
                        i = manager.getLaunchIntentForPackage(packageName);  
                    }catch(Exception e){
                        Log.i(TAG, e.toString());
                    }
                    if(i!=null){
                        startActivity(i);  
                    }  
                }
                finish();
                break;
            case R.id.close:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_alert_activity);
        // Requires the extra and its tickerText to be present, since both are dereferenced without
        // checks.
        notification=getIntent().getParcelableExtra("notification");
        mTickerText=notification.notification.tickerText.toString();
        // Resolves the icon from the posting package together with the notification's icon id and
        // level.
        icon = StatusBarIconView.getIcon(this, new StatusBarIcon(notification.packageName, notification.notification.icon, notification.notification.iconLevel, 0, notification.notification.tickerText));
        packageName=notification.packageName;
        mCloseButton=(Button)findViewById(R.id.close);
        mActionButton=(Button)findViewById(R.id.action);
        mTitleView=(TextView)findViewById(R.id.title);
        iconView=(ImageView)findViewById(R.id.icon);
        mCloseButton.setOnClickListener(this);
        mActionButton.setOnClickListener(this);
        mTitleView.setText(mTickerText);
        iconView.setImageDrawable(icon);
        NotificationStatusBar.alertActivities.add(this);
        closeReceiver = new CloseWindowReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(closeAction);
        registerReceiver(closeReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration at the end of onCreate.
        if (closeReceiver != null) {
            unregisterReceiver(closeReceiver);
        }
    }

}
