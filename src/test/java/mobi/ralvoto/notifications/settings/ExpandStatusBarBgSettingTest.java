/*
 * Tests the notification centre background settings screen. Its switches write the default shared
 * preferences, show or hide the choose row and broadcast the refresh action. The choose flow takes
 * a picture from a content Uri and stores it as custom_expand_statusbar_bg.png. A small content
 * provider answers the picked Uri with a row whose path column points at a PNG the test writes,
 * and a WallpaperManager shadow is registered through @Config. pickLocalPicture walks through the
 * dialog and the chooser and delivers the result, and the two flow tests differ in whether a crop
 * activity resolves.
 */
package mobi.ralvoto.notifications.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.IWallpaperManager;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import cn.belrotor.ioslikeui.IPhoneDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import mobi.ralvoto.notifications.Host;
import mobi.ralvoto.notifications.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The notification center background screen: its switches and the local-picture pick. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ExpandStatusBarBgSettingTest.NoWallpaperShadow.class)
public class ExpandStatusBarBgSettingTest {
    /**
     * Tests count this action in the broadcast log to see how many refreshes each step sends.
     */
    private static final String REFRESH = "org.ralvoto.notification.action.REFRESH_EXPAND_STATUSBAR_BG";

    /** Stands in for the gallery: answers the picked Uri with a row whose column 1 is the file. */
    public static class PickedImageProvider extends ContentProvider {
        /**
         * Static so the test can set it before Robolectric creates the provider, and every query
         * returns this path.
         */
        static String path;

        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the Uri, projection and selection: any query returns one row with id 1 and the
         * path.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "_data"});
            cursor.addRow(new Object[] {1, path});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Robolectric's own WallpaperManager shadow names a class that SDK 35 lacks; this one stands
     * for a device with no wallpaper set: no sizes, no picture.
     */
    @Implements(WallpaperManager.class)
    public static class NoWallpaperShadow {
        /**
         * An empty constructor, so no system wallpaper service is needed.
         */
        @Implementation
        protected void __constructor__(IWallpaperManager service, Context context, Handler handler) {
        }

        @Implementation
        protected int getDesiredMinimumWidth() {
            return 0;
        }

        @Implementation
        protected int getDesiredMinimumHeight() {
            return 0;
        }

        @Implementation
        protected Drawable getDrawable() {
            return null;
        }
    }

    private ExpandStatusBarBgSetting screen;
    /**
     * The count of refresh broadcasts taken just before the picked result is delivered, so tests
     * compare only what that result sends.
     */
    private int refreshesBefore;

    @Before
    public void setUp() throws Exception {
        Host.systemStatusBar(true);
        Host.behindLicenceCheck();
        Host.startRequestedService();
        screen = Robolectric.buildActivity(ExpandStatusBarBgSetting.class).setup().get();
    }

    private ListView list() {
        // Reads the screen's listContainer field directly.
        return screen.listContainer.getListView();
    }

    private void tap(int position) {
        // A null view is enough for performItemClick here. The looper runs so posted work and
        // broadcast receivers finish.
        list().performItemClick(null, position, position);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Counts broadcasts with this action across the application's whole log, which keeps growing
     * during a test.
     */
    private int broadcasts(String action) {
        int n = 0;
        for (Intent i : Shadows.shadowOf(screen.getApplication()).getBroadcastIntents()) {
            if (action.equals(i.getAction())) n++;
        }
        return n;
    }

    @Test
    public void switchesWriteTheirPrefsAndTheChooseRowFollowsTheCustomSwitch() {
        // Custom background off: the choose row is hidden.
        assertEquals(2, list().getAdapter().getCount());
        // Row 0 is the custom-background switch. Turning it on adds the choose row at position 1
        // and pushes the blur switch to position 2.
        tap(0);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(screen)
                .getBoolean("key_CUSTOM_EXPAND_STATUS_BAR_BG", false));
        assertEquals(3, list().getAdapter().getCount());
        assertEquals(screen.getString(2131165847),
                ((cn.belrotor.ioslikeui.SettingInfo) list().getItemAtPosition(1)).getId());
        // The receiver passes the change on to the panel.
        assertEquals(1, broadcasts(REFRESH));

        // Position 2 is now the blur switch, and each switch change sends one more refresh.
        tap(2);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(screen).getBoolean("key_blur_effect", false));
        assertEquals(2, broadcasts(REFRESH));

        // Turning the custom background off hides the choose row again, leaving two rows.
        tap(0);
        assertEquals(2, list().getAdapter().getCount());
    }

    /** Turns the custom background on, opens the choose dialog and picks a picture. */
    private Intent pickLocalPicture() throws Exception {
        tap(0);
        tap(1);
        // The dialog's positive button starts the picker.
        IPhoneDialog.BuilderEx.getCurrentDialog().findViewById(R.id.dlg_positive).performClick();
        ShadowActivity.IntentForResult chooser = Shadows.shadowOf(screen).getNextStartedActivityForResult();
        // The pick uses request code 1234, while the crop test expects 1235.
        assertEquals(1234, chooser.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT,
                ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // A 40x60 all-red PNG in the cache folder is the picked picture, and the provider reports
        // its path.
        File picked = new File(screen.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        FileOutputStream out = new FileOutputStream(picked);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        PickedImageProvider.path = picked.getPath();
        Robolectric.setupContentProvider(PickedImageProvider.class, "picked.test");
        refreshesBefore = broadcasts(REFRESH);
        // Delivers RESULT_OK with the content Uri as the chooser's answer, and the looper run lets
        // the screen finish handling it.
        Shadows.shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://picked.test/1")));
        ShadowLooper.idleMainLooper();
        return chooser.intent;
    }

    @Test
    public void localPictureWithoutCropperBecomesTheBackground() throws Exception {
        pickLocalPicture();
        // Without a crop activity the picture is written straight to the background file, followed
        // by exactly one refresh.
        assertTrue(screen.getFileStreamPath("custom_expand_statusbar_bg.png").length() > 0);
        assertEquals(refreshesBefore + 1, broadcasts(REFRESH));
        // The panel shows the picked picture.
        Bitmap shown = ((BitmapDrawable) Host.panel().getBackground()).getBitmap();
        // ORing with 0xFF000000 forces full alpha so only the colour is compared, using the pixel
        // at the bitmap's centre.
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) | 0xFF000000);
        assertEquals(screen.getString(2131165813), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void croppedPictureIsCopiedToTheBackground() throws Exception {
        ResolveInfo cropper = new ResolveInfo();
        cropper.activityInfo = new ActivityInfo();
        cropper.activityInfo.packageName = "crop.app";
        cropper.activityInfo.name = "crop.app.Crop";
        Shadows.shadowOf(screen.getPackageManager()).addResolveInfoForIntent(
                new Intent("com.android.camera.action.CROP").setType("image/*"), cropper);
        pickLocalPicture();
        ShadowActivity.IntentForResult crop = Shadows.shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1235, crop.requestCode);
        // The screen passes the crop destination as the output extra.
        Uri output = crop.intent.getParcelableExtra("output");
        // The crop app gets a content Uri it was granted, not the path of a file others may write.
        assertEquals(ContentResolver.SCHEME_CONTENT, output.getScheme());
        // The test acts as the crop app: it writes three bytes to the output Uri, then returns
        // RESULT_OK.
        OutputStream tmp = screen.getContentResolver().openOutputStream(output);
        tmp.write(new byte[] {1, 2, 3});
        tmp.close();
        Shadows.shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        // The background file then holds exactly those 3 bytes copied from the crop output, and
        // one refresh was sent.
        assertEquals(3, screen.getFileStreamPath("custom_expand_statusbar_bg.png").length());
        assertEquals(refreshesBefore + 1, broadcasts(REFRESH));
    }
}
