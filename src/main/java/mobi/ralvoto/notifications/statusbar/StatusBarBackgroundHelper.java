/*
 * Sets the status bar background for the package in front, either from a per-package configured
 * color or, when the launcher's main activity is on top, from a crop of the static wallpaper.
 * updateBackground is the single entry point. When the launcher package is in front but a
 * different activity is on top, it applies the color and then posts a delayed message.
 * StatusBarHandler later feeds that message back into updateBackground. Every completed update
 * ends by refreshing the bar's icon colors and the remote views.
 */
package mobi.ralvoto.notifications.statusbar;

import android.app.ActivityManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import java.util.List;

import mobi.ralvoto.notifications.NotificationApp;
import mobi.ralvoto.statusbar.PhoneStatusBarView;
import mobi.ralvoto.statusbar.remote.RemoteManager;

import org.ralvoto.uihelper.UiFactory;

public final class StatusBarBackgroundHelper {

    private static final String TAG = "StatusBarBackgroundHelper";

    private static final String LAUNCHER_PKG = "mobi.ralvoto.launcher";
    private static final String LAUNCHER_MAIN_ACTIVITY = "cn.belrotor.launcher2.Launcher";

    static final int MSG_UPDATE_BG_FOR_LAUNCHER = 10001;

    /**
     * Delay in milliseconds, as sendMessageDelayed takes it, before updateBackground re-runs for a
     * launcher package whose main activity was not yet on top.
     */
    private final int updateDelay = 800;

    /**
     * Handler's no-argument constructor binds it to the looper of the thread that constructs this
     * helper, so delayed re-runs of updateBackground execute on that thread.
     */
    private final Handler mHandler = new StatusBarHandler(this);
    private Context mContext = null;
    private NotificationStatusBar mStatusBar = null;
    private ActivityManager mAM = null;

    public StatusBarBackgroundHelper(Context context, NotificationStatusBar statusBar) {
        mContext = context;
        mStatusBar = statusBar;
        mAM = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
    }

    /**
     * Looks up the configured color for pkg. It pushes that color to UiFactory and paints it on
     * the bar view, then logs it in hex.
     */
    private static void setColorForPackage(String pkg, View barView) {
        final int color = NotificationApp.getInstance().getConfigManager().getStatusBarColor(pkg);
        UiFactory.setBackgroundColor(color);
        barView.setBackgroundColor(color);
        Log.i(TAG, "setColorForPackage : " + pkg + " Color : #" + Integer.toHexString(color));
    }

    /**
     * Update background for status bar.
     */
    public final void updateBackground(String pkg) {
        BitmapDrawable wallpaper = null;
        if (pkg == null) {
            Log.d(TAG, "update background for package : null do nothing");
            return ;
        }
        PhoneStatusBarView barView = mStatusBar.getStatusBarView();
        if (barView == null) {
            Log.d(TAG, "update background status bar view is null, do nothing");
            return ;
        }
        // While the expanded panel is showing, nothing changes and no pending re-run is scheduled
        // or cancelled.
        if (mStatusBar.panelVisible) {
            Log.d(TAG, "update background expand view is showed, do nothing");
            return ;
        }

        // Only launcher packages whose name does not contain "plugin" can take the wallpaper path.
        // Every other package cancels any pending launcher re-run, so a stale message cannot later
        // overwrite its color.
        if (pkg.startsWith(LAUNCHER_PKG) &&
                !pkg.contains("plugin")) {   //in here we want to exclude the plugin activities.
            // Scans at most 100 tasks and stops at the first whose top activity belongs to pkg. If
            // none matches, activityInTop stays null and the re-run branch below is taken.
            final List<ActivityManager.RunningTaskInfo> tasks = mAM.getRunningTasks(100);
            String activityInTop = null;
            if (tasks != null) {
                for (int i=0; i<tasks.size(); i++) {
                    String tempPkg = tasks.get(i).topActivity.getPackageName();
                    if (tempPkg.equals(pkg)) {
                        activityInTop = tasks.get(i).topActivity.getClassName();
                        break;
                    }
                }
            }
            Log.i(TAG, "update background pkg = " + pkg + " activity " + activityInTop);
            if (LAUNCHER_MAIN_ACTIVITY.equals(activityInTop)) {
                WallpaperManager wpm = WallpaperManager.getInstance(mContext);
                // A non-null WallpaperInfo means a live wallpaper, which yields no bitmap here, so
                // wallpaper stays null and the configured color is used.
                if (wpm.getWallpaperInfo() == null /*do not support live wallpaper yet*/) {
                    BitmapDrawable wp = (BitmapDrawable)wpm.getDrawable();
                    final Bitmap src = wp.getBitmap();
                    final Bitmap dst;
                    int barWidth = barView.getWidth();
                    final int wallPaperWidth = src.getWidth();
                    // The crop is the top-left strip of the wallpaper, and its width is clamped to
                    // the bitmap. For example, a 1080-pixel bar over a 720-pixel wallpaper crops
                    // 720 wide. A bar of zero height skips the crop and falls back to the color.
                    if (wallPaperWidth < barWidth) {
                        barWidth = wallPaperWidth;
                    }
                    if (barView.getHeight() > 0) {
                        dst = Bitmap.createBitmap(src, 0, 0, barWidth, barView.getHeight());
                        UiFactory.updateFromBitmap(dst); //update icon color
                        wallpaper = new BitmapDrawable(mContext.getResources(), dst);
                    }
                }
                if (wallpaper != null) {
                    barView.setBackgroundDrawable(wallpaper);
                } else {
                    setColorForPackage(pkg, barView);
                }
            } else {
                // The launcher package is in front but another activity (or none found) is on top.
                // The color is applied now, and any pending message is replaced by a fresh 800 ms
                // re-run. Each re-run that lands here schedules another, so polling continues
                // until the main activity is on top or another package is passed in.
                setColorForPackage(pkg, barView);
                mHandler.removeMessages(MSG_UPDATE_BG_FOR_LAUNCHER);
                mHandler.sendMessageDelayed(
                        mHandler.obtainMessage(MSG_UPDATE_BG_FOR_LAUNCHER, pkg),
                        updateDelay
                        );
            }
        } else {
            mHandler.removeMessages(MSG_UPDATE_BG_FOR_LAUNCHER);
            setColorForPackage(pkg, barView);
        }
        // Every path that gets past the early returns ends here, so the bar re-reads its colors
        // and remote views refresh.
        barView.refreshColors();
        barView.invalidate();
        RemoteManager.getInstance(mContext).refresh();
    }
}
