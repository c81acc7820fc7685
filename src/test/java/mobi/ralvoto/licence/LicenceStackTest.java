/*
 * Tests the licence classes. It checks that AppLifeCycleManager delivers its exit message to
 * registered callbacks, and that LicenceParserPresenter routes each reply's state and status to
 * the saved result, the activation flag, a preference or a dialog. It also checks that network
 * timeouts schedule retries until a counter runs out. Before each test the refusal dialog from the
 * app's own start is awaited and recorded as the last dialog, and LicenceChecker's and the
 * manager's static state is cleared by reflection, so each test starts with no saved result,
 * nothing activated and a fresh retry count.
 */
package mobi.ralvoto.licence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.TextView;

import java.lang.reflect.Field;

import mobi.ralvoto.licence.check.LicenceChecker;
import mobi.ralvoto.licence.check.LicenceResult;
import mobi.ralvoto.licence.parser.LicenceParserPresenter;
import mobi.ralvoto.notifications.Host;
import mobi.ralvoto.notifications.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LicenceStackTest {
    private Application app;
    /**
     * The last dialog already accounted for; newDialogTitle reports only a dialog newer than this
     * one.
     */
    private Dialog last;

    @Before
    public void reset() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The app's start runs the Play check, which is refused: its dialog comes first.
        last = Host.licenceRefusal();
        set(AppLifeCycleManager.class, "instance", null);
        set(LicenceChecker.class, "result", null);
        set(LicenceChecker.class, "activated", false);
        set(LicenceChecker.class, "checkNeeded", false);
        set(LicenceChecker.class, "withUI", false);
        set(LicenceChecker.class, "running", false);
        // Restores the retry count that the timeout test counts down from.
        LicenceChecker.resetRetryCount();
    }

    private static void set(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    private SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE; the presenter writes its "licensed" flag to this file.
        return app.getSharedPreferences("licence", 0);
    }

    /** Title of the dialog shown since the last call, or null. */
    private String newDialogTitle() {
        // The presenter's dialogs show through posted work, so the looper is idled first. Storing
        // the shown dialog as last makes a second call with nothing new return null.
        ShadowLooper.idleMainLooper();
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || d == last || !d.isShowing()) {
            return null;
        }
        last = d;
        return ((TextView) d.findViewById(R.id.title_view)).getText().toString();
    }

    /**
     * Builds a reply with only the two fields the presenter reads in these tests.
     */
    private static LicenceResult reply(int state, String status) {
        LicenceResult r = new LicenceResult();
        r.state = state;
        r.status = status;
        return r;
    }

    @Test
    public void exitMessageReachesTheRegisteredCallback() {
        // A one-slot array so the anonymous callback can count calls.
        final int[] ended = {0};
        AppLifeCycleManager manager = AppLifeCycleManager.getInstance(app);
        manager.addCallback(new LifecycleCallback() {
            @Override
            public void onLifecycleEnd() {
                ended[0]++;
            }
        });
        // 10004 is the message the manager turns into onLifecycleEnd calls; it is handled on the
        // main looper, hence the idle.
        manager.postMessage(10004, 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(1, ended[0]);
    }

    @Test
    public void presenterHandsEachStateToItsHandler() {
        LicenceParserPresenter presenter = new LicenceParserPresenter();
        presenter.attach(app);

        // States 0 and 7 both store the reply as the saved result and show no dialog.
        LicenceResult trial = reply(0, "invalid");
        presenter.parseLicence(trial);
        assertSame(trial, LicenceChecker.getSavedResult());
        assertNull(newDialogTitle());

        LicenceResult other = reply(7, "invalid");
        presenter.parseLicence(other);
        assertSame(other, LicenceChecker.getSavedResult());
        assertNull(newDialogTitle());

        // State 1 clears the saved result and shows the evaluation-invalid dialog; state 3 shows
        // the plain invalid one.
        presenter.parseLicence(reply(1, "invalid"));
        assertNull(LicenceChecker.getSavedResult());
        assertEquals(app.getString(R.string.license_title_evaluation_invalid), newDialogTitle());

        presenter.parseLicence(reply(3, "invalid"));
        assertEquals(app.getString(R.string.license_title_invalid), newDialogTitle());

        assertFalse(LicenceChecker.isActivated());
        // State 2 turns activation on, saves the reply and writes licensed=false.
        LicenceResult evaluation = reply(2, "invalid");
        presenter.parseLicence(evaluation);
        assertTrue(LicenceChecker.isActivated());
        assertSame(evaluation, LicenceChecker.getSavedResult());
        assertFalse(prefs().getBoolean("licensed", true));
    }

    @Test
    public void presenterHandsEachStatusPrefixToItsMethod() {
        LicenceParserPresenter presenter = new LicenceParserPresenter();
        presenter.attach(app);

        // With state 0, a status beginning "unknown device" shows the notice dialog.
        presenter.parseLicence(reply(0, "unknown device"));
        assertEquals(app.getString(R.string.license_title_notice), newDialogTitle());

        // For each of "broken" and "error": state 2 activates, and any dialog it shows is drained.
        // A status of "other" leaves the saved result alone, while the tested status clears it and
        // turns activation off. Neither status shows a dialog, as the final check confirms.
        for (String status : new String[] {"broken", "error"}) {
            LicenceResult evaluation = reply(2, "invalid");
            presenter.parseLicence(evaluation);
            assertTrue(LicenceChecker.isActivated());
            newDialogTitle();
            presenter.parseLicence(reply(0, "other"));
            assertSame(evaluation, LicenceChecker.getSavedResult());
            presenter.parseLicence(reply(0, status));
            assertNull(LicenceChecker.getSavedResult());
            assertFalse(LicenceChecker.isActivated());
        }
        assertNull(newDialogTitle());
    }

    @Test
    public void networkTimeoutRetriesWhileTheCountLastsThenShowsItsDialog() throws Exception {
        LicenceParserPresenter presenter = new LicenceParserPresenter();
        presenter.attach(app);
        // The manager's private handler is read so the test can see and cancel the retry message
        // without it running.
        Field field = AppLifeCycleManager.class.getDeclaredField("handler");
        field.setAccessible(true);
        Handler handler = (Handler) field.get(AppLifeCycleManager.getInstance(app));

        // From the reset count, the first timeout leaves 1 and the second leaves 0, each posting
        // 10003. The message is removed so the retry never runs.
        for (int left = 1; left >= 0; left--) {
            presenter.onNetworkTimeout();
            assertTrue(handler.hasMessages(10003));
            handler.removeMessages(10003);
            assertEquals(left, LicenceChecker.getRetryCount());
        }
        // With the count at 0 no retry is posted, the count goes back to 2 and the timeout dialog
        // is shown instead.
        presenter.onNetworkTimeout();
        assertFalse(handler.hasMessages(10003));
        assertEquals(2, LicenceChecker.getRetryCount());
        assertEquals(app.getString(R.string.license_title_network_timeout), newDialogTitle());
    }
}
