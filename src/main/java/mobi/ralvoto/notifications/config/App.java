/*
 * Holds one package's notification settings and decides, in filterNotification, whether a
 * notification reaching a given client should be withheld. Each boolean setting is stored as a 0/1
 * int, so it maps directly onto a provider column and a parcel int; the setters and getters
 * convert it. saveToProvider and updateInProvider write every field through
 * NotificationsProvider.CONTENT_URI. A Context must be set with setContext before saving, before
 * using getLabel or getIcon (both return null without one), before the ticker branch of
 * filterNotification and before switching the app off. Instances cross process boundaries through
 * writeToParcel and App(Parcel), which use the same field order.
 */
package mobi.ralvoto.notifications.config;

import android.app.Notification;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import mobi.ralvoto.notifications.plugin.NotificationsPlugin;

public class App implements Parcelable {
	public static final String LAUNCHER_PACKAGE_NAME = "mobi.ralvoto.launcher";
	public static final String LAUNCHER_PACKAGE_NAME_BETA = "mobi.ralvoto.launcherbeta";
	public static final String LOCKER_PACKAGE_NAME = "mobi.ralvoto.launcher.plugin.screenlocker";
	public static final String NOTIFICATION_PACKAGE_NAME = "mobi.ralvoto.launcher.plugin.notifications";
	private static final String TAG = "App";

	public static final int ALERT_STYLE_NONE = 0x01;
	public static final int ALERT_STYLE_BANNERS = 0x02;
	public static final int ALERT_STYLE_ALERTS = 0x04;

	public CharSequence packageName;
	/**
	 * -1 means the record has not been stored yet; saveToProvider inserts whenever rowId is 0 or
	 * less and then takes the new id from the returned URI.
	 */
	public int rowId = -1;
	public int hasCustomStatusBarColor = 0; 
	public int customStatusBarColor = DEFAULT_STATUS_BAR_COLOR;
	/**
	 * Stored inverted: setFilterMode(true) stores 0, and isFilterMode reports true for 0. A value
	 * of 1 makes filterNotification withhold ongoing events.
	 */
	public int filterMode = 0;
	public int filterAlertChange = 0;
	public int standbyField1 = 0;
	public int standbyField2 = 0;
	
	/**
	 * The styles are single bits (1, 2, 4), but setAlertStyle accepts only one of them; a
	 * combination such as 3 falls back to ALERT_STYLE_NONE.
	 */
	public int alertStyle = ALERT_STYLE_NONE;
	public int showInLocker = 0;
	public int showInLauncher = 1;
	public int enabled = 0;
	
	/**
	 * Not parceled, so an App rebuilt from a Parcel has a null context until setContext is called.
	 */
	private Context context = null;

	/**
	 * Opaque black in ARGB, with alpha 0xff and a colour of 0.
	 */
	public final static int DEFAULT_STATUS_BAR_COLOR = 0xff000000;

	public App() {

	}

	/** Constructor supplied with a Parcel object */
	public App(Parcel in) {
		rowId = in.readInt();
		// A presence flag written by writeToParcel, so a null packageName survives the round trip;
		// every read below must keep writeToParcel's order.
		int hasPackageName = in.readInt();
		if (hasPackageName != 0)
			packageName = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
		enabled = in.readInt();
		hasCustomStatusBarColor = in.readInt();
		customStatusBarColor = in.readInt();
		alertStyle = in.readInt();
		showInLocker = in.readInt();
		showInLauncher = in.readInt();
		filterMode = in.readInt();
		filterAlertChange = in.readInt();
		standbyField1 = in.readInt();
		standbyField2 = in.readInt();
	}

	public final void setCustomStatusBarColor(int color) {
		customStatusBarColor = color;
	}

	public final void setContext(Context context) {
		this.context = context;
	}

	/**
	 * Turning the app off while it shows in the launcher also sends a clear notice for this
	 * package, which needs a non-null context and packageName.
	 */
	public final void setEnabled(boolean is_on) {
		enabled = is_on ? 1 : 0;
	    if (!is_on && this.showInLauncher == 1){
	    	NotificationsPlugin.sendClearNotice(context, packageName.toString());
	    }
	}

	public final boolean isEnabled() {
		return enabled == 1 ? true : false;
	}
	

