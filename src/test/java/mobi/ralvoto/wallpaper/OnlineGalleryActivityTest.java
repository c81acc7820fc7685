/*
 * Exercises the online wallpaper gallery against URLs answered by the web server rule, with no
 * real network. One test reaches the gallery through the expanded status bar background screen,
 * exactly as a user would. It picks the single served image and applies it, then checks three
 * things: the saved file, that the gallery closes, and the panel's new background. The other test
 * opens the gallery directly with no list served and expects the unavailable text.
 */
package mobi.ralvoto.wallpaper;

import static cn.belrotor.common.MakerWebServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import cn.belrotor.ioslikeui.IPhoneDialog;
import cn.belrotor.ioslikeui.IosLikeListContainer;
import java.lang.reflect.Field;
import mobi.ralvoto.notifications.settings.ExpandStatusBarBgSetting;
import mobi.ralvoto.notifications.settings.ExpandStatusBarBgSettingTest;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import cn.belrotor.common.MakerWebServerRule;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import mobi.ralvoto.notifications.Host;
import mobi.ralvoto.notifications.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnlineGalleryActivityTest {

    /**
     * The gallery fetches this list URL; its body is a JSON array of image URLs, each of which
     * must be served too.
     */
    private static final String LIST = "http://downloads.example/index.php/tools/fetch_wallpapers.php";
    /**
     * Passed to the gallery as its refresh_action extra.
     */
    private static final String REFRESH = "org.ralvoto.notification.action.REFRESH_EXPAND_STATUSBAR_BG";

    @Rule
    public MakerWebServerRule web = new MakerWebServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Started the way OnlineWallpaperClickListener starts it. */
    private OnlineGalleryActivity startGallery() {
        Intent intent = new Intent(app, OnlineGalleryActivity.class);
        intent.putExtra("online_wallpaper_tag_name", "V1OnlinePictures");
        intent.putExtra("custom_pic_name", "custom_expand_statusbar_bg.png");
        intent.putExtra("refresh_action", REFRESH);
        intent.putExtra("custom_pic_temp_name", "custom_expand_statusbar_tmp_bg.png");
        // setup() runs the activity through create, start and resume, so its views exist when this
        // returns.
        return Robolectric.buildActivity(OnlineGalleryActivity.class, intent).setup().get();
    }

    /** The background screen: custom background on, "choose", then the dialog's online wallpaper button. */
    private OnlineGalleryActivity startGalleryFromTheBackgroundScreen() throws Exception {
        // listContainer is private, so the screen's rows are reached through reflection.
        ExpandStatusBarBgSetting screen = Robolectric.buildActivity(ExpandStatusBarBgSetting.class).setup().get();
        Field container = ExpandStatusBarBgSetting.class.getDeclaredField("listContainer");
        container.setAccessible(true);
        ListView rows = ((IosLikeListContainer) container.get(screen)).getListView();
        // Row 0 turns the custom background on; idling the main looper lets posted work finish
        // before row 1 ("choose") opens the dialog.
        rows.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        rows.performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        IPhoneDialog.BuilderEx.getCurrentDialog().findViewById(R.id.dlg_neutral).performClick();
        // Robolectric only records started activities, so the recorded intent is replayed here to
        // build the gallery with the real extras.
        Intent started = Shadows.shadowOf(screen).getNextStartedActivity();
        return Robolectric.buildActivity(OnlineGalleryActivity.class, started).setup().get();
    }

    @Test
    @Config(shadows = ExpandStatusBarBgSettingTest.NoWallpaperShadow.class)
    public void pickedWallpaperIsSavedUnderTheGivenNameAndBecomesThePanelBackground() throws Exception {
        // The panel whose background is read at the end comes from Host, so this setup runs before
        // the gallery opens.
        Host.systemStatusBar(true);
        Host.behindLicenceCheck();
        Host.startRequestedService();
        // A 64x64 solid red image, PNG-encoded; any pixel of it must decode back as Color.RED.
        Bitmap red = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        web.serve(LIST, "[\"http://downloads.example/wallpapers/red.png\"]");
        web.serve("http://downloads.example/wallpapers/red.png", png.toByteArray());
        OnlineGalleryActivity gallery = startGalleryFromTheBackgroundScreen();
        GridView grid = gallery.findViewById(R.id.gallery_grid);
        // The list arrives over HTTP, so the grid has no adapter until it is loaded.
        await(() -> grid.getAdapter() != null);
        grid.performItemClick(null, 0, 0);
        // The apply button only becomes visible once the picked image is ready.
        await(() -> gallery.findViewById(R.id.gallery_apply).getVisibility() == View.VISIBLE);
        gallery.findViewById(R.id.gallery_apply).performClick();

        // The file name is the custom_pic_name extra the background screen passed, looked up in
        // the app's private files folder.
        byte[] file = Files.readAllBytes(app.getFileStreamPath("custom_expand_statusbar_bg.png").toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(file, 0, file.length);
        assertEquals(Color.RED, saved.getPixel(10, 10));
        assertTrue(gallery.isFinishing());
        // Lets the work queued by apply run before the panel's background is read.
        ShadowLooper.idleMainLooper();
        assertEquals(Color.RED, ((BitmapDrawable) Host.panel().getBackground()).getBitmap().getPixel(10, 10));
    }

    @Test
    public void saysSoWhenTheServerOffersNoWallpapers() throws Exception {
        // LIST is not served in this test, so the gallery gets no wallpapers.
        OnlineGalleryActivity gallery = startGallery();
        TextView tips = gallery.findViewById(R.id.gallery_tips);
        String unavailable = gallery.getString(R.string.wallpaper_unavailable);

        await(() -> unavailable.equals(tips.getText().toString()));
    }
}
