/*
 * Lets the user pick app widgets for three slots (weather, stock and data usage) and shows them in
 * the notification status bar. Tapping a slot records it in selectedType, allocates a widget id
 * and opens the system widget picker. onActivityResult passes the result to createWidgetView,
 * which runs the widget's configure activity when it has one. getWidgetView then builds the hosted
 * view, saves its id under the slot's preference key and adds it to or removes it from the status
 * bar according to the slot's toggle. onResume rebuilds enabled slots from their saved ids, except
 * right after an activity result.
 */
package mobi.ralvoto.notifications.settings;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.belrotor.ioslikeui.AbsSettingsActivity;
import cn.belrotor.ioslikeui.IosLikeConstant;
import cn.belrotor.ioslikeui.IosLikeToggleButton;
import cn.belrotor.ioslikeui.util.DisplayUtil;

import mobi.ralvoto.notifications.NotificationApp;
import mobi.ralvoto.notifications.R;
import mobi.ralvoto.notifications.common.TypefaceHelper;
import mobi.ralvoto.notifications.statusbar.NotificationStatusBar;

import org.ralvoto.uihelper.util.PrefUtil;

public class WidgetSettingActivity extends AbsSettingsActivity implements
		View.OnClickListener, View.OnTouchListener,
		IosLikeToggleButton.OnCheckedChangeListener {

	private final String logTag = WidgetSettingActivity.class.getSimpleName();
	private final boolean isDebug = false;
	/**
	 * Request code for the picker result; createWidgetView switches on it.
	 */
	private static final int MY_REQUEST_APPWIDGET = 1;
	/**
	 * Request code for the configure step, and also for the direct path taken when a widget needs
	 * no configuration.
	 */
	private static final int MY_CREATE_APPWIDGET = 2;
	private final int placeHolderA = 0;
	private final int placeHolderB = 0;
	private TextView weatherTitle;
	private TextView stockTitle;
	private TextView dataTitle;
	private TextView weatherSubtitle;
	private TextView stockSubtitle;
	private TextView dataSubtitle;
	private Typeface typeface;
	private IosLikeToggleButton weatherToggle;
	private IosLikeToggleButton stockToggle;
	private IosLikeToggleButton dataToggle;
	private RelativeLayout weatherItem, stockItem, dataItem;
	private LinearLayout topLayout, weatherSection, stockSection;
	public static final String WIDGET_ID = "widget_id";
	private Button closeButton;
	/**
	 * Every widget id here is allocated and deleted through the AppWidgetHost built with this id.
	 */
	private static final int HOST_ID = 1024;
	private ImageView weatherIcon, stockIcon, dataIcon;
	private View weatherDetail, dataDetail, stockDetail;
	/**
	 * onActivityResult sets all three flags. In onResume, a slot whose flag is set is not rebuilt,
	 * and the flag is reset, so each flag suppresses exactly one resume.
	 */
	private boolean skipWeatherResume = false, skipStockResume = false,
			skipDataResume = false;
	private TextView descriptionView;

	private AppWidgetHost appWidgetHost = null;
	private AppWidgetManager appWidgetManager = null;

	/**
	 * Holds the item view id (weather, stock or network usage) of the slot that the next
	 * getWidgetView call writes to. Every caller sets it before calling getWidgetView.
	 */
	private int selectedType;

	@Override
	protected final void initViews() {
	}

	/**
	 * The row and its detail view are shown or hidden together, so a disabled slot's row cannot be
	 * tapped to pick a widget.
	 */
	public void changeLayout(boolean isExpand, View detail, View item) {
		if (isExpand) {
			detail.setVisibility(View.VISIBLE);
			item.setVisibility(View.VISIBLE);
		} else {
			detail.setVisibility(View.GONE);
			item.setVisibility(View.GONE);
		}
	}

	/**
	 * A picker result with id 0 is treated as no widget and ignored. A create result without an id
	 * gives -1, which getWidgetView ignores. Cancelled results delete the id they carry.
	 */
	public void createWidgetView(Intent data, int requestCode, int resultCode) {

		// A non-cancelled result is handled by its request code; a cancelled one only frees the id
		// it carries.
		if (resultCode != RESULT_CANCELED) {
			switch (requestCode) {
			case MY_REQUEST_APPWIDGET:
				Log.i(logTag, "MY_REQUEST_APPWIDGET intent info is -----> "
						+ data);
				int appWidgetId = data.getIntExtra(
						AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
				Log.i(logTag,
						"MY_REQUEST_APPWIDGET : appWidgetId is ----> "
								+ appWidgetId);
				// The picker result's id defaults to 0, and an id of 0 stops processing here.
				if (appWidgetId != 0) {
					AppWidgetProviderInfo appWidgetInfo = appWidgetManager
							.getAppWidgetInfo(appWidgetId);
					// When the provider declares a configure activity, it is launched with the
					// same id; its result returns as MY_CREATE_APPWIDGET.
					if (appWidgetInfo.configure != null) {
						Log.i(logTag,
								"The AppWidgetProviderInfo configure info -----> "
										+ appWidgetInfo.configure);
						Intent intent = new Intent(
								AppWidgetManager.ACTION_APPWIDGET_CONFIGURE);
						intent.setComponent(appWidgetInfo.configure);
						intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
								appWidgetId);
						startActivityForResult(intent, MY_CREATE_APPWIDGET);
					} else {
						// Without a configure activity, the same data goes back through
						// onActivityResult as MY_CREATE_APPWIDGET. That path also calls super and
						// sets the skip flags, then builds the view in the branch below.
						onActivityResult(MY_CREATE_APPWIDGET, RESULT_OK, data);
					}
				}
				break;
			case MY_CREATE_APPWIDGET:
				// Read through getExtras(), with -1 as the default when the key is missing.
				appWidgetId = data.getExtras().getInt(
						AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
				Log.i(logTag,
						"completeAddAppWidget : appWidgetId is ----> "
								+ appWidgetId);
				// A failure while building the view is printed, so result handling still returns
				// normally.
				try {
					getWidgetView(appWidgetId);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			default:
				break;

			}
		} else if (data != null) {
			int canceledId = data.getIntExtra(
					AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
			if (canceledId != -1) {
				// Frees the id that switchWidgetIntent allocated, so a cancelled pick leaves no
				// unused id bound to the host.
				appWidgetHost.deleteAppWidgetId(canceledId);
			}
		}
	}

	/**
	 * Builds the hosted view for appWidgetId and files it under the slot named by selectedType.
	 * Only that slot's toggle value decides whether the view is added to or removed from the
	 * status bar.
	 */
	public void getWidgetView(int appWidgetId) {
		Log.e(logTag, " getWidgetView   appWidgetId " + appWidgetId);
		// -1 is the no-widget value that the create result and callers pass; nothing is built for
		// it.
		if (appWidgetId == -1) {
			return;
		}
		AppWidgetProviderInfo appWidgetInfo = appWidgetManager
				.getAppWidgetInfo(appWidgetId);
		AppWidgetHostView hostView = appWidgetHost.createView(
				WidgetSettingActivity.this, appWidgetId, appWidgetInfo);
		// Called on every build so the host receives updates for the views it has created.
		appWidgetHost.startListening();

		NotificationStatusBar statusBar = ((NotificationApp) getApplication())
				.getStatusBarController();
		boolean isWeatherWidgetEnabled = PrefUtil.getBoolean2(this, "key_show_weather", false);
		boolean isStockWidgetEnabled = PrefUtil.getBoolean2(this, "key_show_stock", false);
		boolean isDataWidgetEnabled = PrefUtil.getBoolean2(this, "key_show_data", false);

		// Each branch follows the same order. First, a different, older id saved for the slot is
		// deleted; then the new id is saved, so the slot always names the latest widget. For
		// example, a saved weather id 7 and a new id 9 delete 7 and save 9. If selectedType
		// matches no slot, the view is built but neither saved nor shown.
		if (selectedType == R.id.weather_info_item) {

			// Must run before putInt, which would overwrite the old id this reads.
			deleteOldWidgetId("weather_widget_id", appWidgetId);
			PrefUtil.putInt(this, "weather_widget_id", appWidgetId);

			if (isWeatherWidgetEnabled) {
				statusBar.addWidgetView(hostView, "weather_widget_id",
						appWidgetInfo);
			} else {
				statusBar.removeWidgetView("weather_widget_id");
			}
		} else if (selectedType == R.id.stock_info_item) {

			deleteOldWidgetId("stock_widget_id", appWidgetId);
			PrefUtil.putInt(this, "stock_widget_id", appWidgetId);

			if (isStockWidgetEnabled) {
				statusBar.addWidgetView(hostView, "stock_widget_id",
						appWidgetInfo);
			} else {
				statusBar.removeWidgetView("stock_widget_id");
			}
		} else if (selectedType == R.id.network_usage_item) {

			deleteOldWidgetId("data_widget_id", appWidgetId);
			PrefUtil.putInt(this, "data_widget_id", appWidgetId);

			if (isDataWidgetEnabled) {
				statusBar.addWidgetView(hostView, "data_widget_id",
						appWidgetInfo);
			} else {
				statusBar.removeWidgetView("data_widget_id");
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Android calls onActivityResult just before onResume when this activity comes back. The
		// skip flags set below stop that resume from rebuilding every enabled slot after the
		// result path has handled the selected one.
		super.onActivityResult(requestCode, resultCode, data);
		createWidgetView(data, requestCode, resultCode);
		skipWeatherResume = true;
		skipStockResume = true;
		skipDataResume = true;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_widget_settings);
		enableReturnButton(true);
		setTitle(getResources().getString(R.string.pref_widget_settings_title));
		// 获取字体
		typeface = TypefaceHelper.getTypeface(this);
		// 各个布局item
		topLayout = (LinearLayout) this.findViewById(R.id.top_layout);
		weatherItem = (RelativeLayout) this.findViewById(R.id.weather_info_item);
		stockItem = (RelativeLayout) this.findViewById(R.id.stock_info_item);
		dataItem = (RelativeLayout) this.findViewById(R.id.network_usage_item);
		// weatherSection and stockSection are looked up only so their top margins can be set
		// below.
		weatherSection = (LinearLayout) this
				.findViewById(R.id.weather_info_section);
		stockSection = (LinearLayout) this
				.findViewById(R.id.stock_info_section);

		closeButton = (Button) findViewById(R.id.settings_close_button);
		// 按钮
		weatherToggle = (IosLikeToggleButton) this
				.findViewById(R.id.weather_info_toggle);
		stockToggle = (IosLikeToggleButton) this
				.findViewById(R.id.stock_info_toggle);
		dataToggle = (IosLikeToggleButton) this
				.findViewById(R.id.network_usage_toggle);
		// 初始化icon
		weatherIcon = (ImageView) findViewById(R.id.weather_info_item_icon);
		stockIcon = (ImageView) findViewById(R.id.stock_info_item_icon);
		dataIcon = (ImageView) findViewById(R.id.network_usage_item_icon);
		// One drawable instance serves as the background for all three icons.
		BitmapDrawable d = DisplayUtil.getBackgroundDrawable(this);
		weatherIcon.setBackgroundDrawable(d);
		stockIcon.setBackgroundDrawable(d);
		dataIcon.setBackgroundDrawable(d);

		weatherDetail = this.findViewById(R.id.weather_info_detail);
		stockDetail = this.findViewById(R.id.stock_info_detail);
		dataDetail = this.findViewById(R.id.network_usage_detail);

		weatherTitle = (TextView) findViewById(R.id.weather_info_item_title);
		stockTitle = (TextView) findViewById(R.id.stock_info_item_title);
		dataTitle = (TextView) findViewById(R.id.network_usage_item_title);
		weatherSubtitle = (TextView) findViewById(R.id.weather_info_item_subtitle);
		stockSubtitle = (TextView) findViewById(R.id.stock_info_item_subtitle);
		dataSubtitle = (TextView) findViewById(R.id.network_usage_item_subtitle);
		// 设置字体大小
		weatherTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				IosLikeConstant.ITEM_TEXT_SIZE);
		stockTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				IosLikeConstant.ITEM_TEXT_SIZE);
		dataTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				IosLikeConstant.ITEM_TEXT_SIZE);
		weatherSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				IosLikeConstant.ITEM_TEXT_SIZE);
		stockSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				IosLikeConstant.ITEM_TEXT_SIZE);
		dataSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				IosLikeConstant.ITEM_TEXT_SIZE);
		// 设置字体
		weatherTitle.setTypeface(typeface);
		stockTitle.setTypeface(typeface);
		dataTitle.setTypeface(typeface);
		weatherSubtitle.setTypeface(typeface);
		stockSubtitle.setTypeface(typeface);
		dataSubtitle.setTypeface(typeface);
		// 更改顶部描述
		descriptionView = (TextView) findViewById(R.id.head_desc);
		descriptionView.setText(getResources().getString(
				R.string.widget_setting_desc));
		descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				IosLikeConstant.ITEM_TITLE_DESC_TEXT_SIZE);
		// 修改top间距
		LinearLayout.LayoutParams lp0 = (LinearLayout.LayoutParams) topLayout
				.getLayoutParams();
		// The top layout's margin is the item margin plus the title bar height, so the first
		// section sits below the title bar.
		lp0.setMargins(0, IosLikeConstant.ITEM_TOP_MARGIN
				+ IosLikeConstant.TITLE_BAR_HEIGHT, 0, 0);
		LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) weatherSection
				.getLayoutParams();
		lp1.setMargins(0, IosLikeConstant.ITEM_TOP_MARGIN, 0, 0);
		LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) stockSection
				.getLayoutParams();
		lp2.setMargins(0, IosLikeConstant.ITEM_TOP_MARGIN, 0, 0);
		LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) descriptionView
				.getLayoutParams();
		lp3.setMargins(IosLikeConstant.ITEM_LEFT_MARGIN,
				IosLikeConstant.ITEM_TITLE_MARGIN,
				IosLikeConstant.ITEM_LEFT_MARGIN, 0);

		// 设置监听器
		weatherItem.setOnClickListener(this);
		// Each row gets a touch listener as well as a click listener. onTouch returns false, so
		// clicks still reach onClick.
		weatherItem.setOnTouchListener(this);
		stockItem.setOnClickListener(this);
		stockItem.setOnTouchListener(this);
		dataItem.setOnClickListener(this);
		dataItem.setOnTouchListener(this);
		closeButton.setOnClickListener(this);
		weatherToggle.setOnCheckedChangeListener(this);
		stockToggle.setOnCheckedChangeListener(this);
		dataToggle.setOnCheckedChangeListener(this);

		// Both fields are first set here. getWidgetView, deleteOldWidgetId and switchWidgetIntent
		// depend on them, so onCreate must run first.
		appWidgetHost = new AppWidgetHost(this, HOST_ID);
		appWidgetManager = AppWidgetManager.getInstance(this);

	}

	@Override
	protected void onResume() {
		super.onResume();

		boolean isWeatherWidgetEnabled = PrefUtil.getBoolean2(this, "key_show_weather", false);
		boolean isStockWidgetEnabled = PrefUtil.getBoolean2(this, "key_show_stock", false);
		boolean isDataWidgetEnabled = PrefUtil.getBoolean2(this, "key_show_data", false);

		// The toggles are synced to the saved preferences each time the screen returns to the
		// foreground.
		weatherToggle.setChecked(isWeatherWidgetEnabled);
		stockToggle.setChecked(isStockWidgetEnabled);
		dataToggle.setChecked(isDataWidgetEnabled);

		// Sets selectedType before calling getWidgetView, because that field decides which slot
		// receives the rebuilt view. When the slot is skipped or disabled, its skip flag is
		// cleared instead.
		if (isWeatherWidgetEnabled && skipWeatherResume == false) {
					try {
						selectedType = R.id.weather_info_item;
						int id = PrefUtil.getInt2(this, "weather_widget_id");
						getWidgetView(id);
					} catch (Exception e) {
						e.printStackTrace();
					}
		} else {
			skipWeatherResume = false;
		}

		if (isStockWidgetEnabled && skipStockResume == false) {
					try {
						selectedType = R.id.stock_info_item;
						int id = PrefUtil.getInt2(this, "stock_widget_id");
						getWidgetView(id);
					} catch (Exception e) {
						e.printStackTrace();
					}
		} else {
			skipStockResume = false;
		}

		if (isDataWidgetEnabled && skipDataResume == false) {
					try {
						selectedType = R.id.network_usage_item;
						int id = PrefUtil.getInt2(this, "data_widget_id");
						getWidgetView(id);
					} catch (Exception e) {
						e.printStackTrace();
					}
		} else {
			skipDataResume = false;
		}

		// Visibility is applied after the rebuilds and follows the saved preferences, not the skip
		// flags.
		changeLayout(isWeatherWidgetEnabled, weatherDetail, weatherItem);
		changeLayout(isStockWidgetEnabled, stockDetail, stockItem);
		changeLayout(isDataWidgetEnabled, dataDetail, dataItem);
	}

	// 触摸时更新图标背景
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Keys on the row's id and updates that row's icon background.
		switch (v.getId()) {
		case R.id.weather_info_item:
			setItemBackground(event.getAction(), weatherIcon);
			break;
		case R.id.stock_info_item:
			setItemBackground(event.getAction(), stockIcon);
			break;
		case R.id.network_usage_item:
			setItemBackground(event.getAction(), dataIcon);
			break;
		default:
			break;
		}
		// Returning false leaves the touch unconsumed, so the row's click still fires.
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.weather_info_item:
			// The slot is recorded before the picker opens, because the result comes back
			// asynchronously and getWidgetView reads it then.
			selectedType = R.id.weather_info_item;
			switchWidgetIntent();
			break;
		case R.id.stock_info_item:
			selectedType = R.id.stock_info_item;
			switchWidgetIntent();
			break;
		case R.id.network_usage_item:
			selectedType = R.id.network_usage_item;
			switchWidgetIntent();
			break;
		case R.id.settings_close_button:
			finish();
		default:
			break;
		}
	}

	@Override
	public void onCheckedChanged(IosLikeToggleButton button,
			boolean isPushedIn) {
		// Each branch saves the new toggle value before calling getWidgetView, which reads it to
		// decide between adding and removing the view. Turning weather off saves false, and the
		// saved weather id is then removed from the status bar. The id passed equals the saved id,
		// so deleteOldWidgetId deletes nothing.
		switch (button.getId()) {
		case R.id.weather_info_toggle:
			PrefUtil.putBoolean(this, "key_show_weather", isPushedIn);
			changeLayout(isPushedIn, weatherDetail, weatherItem);

				selectedType = R.id.weather_info_item;
				try {
					int id = PrefUtil.getInt2(this, "weather_widget_id");
					getWidgetView(id);
				} catch (Exception e) {
					e.printStackTrace();
				}
			break;
		case R.id.stock_info_toggle:
			PrefUtil.putBoolean(this, "key_show_stock", isPushedIn);
			changeLayout(isPushedIn, stockDetail, stockItem);
				selectedType = R.id.stock_info_item;
				try {
					int id = PrefUtil.getInt2(this, "stock_widget_id");
					getWidgetView(id);
				} catch (Exception e) {
					e.printStackTrace();
				}
			break;
		case R.id.network_usage_toggle:
			PrefUtil.putBoolean(this, "key_show_data", isPushedIn);
			changeLayout(isPushedIn, dataDetail, dataItem);
				selectedType = R.id.network_usage_item;
				try {
					int id = PrefUtil.getInt2(this, "data_widget_id");
					getWidgetView(id);
				} catch (Exception e) {
					e.printStackTrace();
				}
			break;
		default:
			break;
		}
	}

	/**
	 * 修改点击后item背景样式
	 */
	private static void setItemBackground(int action, View icon) {
		// UP and CANCEL restore the normal icon background and MOVE shows the pressed one. DOWN
		// and every other action leave it unchanged.
		switch (action) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			icon.setBackgroundResource(R.drawable.settings_icon_bg);
			break;
		case MotionEvent.ACTION_MOVE:
			icon.setBackgroundResource(R.drawable.list_click_bg);
			break;
		default:
			break;
		}
	}

	/**
	 * Converts a pixel size into cell spans, using the smaller workspace cell dimension s: span =
	 * (size + s) / s, which equals size / s rounded down, plus 1. With s = 80, a width of 200
	 * gives 280 / 80 = 3, a width of 160 also gives 3, and 0 gives 1.
	 */
	public int[] rectToCell(int width, int height) {
		Resources resources = getResources();
		int cellWidth = resources.getDimensionPixelSize(R.dimen.workspace_cell_width);
		int cellHeight = resources.getDimensionPixelSize(R.dimen.workspace_cell_height);
		int smallerSize = Math.min(cellWidth, cellHeight);

		int spanX = (width + smallerSize) / smallerSize;
		int spanY = (height + smallerSize) / smallerSize;
		Log.e(logTag, "spanX  " + spanX + " spanY " + spanY);
		return new int[] { spanX, spanY };
	}

	/**
	 * Deletes the slot's saved widget id only when it is positive and differs from newId.
	 * Rebuilding a slot with its own saved id therefore keeps that id. An error reading the
	 * preference is printed and nothing is deleted.
	 */
	private void deleteOldWidgetId(String key, int newId) {
		try {
			int oldId = PrefUtil.getInt2(this, key);
			if (oldId > 0 && oldId != newId) {
				appWidgetHost.deleteAppWidgetId(oldId);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Allocates a fresh id from the host before the picker opens. The picker binds the chosen
	 * widget to that id and returns it, and a cancelled pick frees it in createWidgetView.
	 */
	public void switchWidgetIntent() {
		Intent pickIntent = new Intent(AppWidgetManager.ACTION_APPWIDGET_PICK);
		int appWidgetId = appWidgetHost.allocateAppWidgetId();
		Log.i(logTag, "The allocated appWidgetId is ----> "
				+ appWidgetId);
		pickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
		startActivityForResult(pickIntent, MY_REQUEST_APPWIDGET);
	}
}
