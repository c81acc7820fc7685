/*
 * Shows every application in two drag-sortable sections, enabled and disabled. The list stays
 * hidden behind a loading animation until data arrives. onCreate computes margins and calls init
 * to wire the views, then calls requestData, which puts a DragListAdapter over the shared
 * ListCollection and starts a LoadSettingsTask. Dragging a row reports its new section through
 * onCallBack, which sets and saves the App's enabled flag. Tapping a row opens
 * AppSettingsActivity, and onActivityResult updates that row if its state changed.
 */
package mobi.ralvoto.notifications.settings;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrotor.ioslikeui.AbsSettingsActivity;
import cn.belrotor.ioslikeui.IosLikeConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mobi.ralvoto.notifications.R;
import mobi.ralvoto.notifications.config.App;
import mobi.ralvoto.notifications.config.NotificationsConfig;
import mobi.ralvoto.notifications.widget.DragListView;

/**
 * 通知中心设置页面
 * */
public class NotificationsSettingsActivity extends AbsSettingsActivity 
						implements View.OnClickListener, AdapterView.OnItemClickListener, ResultCallback {
	
	static final String TAG = "NotificationsSettingsActivity";

	NotificationsConfig appManager;
	
	String enabledSectionTitle;
	String disabledSectionTitle;

	final static int  MSG_LOADING_RESFRES = 3;
	
	private Button editButton;

	DragListView listView;

	private TextView topTextView; // 头部的提示
	private TextView bottomTextView;// 尾部的提示

	private Button backButton;

	private boolean normalMode = true;

	private DragListAdapter adapter;
	private LoadSettingsTask loadTask;
	
	List appList = new ArrayList();
	private View headerView;
	private View footerView;

	private int topMargin = 0;
	private int sideMargin = 0;
	private int bottomMargin = 0;
	private int textSize = 0;
	
	private String currentAppName;
	private String currentPackageName;
	private boolean currentAppEnabled;
	
	private Intent appSettingsIntent;
	
	ListCollection listCollection;

	int enabledCount;
	int disabledCount;
	
	TextView leftLoadingView;
	TextView rightLoadingView;
	LinearLayout loadingLayout;
	
	private final Handler handler = new SettingsHandler(this);
	
	// 按启用/禁用分组填充列表
	static void buildAppLists(NotificationsSettingsActivity activity, List groupKey, List drawableList,
			HashMap appMap, List appNameList, List packageList) {
		// Each section starts with a title row whose icon and package slots are null, so the three
		// lists stay aligned index by index. For apps A (enabled), B (disabled) and C (enabled),
		// the names become enabled title, A, C, disabled title, B; enabledCount rises by 2 and
		// disabledCount by 1.
		groupKey.add(activity.enabledSectionTitle);
		groupKey.add(activity.disabledSectionTitle);
		int size = activity.appList.size();
		drawableList.add(null);
		packageList.add(null);
		appNameList.add(activity.enabledSectionTitle);
		for (int i = 0; i < size; i++) {
			App app = (App) activity.appList.get(i);
			if (app.isEnabled()) {
				appNameList.add(app.getLabel().toString());
				drawableList.add(app.getIcon());
				packageList.add(app.packageName.toString());
				activity.enabledCount++;
			}
			// Every app goes into appMap in the first pass, whatever its state, so lookups by
			// package work for both sections.
			appMap.put(app.packageName.toString(), app);
		}
		appNameList.add(activity.disabledSectionTitle);
		drawableList.add(null);
		packageList.add(null);
		for (int i = 0; i < size; i++) {
			App app = (App) activity.appList.get(i);
			if (!app.isEnabled()) {
				appNameList.add(app.getLabel().toString());
				drawableList.add(app.getIcon());
				packageList.add(app.packageName.toString());
				activity.disabledCount++;
			}
		}
	}
	
	@Override
	protected final void initViews() {
		
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(2130903088); 
		
		footerView = LayoutInflater.from(this).inflate(2130903056, null);
		headerView = LayoutInflater.from(this).inflate(2130903064, null);
		
		listCollection = new ListCollection();
		setTitle(2131165882);
		enableReturnButton(true);
		enableRightButton(true,getResources().getString(2131165891), new NotificationsSettingsClickListener(this));
		
		// Margins and text size are converted from dp before init, which applies them to the
		// header and footer texts.
		topMargin = cn.belrotor.ioslikeui.util.DisplayUtil.dipToPx(this,70);
		sideMargin = cn.belrotor.ioslikeui.util.DisplayUtil.dipToPx(this,30);
		bottomMargin = cn.belrotor.ioslikeui.util.DisplayUtil.dipToPx(this,15);

		textSize = cn.belrotor.ioslikeui.util.DisplayUtil.dipToPx(this,28);// 0x1c;
		init();
		// requestData must follow init because it sets the adapter on the list view found there.
		requestData();
		
		Log.d("app","after NotificationCenterActivity.onCreate()  System.currentTimeMillis()="+System.currentTimeMillis());
	}

	
	/**
	 * Toggles between normal and edit mode, swapping the button label and the adapter's edit flag,
	 * then redraws every row.
	 */
	public void editButtonChange() {

		if (normalMode == true) {
			editButton.setText(getString(2131165892));
			normalMode = false;
			adapter.setisEdit(true);

		} else {
			editButton.setText(getString(2131165891));
			normalMode = true;
			adapter.setisEdit(false);
		}
		adapter.notifyDataSetChanged();
	}

	public void init() {
		editButton = (Button) findViewById(R.id.buttonRight);
		listView = (DragListView) findViewById(R.id.drag_list);
		backButton = (Button) findViewById(R.id.buttonLeft);
		
		leftLoadingView = (TextView)findViewById(R.id.left_loading_view);
		rightLoadingView = (TextView)findViewById(R.id.right_loading_view);
		loadingLayout = (LinearLayout)findViewById(R.id.loading_layout);
		
		topTextView = (TextView) findViewById(R.id.header_text);
		bottomTextView = (TextView) findViewById(R.id.footer_text);
		topTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
		bottomTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
		LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) topTextView.getLayoutParams();
		// The header's top margin also adds the title bar height, so the text is not covered by
		// the title bar.
		lp1.setMargins(sideMargin, topMargin+IosLikeConstant.TITLE_BAR_HEIGHT, 0, bottomMargin);
		LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) bottomTextView.getLayoutParams();
		lp2.setMargins(sideMargin, topMargin, 0, bottomMargin);

		AnimationDrawable loadingAnima = (AnimationDrawable)leftLoadingView.getBackground();  
		loadingAnima.start();
		AnimationDrawable loadingAnima2 = (AnimationDrawable)rightLoadingView.getBackground();
		loadingAnima2.start();
		
		listView.setOnItemClickListener(this);
		editButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		
		listView.addHeaderView(headerView,null,false);
		listView.addFooterView(footerView);
		
		// The list stays hidden while both loading animations run, until something makes it
		// visible.
		listView.setVisibility(View.GONE);
		loadingLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		try {
			
			// currentPackageName is set only in onItemClick, so a result before any tap changes
			// nothing. The row is updated only when the App is gone or its enabled state differs
			// from the one recorded at tap time.
			if(currentPackageName!=null){
				App app = appManager.getApp(currentPackageName);
				// 配置是否更改?
				if(app==null || currentAppEnabled!=app.isEnabled()){
					listCollection.appMap.put(currentPackageName, app);
					adapter.updateList(currentAppName, currentPackageName, app);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onCallBack(boolean inFirstGroup, boolean inSecondGroup, String appName, String packageName) {
		
		App app = (App) listCollection.appMap.get(packageName);
		if(app!=null){
			// A row dropped into the first group is enabled and any other is disabled; the change
			// is written through saveToProvider at once.
			if(inFirstGroup){
				app.setEnabled(true);
			}
			else{
				app.setEnabled(false);
			}
			listCollection.appMap.put(packageName,app);
			app.saveToProvider();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buttonRight:
			editButtonChange();
			break;

		case R.id.buttonLeft:
			this.finish();
			break;

		default:
			break;
		}
	}

	protected void onDestroy() {
		boolean stillLoading = false;
		// A running load is cancelled, and the collection, adapter and app data are then left
		// alone because the task may still use them; a finished task is recycled and those are
		// cleared.
		if (loadTask != null) {
			if (loadTask.getStatus() == AsyncTask.Status.RUNNING) {
				loadTask.cancel(true);
				stillLoading = true;
			} else {
				loadTask.recycle();
			}
			loadTask = null;
		}

		if(!stillLoading && listCollection!=null){
			listCollection.clear();
		}
		
		if(!stillLoading && adapter!=null){
			adapter.clearDrawable();
			adapter = null;
		}
		
		if(!stillLoading && appManager!=null){
			appManager.clearApps();
		}
		
		listView = null;
		
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if (footerView== view||headerView==view) {
			return;
		}
		// The package name is read from the row's enabled_tip text and used as the appMap key; a
		// row with no matching App opens nothing.
		TextView textView = (TextView) view.findViewById(R.id.enabled_tip);
		currentPackageName = textView.getText().toString();
		App app = (App) listCollection.appMap.get(currentPackageName);
		if(app!=null){
			Log.e(TAG, "packageName  " + currentPackageName);
			currentAppName = app.getLabel().toString();
			currentAppEnabled = app.isEnabled();
			// One Intent is reused for every tap, and its "app" extra is overwritten each time.
			if(appSettingsIntent==null){
				appSettingsIntent = new Intent(this, AppSettingsActivity.class);
			}
			appSettingsIntent.putExtra("app",app.packageName);
			this.startActivityForResult(appSettingsIntent, 0);
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity, and the key is still passed on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	protected void onResume() {
		super.onResume();
	}

	public void requestData() {
		
		// buildAppLists reads these titles, so they must be set before the lists are built.
		enabledSectionTitle = getString(2131165888);
		disabledSectionTitle = getString(2131165889);
		
		// The adapter receives the counts' current values, which are still 0 on the call from
		// onCreate because only buildAppLists raises them.
		adapter = new DragListAdapter(this,listCollection,enabledCount,disabledCount);
		adapter.setCallBackListener(this);
		listView.setAdapter(adapter);

		loadTask = new LoadSettingsTask(this,adapter);
		loadTask.execute(null, null, null);
	}
	
	public void setListViewVisible(boolean visible){
		listView.setVisibility(View.VISIBLE);
	}
}
