/*
 * Root view of the expanded notification panel. It sends Back presses and outside touches to the
 * NotificationStatusBar controller, swaps its width and height on rotation, and picks its
 * background. refreshNotiBg takes a custom image from the app's files or the system wallpaper. It
 * then either blurs that image through UiFactory.blurAsync, with BackgroundUpdater applying the
 * result, or shows it at alpha 235. getCustomNotifiBgDrawable trims symmetric transparent margins
 * by sampling rows and columns into the static pixelBuffer. controller is used without null checks
 * by the attach, key, touch and configuration handlers, so it must be assigned before the view is
 * attached.
 */
package mobi.ralvoto.notifications.statusbar;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;

import mobi.ralvoto.notifications.R;
import mobi.ralvoto.notifications.notification.NotificationController;
import mobi.ralvoto.notifications.service.RalvotoNotificationsService;
import mobi.ralvoto.statusbar.ControllerListener;

import org.ralvoto.uihelper.UiFactory;
import org.ralvoto.uihelper.util.PrefUtil;

public class ExpandedView extends LinearLayout implements ControllerListener {
    private static final String TAG = "TrackingView";

    /**
     * Bound to the looper of the thread that builds the view; onWindowVisibilityChanged posts
     * ExpandedViewTask to it.
     */
    Handler handler=new Handler();
    private final Context context;
    NotificationStatusBar controller;

    // 屏幕的短边和长边，横竖屏切换时用来调整面板的大小
    private int shortSide, longSide;

    public ExpandedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public int getSuggestedMinimumHeight() {
        // Zero lets the panel shrink below the background drawable's own minimum height.
        return 0;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean down = event.getAction() == KeyEvent.ACTION_DOWN;
        switch (event.getKeyCode()) {
            // Only the down action closes the panel, but both down and up of Back return true, so
            // Back never reaches super or the children.
            case KeyEvent.KEYCODE_BACK:
                if (down) {
                    controller.closePanelAnimated();
                }
                break;
            default:
                return super.dispatchKeyEvent(event);
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // While the input method is active, Back closes the panel here too, and the event still
        // goes on to super.
        if (context != null
                && ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).isActive()
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            controller.closePanelAnimated();
        }
        return super.dispatchKeyEventPreIme(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch outside this window collapses the panel and is consumed.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            controller.closePanelAnimated();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The tab TextViews below were looked up in onFinishInflate, which has run by the time the
        // view is attached.
        controller.setupDialog();

        //设置ExpandedTodayPage，ExpandedAllPage，ExpandedMissedPage的tab标题
        firstTextView.setText(getContext().getResources().getString(R.string.exptv_today_text));
        secondTextView.setText(getContext().getResources().getString(R.string.exptv_news_text));
        thirdTextView.setText(getContext().getResources().getString(R.string.exptv_missed_text));
    }

    @Override
    protected void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Sides are captured from the current size while unset or not yet a proper long/short
        // pair, e.g. when the first size seen was zero or square.
        if (longSide == 0 || longSide <=shortSide){
            if (getHeight()>getWidth()){
                longSide = getHeight();
                shortSide = getWidth();
            }else{
                longSide = getWidth();
                shortSide = getHeight();
            }
        }

        // Example: a view captured at 1080 wide by 1920 high gives longSide 1920 and shortSide
        // 1080, so landscape sets height 1080 and width 1920. No resize happens while either side
        // is zero.
        if (longSide>0 && shortSide>0){
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
                this.getLayoutParams().height = shortSide;
                this.getLayoutParams().width = longSide;
            }else{
                this.getLayoutParams().height = longSide;
                this.getLayoutParams().width = shortSide;
            }
        }

        controller.onConfigChanged(newConfig);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With blur enabled, a wash in the shadow colour's red, green and blue is drawn after the
        // background but before the children, which are drawn after onDraw.
        if(PrefUtil.getBoolean2(context, "key_blur_effect", false)) {
            int shadowColor = UiFactory.getShadowColor();
            int red, green, blue;
            red = Color.red(shadowColor);
            green = Color.green(shadowColor);
            blue = Color.blue(shadowColor);
            canvas.drawColor(Color.argb(UiFactory.getDefaultWidthDp(), red, green, blue));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Lookups succeed here because inflation of the children has finished; the bars are
        // recoloured on visibility and the tabs titled on attach.
        topBackgroundView = findViewById(R.id.top_background);
        bottomBackgroundView = findViewById(R.id.bottom_background);

        firstTextView=(TextView)findViewById(R.id.exptv_tab_first);
        secondTextView=(TextView)findViewById(R.id.exptv_tab_second);
        thirdTextView=(TextView)findViewById(R.id.exptv_tab_third);
    }

