/*
 * Runs a licence check and waits for the listener's answer. The checker posts its answer to the
 * main looper, so the test idles that looper while polling, for at most five seconds. It expects
 * exactly one call: error 561, the refusal code the LicenseChecker reports.
 */
package org.ralvoto.checker;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class LicenseCheckTaskTest {

    @Test
    public void playCheckReportsTheServersRefusalAndNeverAllows() throws Exception {
        // Synchronized because the listener may be called off the test thread.
        final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
        LicenseCheckTask task = new LicenseCheckTask(RuntimeEnvironment.getApplication());
        task.setListener(new LicenseListener() {
            @Override
            public void allow() {
                calls.add("allow");
            }

            @Override
            public void error(int errorCode) {
                calls.add("error " + errorCode);
            }
        });
        task.setPublicKey("key");
        task.startCheck();
        long end = System.currentTimeMillis() + 5000;
        // Stops at the first call or after 5000 ms; a second call arriving later would not be
        // seen.
        while (calls.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Collections.singletonList("error 561"), calls);
    }
}
