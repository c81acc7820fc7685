/*
 * Loads the app list for NotificationsSettingsActivity off the UI thread. onPreExecute allocates
 * empty lists on the UI thread. doInBackground reloads the config manager's apps and has
 * buildAppLists fill those lists. onPostExecute hands them to the activity's listCollection,
 * refreshes the adapter and swaps the loading view for the list. The task writes appManager and
 * appList directly on the shared activity. After it finishes or is cancelled, it drops every list
 * and the adapter reference.
 */
package mobi.ralvoto.notifications.settings;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mobi.ralvoto.notifications.NotificationApp;

/**
 * 
 *AsyncTask线程，列表加载线程
 */
final class LoadSettingsTask extends AsyncTask {

	/**
	 * Set to null by clearLists, so the adapter is usable only until the task completes or is
	 * recycled.
	 */
	private DragListAdapter listAdapter;
	final NotificationsSettingsActivity activity;
	private List sectionList;
	private List appNameList;
	private List drawableList;
	private HashMap appMap;
	private List packageList;
	
	public LoadSettingsTask(NotificationsSettingsActivity activity,
			DragListAdapter listAdapter) {
		super();
		this.activity = activity;
		this.listAdapter = listAdapter;
	}
	
	/**
	 * Clears each list and nulls the field. The null checks make repeated calls harmless, for
	 * example recycle after onPostExecute.
	 */
	private void clearLists() {
		if (sectionList != null) {
			sectionList.clear();
			sectionList = null;
		}
		if (appNameList != null) {
			appNameList.clear();
			appNameList = null;
		}
		if (drawableList != null) {
			drawableList.clear();
			drawableList = null;
		}
		if (appMap != null) {
			appMap.clear();
			appMap = null;
		}
		if (listAdapter != null) {
			listAdapter = null;
		}
		if (packageList != null) {
			packageList.clear();
			packageList = null;
		}
	}
	
	/**
	 * Lets the owner release the task's lists and adapter reference without cancelling it.
	 */
	public final void recycle() {
		clearLists();
	}

	@Override
	protected final Object doInBackground(Object[] arg) {
		// Runs on a worker thread yet assigns the activity's appManager and appList. The UI thread
		// reads them in onPostExecute, which AsyncTask runs after this method returns.
		activity.appManager = ((NotificationApp) activity.getApplication()).getConfigManager();
		activity.appManager.reloadApps();
		activity.appList = activity.appManager.getVisibleApps();
		// Depends on onPreExecute having allocated the five collections that buildAppLists fills.
		NotificationsSettingsActivity.buildAppLists(activity, sectionList, drawableList,
				appMap, appNameList, packageList);
		return null;
	}

	@Override
	protected final void onCancelled() {
		super.onCancelled();
		clearLists();
	}

	@Override
	protected final void onPostExecute(Object arg) {
		super.onPostExecute(arg);
		activity.listCollection.addList(appNameList, drawableList, packageList,
				sectionList, appMap);
		// enabledCount and disabledCount are read from the activity after the background work has
		// finished.
		listAdapter.initDate(activity.enabledCount, activity.disabledCount);
		listAdapter.notifyDataSetChanged();
		activity.loadingLayout.setVisibility(View.GONE);
		activity.listView.setVisibility(View.VISIBLE);
		activity.leftLoadingView.clearAnimation();
		activity.rightLoadingView.clearAnimation();
		// Runs after addList, so whatever listCollection kept was handed over before these
		// collections are cleared and dropped.
		clearLists();
	}

	@Override
	protected final void onPreExecute() {
		// Runs on the UI thread before doInBackground; each execution starts with fresh, empty
		// collections.
		super.onPreExecute();
		sectionList = new ArrayList();
		appNameList = new ArrayList();
		drawableList = new ArrayList();
		appMap = new HashMap();
		packageList = new ArrayList();
	}

	
}