	/**
	 * Returns true to withhold. The checks run in order: a disabled app is withheld; a client
	 * whose name starts with NOTIFICATION_PACKAGE_NAME always receives it; with filterMode 1, an
	 * ongoing event is withheld. Otherwise it goes only to a locker client when showInLocker is 1,
	 * or to either launcher when showInLauncher is 1. For example, with enabled=1, filterMode=0
	 * and showInLocker=0, a locker client gets true.
	 */
	public final boolean filterNotification(String client, Notification n){
		boolean withhold = true;
		
		Log.w(TAG, "filter notification : " + "client = " + client
			+ " app = " + packageName
			+ " is_on = " + enabled
			+ " show_in_locker = " + showInLocker
			+ " show_in_launcher = " + showInLauncher
			+ " notification.flags = " + n.flags
			+ " notification.tickerText = " + n.tickerText
			+ " Notification.FLAG_NO_CLEAR = " + ((n.flags & Notification.FLAG_NO_CLEAR) != 0)
			+ " Notification.FLAG_ONGOING_EVENT = " + ((n.flags & Notification.FLAG_ONGOING_EVENT) != 0));
		
		if(enabled == 0)
			withhold = true;
		else if(client.startsWith(NOTIFICATION_PACKAGE_NAME))
			withhold = false;
		else if (filterMode == 1 && (n.flags & Notification.FLAG_ONGOING_EVENT) != 0) {
		    Log.w(TAG, "Hava flag : Notification.FLAG_ONGOING_EVENT not send");
		} else{
		    // A notification without ticker text is withheld at once unless filterAlertChange is
		    // on. When it is on, text of the form "<app label>:<resource string>" is built
		    // instead.
		    if(n.tickerText == null){
		        if(isFilterAlertChange() == false){
		            withhold = true;
		            return withhold;
		        }
		        
		        String tickerStr = "";
		        // If the package is not found, appInfo stays null and the ticker is the resource
		        // string alone, with no label prefix.
		        ApplicationInfo appInfo = null;
		        try {
		        	appInfo = context.getPackageManager().getApplicationInfo(packageName.toString(), 0);
		        } catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
		        
		        if (appInfo != null) {
			        tickerStr += context.getPackageManager().getApplicationLabel(appInfo).toString();
			        tickerStr +=":";
		        }
		        // string resource appended as the ticker text
		        tickerStr += context.getString(2131165886);
		        
		        // Writes into the caller's Notification, so anything handling it afterwards sees
		        // the generated ticker.
		        n.tickerText = tickerStr;
		        Log.w(TAG, "Notification.tickerText is null, set:" + n.tickerText);
		    }
		    
		    // The locker client is matched by prefix, but the launcher clients need an exact match
		    // with one of the two launcher names.
		    if(client.startsWith(LOCKER_PACKAGE_NAME) && showInLocker == 1){
				withhold = false;
		    }else if(showInLauncher == 1 && (client.equals(LAUNCHER_PACKAGE_NAME) 
		    		|| client.equals(LAUNCHER_PACKAGE_NAME_BETA))){
		    	withhold = false;
		    }
		}
		
		return withhold;
	}
	
	public final void setAlertStyle(int style){
		switch (style){
		case ALERT_STYLE_NONE:
		case ALERT_STYLE_BANNERS:
		case ALERT_STYLE_ALERTS:
			alertStyle = style;
			break;
		default:
			alertStyle = ALERT_STYLE_NONE;
			break;				
		}
	}
	
	public final int getAlertStyle(){
		return alertStyle;
	}

	public final void setHasCustomStatusBarColor(boolean has_custom_status_bar_color) {
		hasCustomStatusBarColor = has_custom_status_bar_color ? 1 : 0;
	}

	public final void setFilterMode(boolean is_filter_mode){
		// The mapping is inverted; see the filterMode field.
		filterMode = is_filter_mode ? 0 : 1;
	}
	
	public final void setFilterAlertChange(boolean is_filter_alert_change){
		filterAlertChange = is_filter_alert_change ? 1 : 0;
	}
	
	public final boolean hasCustomStatusBarColor() {
		return hasCustomStatusBarColor  == 1 ? true : false;
	}

	public final int getCustomStatusBarColor() {
		return customStatusBarColor;
	}

	public final void setShowInLocker(boolean is_show_in_locker) {
		showInLocker = is_show_in_locker ? 1 : 0;
	}
	
	public final boolean isShowInLocker(){
		return showInLocker == 1 ? true : false;
	}
	
	public final void setStandbyField1(boolean status) {
		standbyField1 = status ? 1 : 0;
	}

	public final boolean isStandbyField1(){
		return standbyField1 == 1 ? true : false;
	}

	public final void setShowInLauncher(boolean is_show_in_launcher) {
		showInLauncher = is_show_in_launcher ? 1 : 0;
		if(!is_show_in_launcher && this.enabled == 1){
			NotificationsPlugin.sendClearNotice(context, packageName.toString());
		}
	}

	public final boolean isShowInLauncher(){
		return showInLauncher == 1 ? true : false;
	}
	
	public final boolean isFilterMode(){
		return filterMode == 0 ? true : false;
	}
	
	public final boolean isFilterAlertChange(){
		return filterAlertChange == 1 ? true : false;
	}
	

	/**
	 * The custom colour is kept even while the flag is off; the flag alone decides whether it is
	 * used.
	 */
	public final int getStatusBarColor() {
		if (hasCustomStatusBarColor()) {
			return getCustomStatusBarColor();
		} else {
			return DEFAULT_STATUS_BAR_COLOR;
		}
	}

