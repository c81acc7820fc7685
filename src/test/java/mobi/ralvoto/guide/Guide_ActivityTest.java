/*
 * Checks that the guide screen puts the HTML the test web server returns into its WebView, and
 * that it shows the load-failed text when the server has no guide.
 */
package mobi.ralvoto.guide;

import static cn.belrotor.common.MakerWebServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;
import cn.belrotor.common.MakerWebServerRule;
import mobi.ralvoto.notifications.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Guide_ActivityTest {

    @Rule
    public MakerWebServerRule web = new MakerWebServerRule();

    @Test
    public void showsTheGuideThatTheServerSends() throws Exception {
        // The test server answers this address with this body, so the activity's fetch receives a
        // known page.
        web.serve("http://updates.example/index.php/tools/fetch_guide.php", "<h1>Pull down the status bar</h1>");

        Guide_Activity guide = Robolectric.setupActivity(Guide_Activity.class);
        WebView page = guide.findViewById(R.id.guide_content);
        // The page arrives after setup returns, so the test polls until the WebView has been given
        // data before it compares.
        await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);

        assertEquals("<h1>Pull down the status bar</h1>", shadowOf(page).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void saysSoWhenTheServerHasNoGuide() throws Exception {
        // Nothing is served in this test, so the fetch finds no guide and the status text should
        // change to the failure string; await polls until it does.
        Guide_Activity guide = Robolectric.setupActivity(Guide_Activity.class);
        TextView status = guide.findViewById(R.id.guide_load_progress_textview);
        String failed = guide.getString(R.string.guide_load_failed);

        await(() -> failed.equals(status.getText().toString()));
    }
}
