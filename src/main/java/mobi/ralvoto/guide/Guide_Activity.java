/*
 * Loads the guide text off the main thread with an AsyncTask and shows it when the task ends.
 */
package mobi.ralvoto.guide;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import mobi.ralvoto.guide.remote.GuideFetcher;
import mobi.ralvoto.notifications.R;

/**
 * Shows the user guide that GuideFetcher brings from the guide server, or a note that it could
 * not be loaded.
 */
public class Guide_Activity extends Activity {

    WebView guideView;
    TextView statusText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_uesr_guide_main);
        guideView = (WebView) findViewById(R.id.guide_content);
        statusText = (TextView) findViewById(R.id.guide_load_progress_textview);
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                // Runs on a background thread and is handed the application context rather than
                // the activity.
                return GuideFetcher.fetchGuideContent(getApplicationContext());
            }

            @Override
            protected void onPostExecute(String content) {
                showGuide(content);
            }
        }.execute();
    }

    /**
     * Called on the main thread from onPostExecute. A null result leaves the status text visible,
     * now showing the failure note. Otherwise the status text is hidden and the HTML is loaded in
     * UTF-8 with no base URL.
     */
    void showGuide(String content) {
        if (content == null) {
            statusText.setText(R.string.guide_load_failed);
            return;
        }
        statusText.setVisibility(View.GONE);
        guideView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }
}
