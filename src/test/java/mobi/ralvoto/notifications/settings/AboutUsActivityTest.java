package mobi.ralvoto.notifications.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.belrotor.ioslikeui.IosLikeListContainer;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import mobi.ralvoto.licence.AppLifeCycleManager;
import mobi.ralvoto.notifications.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The About screen, reached through the main screen's last row. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {
    private AboutUsActivity screen;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        screen = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        ViewGroup column = (ViewGroup) screen.findViewById(R.id.linearContainer);
        // The first child of R.id.linearContainer holds the list whose rows these tests tap.
        list = ((IosLikeListContainer) column.getChildAt(0)).getListView();
        // The device has been up for a while.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
    }

    /**
     * Finds the row whose SettingInfo id equals id, clicks it with a null view and runs the posted
     * work. It returns the next activity the screen started, or null if there is none, and an
     * unknown id fails the test.
     */
    private Intent tap(String id) {
        for (int i = 0; i < list.getCount(); i++) {
            if (id.equals(((cn.belrotor.ioslikeui.SettingInfo) list.getItemAtPosition(i)).getId())) {
                list.performItemClick(null, i, i);
                ShadowLooper.idleMainLooper();
                return Shadows.shadowOf(screen).getNextStartedActivity();
            }
        }
        throw new AssertionError("no row " + id);
    }

    @Test
    public void versionRowShowsTheVersionAndThreeQuickTapsShowTheBuild() {
        // Row 0 is the version row, and its footer shows the version name.
        TextView foot = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.text_footer);
        assertEquals("1.0", foot.getText().toString());
        tap("version");
        tap("version");
        // Two taps show no toast. The third quick tap shows the build text.
        assertNull(ShadowToast.getTextOfLatestToast());
        tap("version");
        // The toast joins two string resources, looked up by raw id, into a Builder and Time text.
        assertEquals("Builder: " + screen.getString(2131165836) + "\nTime:" + screen.getString(2131165837),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareFeedbackCopyrightAndFooterOpenTheirPages() {
        // share starts a chooser that wraps an ACTION_SEND intent.
        Intent chooser = tap("share");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String appName = screen.getString(R.string.app_name);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        boolean oneOfTheShareTexts = false;
        for (String format : screen.getResources().getStringArray(R.array.share_contents)) {
            // The sent text must equal one of the share_contents formats filled with the app name
            // twice. The |= keeps the flag true once any format matches.
            oneOfTheShareTexts |= String.format(format, appName, appName).equals(text);
        }
        assertTrue(oneOfTheShareTexts);

        assertEquals("market://details?id=mobi.ralvoto.notifications", tap("feedback").getDataString());
        assertEquals("http://downloads.example", tap("copyright").getDataString());

        RelativeLayout bar = (RelativeLayout) screen.findViewById(R.id.control_bar);
        // Clicks the control bar's last child, which opens the eula page.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        assertEquals("http://downloads.example/index.php/tools/eula.php",
                Shadows.shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void validationRunsTheLicenceCheckWhichTheStandInRefuses() throws Exception {
        // Clears AppLifeCycleManager's static instance, so the validation row's check does not
        // reuse a manager left over from an earlier test.
        Field instance = AppLifeCycleManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        tap("validation");
        SharedPreferences licence = screen.getSharedPreferences("licence", 0);
        // The result arrives later, so the loop polls every 10 ms for up to 5 seconds, running the
        // main looper each time, until the licence prefs hold a licensed key.
        long end = System.currentTimeMillis() + 5000;
        while (!licence.contains("licensed") && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // With a default of true, a missing key fails this check, so the stored value must really
        // be false.
        assertFalse(licence.getBoolean("licensed", true));
    }
}