	/**
	 * Returns null without a context. If the package is not installed, it falls back to a string
	 * resource rather than returning null.
	 */
	public final CharSequence getLabel() {
		CharSequence label = null;
		if (context == null)
			return label;
		PackageManager pm = context.getPackageManager();
		try {
			label = pm.getPackageInfo(packageName.toString(), 0).applicationInfo
					.loadLabel(pm);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// fallback label string resource
			label = context.getResources().getString(2131165887);
		}
		return label;
	}

	/**
	 * Returns null when there is no context or the package cannot be found.
	 */
	public final Drawable getIcon() {
		Drawable icon = null;
		if (context == null)
			return icon;
		PackageManager pm = context.getPackageManager();
		try {
			icon = pm.getPackageInfo(packageName.toString(), 0).applicationInfo
					.loadIcon(pm);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return icon;
	}

	/**
	 * Updates the row when rowId is positive and inserts otherwise. After an insert, a returned
	 * URI ending in "app_config/7" has "7" as path segment 1, so rowId becomes 7 and later saves
	 * update that row.
	 */
	public final void saveToProvider() {
		ContentValues values = new ContentValues();
		values.put("package_name", packageName.toString());
		values.put("is_on", enabled);
		values.put("has_custom_status_bar_color", hasCustomStatusBarColor);
		values.put("custom_status_bar_color", customStatusBarColor);
		values.put("alert_style", alertStyle);
		values.put("show_in_locker", showInLocker);
		values.put("show_in_launcher", showInLauncher);
		values.put("filter_mode", filterMode);
		values.put("filter_alert_change", filterAlertChange);
		values.put("standby_field1", standbyField1);
		values.put("standby_field2", standbyField2);
		if (rowId > 0) {
			Uri updateUri = ContentUris.withAppendedId(
					NotificationsProvider.CONTENT_URI, rowId);
			context.getContentResolver().update(updateUri, values, null, null);
		} else {
			Uri finalUri = context.getContentResolver().insert(
					NotificationsProvider.CONTENT_URI, values);
			List<String> segs = finalUri.getPathSegments();
			rowId = Integer.parseInt(segs.get(1));
		}
	}

	/**
	 * Unlike saveToProvider this never inserts, so rowId must already identify a stored row.
	 */
	public final void updateInProvider(){
		ContentValues values = new ContentValues();
		values.put("package_name", packageName.toString());
		values.put("is_on", enabled);
		values.put("has_custom_status_bar_color", hasCustomStatusBarColor);
		values.put("custom_status_bar_color", customStatusBarColor);
		values.put("alert_style", alertStyle);
		values.put("show_in_locker", showInLocker);
		values.put("show_in_launcher", showInLauncher);
		values.put("filter_mode", filterMode);
		values.put("filter_alert_change", filterAlertChange);
		values.put("standby_field1", standbyField1);
		values.put("standby_field2", standbyField2);
		Log.i("devtag", "update  id "+rowId);
		Uri updateUri = ContentUris.withAppendedId(
				NotificationsProvider.CONTENT_URI, rowId);
		context.getContentResolver().update(updateUri, values, null, null);
	}
	
	/**
	 * A field-by-field copy without super.clone; packageName and context are shared with the
	 * original, not copied.
	 */
	@Override
	protected Object clone(){
		App app = new App();
		app.rowId = rowId;
		app.packageName = packageName;
		app.context = context;
		app.enabled = enabled;
		app.hasCustomStatusBarColor = hasCustomStatusBarColor;
		app.customStatusBarColor = customStatusBarColor;
		app.filterMode = filterMode;
		app.alertStyle = alertStyle;
		app.showInLocker = showInLocker;
		app.showInLauncher = showInLauncher;
		app.filterAlertChange = filterAlertChange;
		app.standbyField1 = standbyField1;
		app.standbyField2 = standbyField2;
		return app;	
	}

	@Override
	public String toString() {
		return "App(" + "id = " + rowId + " is_on = " + enabled
				+ " has_custom_status_bar_color = " + hasCustomStatusBarColor
				+ " custom_status_bar_color = " + customStatusBarColor
				+ " alert_style = " + alertStyle + " show_in_locker = "
				+ showInLocker + " show_in_launcher = " + showInLauncher
				+ " filter_mode = " + filterMode + " mStandby_field1 = "
				+ standbyField2 + " )";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The field order must match App(Parcel) exactly. packageName is preceded by a 1/0 presence
	 * flag, and context is not written.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(rowId);
		if (packageName != null) {
			dest.writeInt(1);
			TextUtils.writeToParcel(packageName, dest, flags);
		} else {
			dest.writeInt(0);
		}
		
		dest.writeInt(enabled);
		dest.writeInt(hasCustomStatusBarColor);
		dest.writeInt(customStatusBarColor);
		dest.writeInt(alertStyle);
		dest.writeInt(showInLocker);
		dest.writeInt(showInLauncher);
		dest.writeInt(filterMode);
		dest.writeInt(filterAlertChange);
		dest.writeInt(standbyField1);
		dest.writeInt(standbyField2);
	}

	/**
	 * The name CREATOR is what the Parcelable mechanism looks up to rebuild App instances.
	 */
	public static final Parcelable.Creator CREATOR = new AppCreator();
}
