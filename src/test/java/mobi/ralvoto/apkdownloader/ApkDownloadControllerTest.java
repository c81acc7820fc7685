/*
 * Tests ApkDownloadController against the rule's local web server, which serves files through the
 * JVM's HTTP proxy. download starts a download into a file in the app's files directory, keeps a
 * copy of each message the handler gets on the main looper, and waits until a message arrives
 * whose what is above MSG_DOWNLOAD_START. The tests then check the message order, the status and
 * the file on disk for a served file and for a missing one.
 */
package mobi.ralvoto.apkdownloader;

import static cn.belrotor.common.MakerWebServerRule.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import cn.belrotor.common.MakerWebServerRule;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApkDownloadControllerTest {

    @Rule
    public MakerWebServerRule web = new MakerWebServerRule();

    /**
     * Both tests write to the same target file.
     */
    private final File target = new File(RuntimeEnvironment.getApplication().getFilesDir(), "app.apk");

    /** The messages the caller's handler gets, up to the last one (what is no longer PROCESS/START). */
    private List<Message> download(String url) throws Exception {
        List<Message> got = new ArrayList<>();
        // Each message is copied with Message.obtain, because the looper recycles the original
        // once the handler returns.
        Handler handler = new Handler(Looper.getMainLooper(), msg -> got.add(Message.obtain(msg)));
        new ApkDownloadController(RuntimeEnvironment.getApplication()).startDownload(url, target.getPath(), handler);
        await(() -> !got.isEmpty() && got.get(got.size() - 1).what > ApkDownloadController.MSG_DOWNLOAD_START);
        return got;
    }

    private static int status(Message msg) {
        return msg.getData().getInt(ApkDownloadController.MSG_DOWNLOAD_DATA_KEY_STATUS);
    }

    @Test
    public void downloadWritesTheFileAndReportsProgressAndStatus200() throws Exception {
        byte[] apk = new byte[100000];
        // A non-zero last byte makes a truncated or zero-filled file fail the byte comparison.
        apk[99999] = 7;
        web.serve("http://downloads.example/apk/notifications.apk", apk);

        List<Message> got = download("http://downloads.example/apk/notifications.apk");

        assertEquals(ApkDownloadController.MSG_DOWNLOAD_START, got.get(0).what);
        Message last = got.get(got.size() - 1);
        assertEquals(ApkDownloadController.MSG_DOWNLOAD_FINISHED, last.what);
        assertEquals(200, status(last));
        // The message just before the finish message must report 100 percent progress.
        assertEquals(100, got.get(got.size() - 2).getData().getInt(ApkDownloadController.MSG_DOWNLOAD_DATA_KEY_PROCESS));
        assertArrayEquals(apk, Files.readAllBytes(target.toPath()));
        // No file with the target's name plus .tmp may remain after a successful download.
        assertFalse(new File(target.getPath() + ".tmp").exists());
    }

    @Test
    public void urlAnswering404ReportsTheError() throws Exception {
        // Nothing is served at this path, so the controller must report an error with status 404
        // and leave no target file.
        List<Message> got = download("http://downloads.example/apk/missing.apk");

        Message last = got.get(got.size() - 1);
        assertEquals(ApkDownloadController.MSG_DOWNLOAD_ERROR, last.what);
        assertEquals(404, status(last));
        assertTrue(!target.exists());
    }
}
