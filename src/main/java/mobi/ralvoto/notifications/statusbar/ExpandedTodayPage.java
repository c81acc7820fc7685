/*
 * Today page holding a date view and three WidgetLineaLayout slots, for weather, stock and data,
 * that host AppWidgetHostViews. onFinishInflate looks up the views, reads cellSize, registers this
 * page as callback and click listener on each slot, and sizes the date from screen pixels. Each
 * add method replaces its slot's single widget and picks a height from the spans given by
 * rectToCell; each remove method empties and hides its slot. Widget callbacks reach onCallBack,
 * which calls onExpand on the listener given to setPhoneStatusBar, so that setter must run first.
 */
package mobi.ralvoto.notifications.statusbar;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import mobi.ralvoto.notifications.R;
import mobi.ralvoto.notifications.widget.DateTextView;
import mobi.ralvoto.notifications.widget.WidgetLineaLayout;
import mobi.ralvoto.statusbar.TouchListener;

public class ExpandedTodayPage extends LinearLayout implements View.OnClickListener,
        WidgetLineaLayout.onClickWidgetListener {
    private static final boolean DBG = false;
    private static final String TAG = "ExpandedTodayPage";

    private final Context context;
    private final DisplayMetrics displayMetrics;
    /**
     * Starts as WRAP_CONTENT and stays in place until onFinishInflate reads
     * default_cell_size.
     */
    private int cellSize = ViewGroup.LayoutParams.WRAP_CONTENT;
    private DateTextView dateView;
    private WidgetLineaLayout weatherLayout;
    private WidgetLineaLayout stockLayout;
    private WidgetLineaLayout dataLayout;

    /**
     * Set only through setPhoneStatusBar and used by onCallBack.
     */
    private TouchListener phoneStatusBar;

    private int screenHeight;
    private int screenWidth;

    public ExpandedTodayPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.displayMetrics = getResources().getDisplayMetrics();
    }

    /**
     * Returns silently before inflation, while dataLayout is still null. Any previous widget is
     * removed, so the slot holds at most one.
     */
    public void addDataWidget(AppWidgetHostView appWidgetHostView,
            AppWidgetProviderInfo appWidgetProviderInfo) {
        if (this.dataLayout == null)
            return;

        if (this.dataLayout.getChildCount() > 0) {
            this.dataLayout.removeAllViews();
        }
        this.dataLayout.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER;
        // The spans are taken from the widget's minimum size; see rectToCell for the arithmetic.
        int[] cell = rectToCell(appWidgetProviderInfo.minWidth, appWidgetProviderInfo.minHeight);
        // Widths of 4 or 5 spans choose the height. If the widget is taller than one span,
        // minHeight is scaled by the screen's height-to-width ratio. For example, minHeight 110 on
        // a 720 by 1280 screen gives a ratio of 1.7778 and 196 px. If it is exactly one span tall,
        // it gets cellSize. Every other shape wraps its content.
        if ((cell[0] == 4 && cell[1] > 1) || (cell[0] == 5 && cell[1] > 1)) {
            int screenWidth = displayMetrics.widthPixels;
            int screenHeight = displayMetrics.heightPixels;
            float proportion = screenHeight / (screenWidth * 1.0f);
            int heightPx = scaleRounded(this.context, appWidgetProviderInfo.minHeight,
                    proportion);
            layoutParams.height = heightPx;
        } else if ((cell[0] == 4 && cell[1] == 1) || (cell[0] == 5 && cell[1] == 1)) {
            layoutParams.height = cellSize;
        } else {
            layoutParams.height = LayoutParams.WRAP_CONTENT;
        }

        this.dataLayout.addView(appWidgetHostView, layoutParams);
    }

    /**
     * Same flow as addDataWidget, applied to stockLayout.
     */
    public void addStockWidget(AppWidgetHostView appWidgetHostView,
            AppWidgetProviderInfo appWidgetProviderInfo) {
        if (this.stockLayout == null)
            return;

        if (this.stockLayout.getChildCount() > 0) {
            this.stockLayout.removeAllViews();
        }
        this.stockLayout.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER;
        int[] cell = rectToCell(appWidgetProviderInfo.minWidth, appWidgetProviderInfo.minHeight);
        if ((cell[0] == 4 && cell[1] > 1) || (cell[0] == 5 && cell[1] > 1)) {
            int screenWidth = displayMetrics.widthPixels;
            int screenHeight = displayMetrics.heightPixels;
            float proportion = screenHeight / (screenWidth * 1.0f);
            int heightPx = scaleRounded(this.context, appWidgetProviderInfo.minHeight,
                    proportion);
            layoutParams.height = heightPx;
        } else if ((cell[0] == 4 && cell[1] == 1) || (cell[0] == 5 && cell[1] == 1)) {
            layoutParams.height = cellSize;
        } else {
            layoutParams.height = LayoutParams.WRAP_CONTENT;
        }

        this.stockLayout.addView(appWidgetHostView, layoutParams);
    }

    /**
     * Same flow as addDataWidget for weatherLayout, with extra logging of the scaled width and
     * height.
     */
    public void addWeatherWidget(AppWidgetHostView appWidgetHostView,
            AppWidgetProviderInfo appWidgetProviderInfo) {
        if (this.weatherLayout == null)
            return;

        if (this.weatherLayout.getChildCount() > 0) {
            this.weatherLayout.removeAllViews();
        }
        this.weatherLayout.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER;
        int[] cell = rectToCell(appWidgetProviderInfo.minWidth, appWidgetProviderInfo.minHeight);
        if ((cell[0] == 4 && cell[1] > 1) || (cell[0] == 5 && cell[1] > 1)) {
            int screenWidth = displayMetrics.widthPixels;
            int screenHeight = displayMetrics.heightPixels;
            float proportion = screenHeight / (screenWidth * 1.0f);
            int widthPx = scaleRounded(this.context, appWidgetProviderInfo.minWidth, proportion);
            int heightPx = scaleRounded(this.context, appWidgetProviderInfo.minHeight,
                    proportion);

            Log.i(TAG, " addWeatherWidget   widthPx " + widthPx + "  heightPx " + heightPx
                    + " width " + appWidgetProviderInfo.minWidth + " height "
                    + appWidgetProviderInfo.minHeight + " scale " + proportion);
            // Logs the dp-converted minimum size next to the scaled values for comparison only;
            // layoutParams does not use it.
            Log.i(TAG, " pxWidth " + dipToPx(getResources(), appWidgetProviderInfo.minWidth)
                    + " pxHeight " + dipToPx(getResources(), appWidgetProviderInfo.minHeight));
            layoutParams.height = heightPx;
        } else if ((cell[0] == 4 && cell[1] == 1) || (cell[0] == 5 && cell[1] == 1)) {
            layoutParams.height = cellSize;
        } else {
            layoutParams.height = LayoutParams.WRAP_CONTENT;
        }

        this.weatherLayout.addView(appWidgetHostView, layoutParams);
    }

    /**
     * Scales and rounds half away from zero by adding ±0.5 before the int cast truncates. For
     * example, 3 × 1.5 = 4.5 gives 5, and −3 × 1.5 = −4.5 gives −5.
     */
    public int scaleRounded(Context context, int value, float scale) {
        return (int) ((scale) * value * 1.0f + (value >= 0 ? 1 : -1) * 0.5f);
    }

    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Called by the WidgetLineaLayout slots through setCallBack. phoneStatusBar must already be
     * set.
     */
    public void onCallBack() {
        this.phoneStatusBar.onExpand();
    }

    public void onClick(View v) {
    }

    protected void onFinishInflate() {
        super.onFinishInflate();

        dateView = (DateTextView) findViewById(R.id.today_top_date);
        weatherLayout = (WidgetLineaLayout) findViewById(R.id.today_weather_layout);
        stockLayout = (WidgetLineaLayout) findViewById(R.id.today_stock_layout);
        dataLayout = (WidgetLineaLayout) findViewById(R.id.today_data_layout);
        // cellSize is read here; until then it holds WRAP_CONTENT.
        this.cellSize = getContext().getResources().getDimensionPixelOffset(
                R.dimen.default_cell_size);

        this.weatherLayout.setCallBack(this);
        this.stockLayout.setCallBack(this);
        this.dataLayout.setCallBack(this);

        // This page becomes the click listener of all three slots.
        this.weatherLayout.setOnClickListener(this);
        this.stockLayout.setOnClickListener(this);
        this.dataLayout.setOnClickListener(this);

        screenHeight = this.displayMetrics.heightPixels;
        screenWidth = this.displayMetrics.widthPixels;

        // The date's top margin and text size scale with the screen height, and its left margin
        // with the screen width. For example, a 720 by 1280 screen gives a top margin of 65 px, a
        // left margin of 105 px and a text size of 80 px, each truncated by the int cast.
        int dateTopMargin = (int) (screenHeight * 0.051041666666666666);
        int dateLeftMargin = (int) (screenWidth * 0.146875);
        int timeTextSize = (int) (screenHeight * 0.0625);

        LinearLayout.LayoutParams dateParams = (LinearLayout.LayoutParams) dateView
                .getLayoutParams();
        dateParams.setMargins(dateLeftMargin, dateTopMargin, 0, 0);
        dateView.setLayoutParams(dateParams);
        // The size is given in raw pixels so the value computed above is used without density
        // scaling.
        dateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeTextSize);
    }

    public int dipToPx(Resources resource, int value) {
        // Converts dp to rounded pixels. For example, 110 at density 2.0 gives 220.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                resource.getDisplayMetrics()));
    }

    /**
     * Divides each size by the smaller of the two cell dimensions and adds one, as (size + s) / s.
     * For example, with s = 100, a width of 250 gives 3, an exact 300 gives 4, and 0 gives 1.
     */
    public int[] rectToCell(int width, int height) {
        Resources resources = getResources();
        int cellWidth = resources.getDimensionPixelSize(R.dimen.default_cell_width);
        int cellHeight = resources.getDimensionPixelSize(R.dimen.default_cell_size);
        int smallerSize = Math.min(cellWidth, cellHeight);
        int spanX = (width + smallerSize) / smallerSize;
        int spanY = (height + smallerSize) / smallerSize;
        Log.e(TAG, "spanX  " + spanX + " spanY " + spanY);
        return new int[] {
                spanX, spanY
        };
    }

    /**
     * Does nothing before inflation. Otherwise it clears the slot and sets it to GONE so it takes
     * no space.
     */
    public void removeDatawidgetLayout() {
        if (this.dataLayout == null)
            return;
        if (this.dataLayout.getChildCount() > 0) {
            this.dataLayout.removeAllViews();
        }
        this.dataLayout.setVisibility(View.GONE);
    }

    /**
     * Same as removeDatawidgetLayout, for stockLayout.
     */
    public void removeStockWidgetLyaout() {
        if (this.stockLayout == null)
            return;
        if (this.stockLayout.getChildCount() > 0) {
            this.stockLayout.removeAllViews();
        }
        this.stockLayout.setVisibility(View.GONE);
    }

    /**
     * Same as removeDatawidgetLayout, for weatherLayout.
     */
    public void removeWeatherWidgetLayout() {
        if (this.weatherLayout == null)
            return;
        if (this.weatherLayout.getChildCount() > 0) {
            this.weatherLayout.removeAllViews();
        }

        this.weatherLayout.setVisibility(View.GONE);
    }

    public void setPhoneStatusBar(TouchListener statusBar) {
        this.phoneStatusBar = statusBar;
    }
}