    private View topBackgroundView, bottomBackgroundView;

    private TextView firstTextView,secondTextView,thirdTextView;

    int lastLayoutHeight = -1;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int height = b - t;
        if (height != lastLayoutHeight) {
            lastLayoutHeight = height;
        }
    }

    @Override
    public void onPowerConnected(boolean connected) {
        // The static flag is shared through NotificationController; on disconnect the three system
        // packages that the click handlers also skip have their notifications removed.
        NotificationController.showSystemNotifications = connected;
        if (!connected) {
            NotificationController.removeNotifications("android");
            NotificationController.removeNotifications("com.android.systemui");
            NotificationController.removeNotifications("com.android.usbui");
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE) {
            boolean custom_bg = PrefUtil.getBoolean2(context, "key_CUSTOM_EXPAND_STATUS_BAR_BG", false);
            if (custom_bg) {
                UiFactory.restoreWallpaperColors();
            } else {
                UiFactory.setBackgroundColor(Color.BLACK);
            }

            // Read after the UiFactory update above, so the top and bottom bars take the icon
            // colour in effect after that choice.
            topBackgroundView.setBackgroundColor(UiFactory.getIconColor());
            bottomBackgroundView.setBackgroundColor(UiFactory.getIconColor());

            handler.post(new ExpandedViewTask(this));

        } else {
            // When hidden, UiFactory is reset to black unless the notifications service is still
            // running.
            if(!RalvotoNotificationsService.isRunning()){
                UiFactory.setBackgroundColor(Color.BLACK);
            }
        }
    }

    /**
     * 更新太空舱的背景为自定义图片或者是壁纸对应的颜色
     */
    @Override
    public void refreshNotiBg(){
        // Blur branch: the chosen source bitmap also feeds UiFactory.setWallpaperColors, and the
        // blurred copy later replaces the background through BackgroundUpdater.
        if(PrefUtil.getBoolean2(context, "key_blur_effect", false)) {
            final boolean custom_bg = PrefUtil.getBoolean2(context, "key_CUSTOM_EXPAND_STATUS_BAR_BG", false);
            Drawable blurSource ;
            if (custom_bg) {
                Drawable custom= null;
                // Any exception while decoding or trimming is swallowed, leaving custom null so
                // the wallpaper is used instead.
                try {
                    custom = getCustomNotifiBgDrawable();//获得自定义背景
                }catch (Exception e){

                }
                // A custom image that loads is shown unblurred at once and stays until the blur
                // completes.
                if(custom == null)
                    blurSource = getSystemWallPaperDrawable();//如果自定义背景图获取失败，就获得系统桌面
                else{
                    blurSource = custom;
                    setBackgroundDrawable(custom);
                }

            } else {
                setBackgroundColor(Color.BLACK);
                getBackground().setAlpha(235);
                blurSource = getSystemWallPaperDrawable();

            }

            // With no source, both the panel and UiFactory stay black, with the panel at alpha
            // 235.
            if(null == blurSource ){
                UiFactory.setBackgroundColor(Color.BLACK);
                setBackgroundColor(Color.BLACK);
                getBackground().setAlpha(235);
            }else{
                // The cast needs a BitmapDrawable, which getCustomNotifiBgDrawable yields whenever
                // it returns non-null; blurring runs at the bitmap's full size.
                Bitmap blurBitmap = ((BitmapDrawable) blurSource).getBitmap();
                UiFactory.setWallpaperColors(blurBitmap);
                UiFactory.blurAsync(blurBitmap, blurBitmap.getWidth(), blurBitmap.getHeight(), new BackgroundUpdater(this));

            }
        }else{
            // Without blur, a loaded custom image is shown directly and sets UiFactory's wallpaper
            // colours; otherwise everything is black.
            Drawable customBackground = null;
            final boolean custom_bg = PrefUtil.getBoolean2(context, "key_CUSTOM_EXPAND_STATUS_BAR_BG", false);

            if (custom_bg) {
                try {
                    customBackground = getCustomNotifiBgDrawable();
                }catch (Exception e){

                }
                if(customBackground == null){
                    UiFactory.setBackgroundColor(Color.BLACK);
                    setBackgroundColor(Color.BLACK);
                }else{
                    UiFactory.setWallpaperColors(((BitmapDrawable) customBackground).getBitmap());
                    setBackgroundDrawable(customBackground);
                }

            } else {
                UiFactory.setBackgroundColor(Color.BLACK);
                setBackgroundColor(Color.BLACK);
            }
            // Alpha 235 applies to whichever background this branch set, image or black.
            getBackground().setAlpha(235);
        }
    }

    @Override
    public void registerReceiver() {
    }

    @Override
    public void unregisterReceiver() {
    }

    /**
     * 获得自定义Panel背影，并裁掉四周透明的边
     */
    private Drawable getCustomNotifiBgDrawable() {
        FileInputStream inputStream = null;
        try {
            // A missing file returns null at once, and callers fall back.
            inputStream = context.openFileInput("custom_expand_statusbar_bg.png");
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            return null;
        }
        Bitmap bitmap = null;
        if(null != inputStream){
            try {
                // An OutOfMemoryError leaves bitmap null; the stream is still closed and the
                // method returns null.
                bitmap = BitmapFactory.decodeStream(inputStream);
            } catch (OutOfMemoryError e) {
                System.gc();
                e.printStackTrace();
            }
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        Drawable drawable = null;
        if (null == bitmap) {
            drawable = null;
        } else {
            int w0 = bitmap.getWidth();
            int h0 = bitmap.getHeight();
            int w, h;
            int x, y;
            w = w0 < MAX_PIEXES ? w0 : MAX_PIEXES;
            h = h0;
            // x and y start at the full size, so a sample with no opaque pixel leaves them
            // unchanged, and an all-transparent image is never cropped.
            x = w0;
            y = h0;
            // Samples rows at quarter-height steps, e.g. rows 480, 960 and 1440 of a 1920-high
            // image, each up to MAX_PIEXES pixels from the left; images under 4 rows get every
            // row.
            for (int i = h0 >> 2; i < h0; i += Math.max(1, h0 >> 2)) {
                Arrays.fill(pixelBuffer, 0);
                bitmap.getPixels(pixelBuffer, 0, w0, 0, i, w, 1);
                int firstOpaque = x;
                for (int j = 0; j < w; j++) {
                    int c = pixelBuffer[j];
                    int a = ((c >> 24) & 0xff);
                    if (a <= 0)
                        continue;
                    else {
                        firstOpaque = j;
                        break;
                    }
                }
                // x keeps the smallest left margin across sampled rows.
                if (x >= firstOpaque)
                    x = firstOpaque;
            }

            // Same search down columns at quarter-width steps, each one pixel wide and up to
            // MAX_PIEXES tall with stride 1; y keeps the smallest top margin.
            w = 1;
            h = h0 < MAX_PIEXES ? h0 : MAX_PIEXES;
            for (int i = w0 >> 2; i < w0; i += Math.max(1, w0 >> 2)) {
                Arrays.fill(pixelBuffer, 0);
                bitmap.getPixels(pixelBuffer, 0, w, i, 0, w, h);
                int firstOpaque = y;
                for (int j = 0; j < h; j++) {
                    int c = pixelBuffer[j];
                    int a = ((c >> 24) & 0xff);
                    if (a <= 0)
                        continue;
                    else {
                        firstOpaque = j;
                        break;
                    }
                }
                if (y >= firstOpaque)
                    y = firstOpaque;
            }

            // The left and top margins found are also cut from the right and bottom. Margins of
            // RANGE_PIEXES or less are kept, and the crop must leave a positive size. Example:
            // 1080×1920 with x 40, y 0 gives 40 > 10, 80 < 1080 and 0 < 1920, so it becomes
            // 1000×1920 from (40, 0).
            if ((x > RANGE_PIEXES || y > RANGE_PIEXES) && (x << 1) < w0 && (y << 1) < h0) {
                bitmap = Bitmap.createBitmap(bitmap, x, y, w0 - (x << 1), h0 - (y << 1));
            }

            if (null != bitmap) {
                drawable = new BitmapDrawable(bitmap);
            } else {
                drawable = null;
            }
        }

        return drawable;

    }

    /**
     * 获得桌面壁纸
     */
    private Drawable getSystemWallPaperDrawable() {
        return WallpaperManager.getInstance(context).getDrawable();
    }

    /** 设置取样大小. */
    private static final int MAX_PIEXES = 0x200;
    /** 设置剪切范围. */
    private static final int RANGE_PIEXES = 10;

    /**
     * Shared by all instances and cleared before each scan; it holds one more entry than the
     * longest scan.
     */
    private static int[] pixelBuffer = new int[1 + MAX_PIEXES];


}
