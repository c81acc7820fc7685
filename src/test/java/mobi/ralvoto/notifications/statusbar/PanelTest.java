/*
 * Robolectric tests of the pull-down notification panel driven by NotificationStatusBar. start
 * brings up the status bar, the licence path and the requested service, then connects the
 * accessibility service that Host.post uses to deliver notifications. Tests read page 1 (all
 * notifications, grouped by app) and page 2 (missed) through their list adapters. They drive the
 * panel with timed touch and key events and check the bar's panelVisible and fullyExpanded flags.
 * They also cover the banner window, the alert screen and the panel background built from a saved
 * PNG after a refresh broadcast.
 */
package mobi.ralvoto.notifications.statusbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import mobi.ralvoto.notifications.Host;
import mobi.ralvoto.notifications.NotificationApp;
import mobi.ralvoto.notifications.R;
import mobi.ralvoto.notifications.config.App;
import mobi.ralvoto.notifications.notification.NotificationEntry;
import mobi.ralvoto.notifications.service.RalvotoNotificationsService;
import mobi.ralvoto.notifications.widget.AlertActivity;
import mobi.ralvoto.notifications.widget.ClearButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralvoto.uihelper.util.PrefUtil;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PanelTest {
    private NotificationApp app;
    /**
     * Taken from the app after the service has started.
     */
    private NotificationStatusBar bar;
    /**
     * The accessibility service through which every test posts notifications.
     */
    private RalvotoNotificationsService service;

    @Before
    public void start() throws Exception {
        Host.systemStatusBar(true);
        app = Host.app();
        Host.behindLicenceCheck();
        Host.startRequestedService();
        bar = app.getStatusBarController();
        service = Host.connectAccessibility();
    }

    /** A notification posted now, plus offset ms. */
    private Notification notification(String ticker, long when) {
        // The ticker goes into the target's extras, so a test can tell whose intent was sent.
        Intent target = new Intent("com.example.OPEN").putExtra("ticker", ticker);
        // PendingIntents that differ only in extras count as the same, so each ticker's hash code
        // is used as the request code to keep them apart.
        PendingIntent intent = PendingIntent.getActivity(app, ticker.hashCode(), target,
                PendingIntent.FLAG_IMMUTABLE);
        return new Notification.Builder(app).setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setContentTitle(ticker).setTicker(ticker).setWhen(System.currentTimeMillis() + when).setContentIntent(intent).build();
    }

    private ExpandedAllPage allPage() {
        return (ExpandedAllPage) bar.notificationController.pages.get(1);
    }

    private ExpandedMissedPage missedPage() {
        return (ExpandedMissedPage) bar.notificationController.pages.get(2);
    }

    private static ListAdapter adapter(View page) {
        // The id is spelled as it is in the resources.
        return ((ListView) page.findViewById(R.id.notofication_list)).getAdapter();
    }

    /**
     * The caller gives the event time, so a series of events 40 ms apart reads as a fast fling;
     * the down time is always 0.
     */
    private static void touch(View view, int action, float x, float y, long time) {
        MotionEvent event = MotionEvent.obtain(0, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void settle() {
        // Runs 2 seconds of the main looper's clock, enough for open and close animations to
        // finish.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    @Test
    public void postedNotificationsShowGroupedUnderTheirAppAndInMissed() {
        Host.post(service, "com.example.chat", notification("Chat:one", 1000));
        Host.post(service, "com.example.mail", notification("Mail:two", 2000));
        Host.post(service, "com.example.chat", notification("Chat:three", 3000));

        // Three posts give 5 rows: the chat header, Chat:three (offset 3000), Chat:one (offset
        // 1000), the mail header and Mail:two. Within a group the newest comes first.
        ListAdapter all = adapter(allPage());
        assertEquals(5, all.getCount());
        assertEquals("com.example.chat", all.getItem(0));
        // The entry wraps a holder whose own notification field is the posted Notification.
        assertEquals("Chat:three", ((NotificationEntry) all.getItem(1)).notification.notification.tickerText);
        assertEquals("Chat:one", ((NotificationEntry) all.getItem(2)).notification.notification.tickerText);
        assertEquals("com.example.mail", all.getItem(3));
        // The missed page has one row per notification and no app headers.
        assertEquals(3, adapter(missedPage()).getCount());
    }

    @Test
    public void dragDownOpensThePanelDragUpAndBackCloseIt() {
        View statusBar = bar.getStatusBarView();
        long t = SystemClock.uptimeMillis();
        // A drag from y 5 down to 400 in 80 ms opens the panel fully.
        touch(statusBar, MotionEvent.ACTION_DOWN, 100, 5, t);
        touch(statusBar, MotionEvent.ACTION_MOVE, 100, 200, t + 40);
        touch(statusBar, MotionEvent.ACTION_UP, 100, 400, t + 80);
        settle();
        assertTrue(bar.panelVisible);
        assertTrue(bar.fullyExpanded);
        assertEquals(View.VISIBLE, Host.panel().getVisibility());

        View handle = Host.panel().findViewById(R.id.close);
        t = SystemClock.uptimeMillis();
        // Dragging the close handle up from 460 to 60 in the same time closes it again.
        touch(handle, MotionEvent.ACTION_DOWN, 100, 460, t);
        touch(handle, MotionEvent.ACTION_MOVE, 100, 250, t + 40);
        touch(handle, MotionEvent.ACTION_UP, 100, 60, t + 80);
        settle();
        assertFalse(bar.panelVisible);

        bar.openPanel();
        settle();
        assertTrue(bar.panelVisible);
        // A back key down alone is enough to close the panel.
        Host.panel().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle();
        assertFalse(bar.panelVisible);
        assertEquals(View.GONE, Host.panel().getVisibility());
    }

    @Test
    public void tappingATabSwitchesThePage() {
        // Tab views are checked by selected state, and the third tab maps to pager item 2.
        Host.panel().findViewById(R.id.exptv_tab_third).performClick();
        assertEquals(2, bar.notificationController.viewPager.getCurrentItem());
        assertTrue(Host.panel().findViewById(R.id.exptv_tab_third).isSelected());
        assertFalse(Host.panel().findViewById(R.id.exptv_tab_first).isSelected());
        Host.panel().findViewById(R.id.exptv_tab_second).performClick();
        assertEquals(1, bar.notificationController.viewPager.getCurrentItem());
    }

    @Test
    public void tappingARowSendsItsIntentAndRemovesIt() {
        Notification n = notification("Chat:hello", 1000);
        // The content intent's creator package is set to the posting app.
        Shadows.shadowOf(n.contentIntent).setCreatorPackage("com.example.chat");
        Host.post(service, "com.example.chat", n);
        // The only entry, because just one notification was posted.
        NotificationEntry entry = allPage().getNotificationData().get(0);

        entry.view.findViewById(R.id.content).performClick();
        ShadowLooper.idleMainLooper();
        Intent sent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("Chat:hello", sent.getStringExtra("ticker"));
        // Tapping sends the intent and removes the entry from both pages.
        assertEquals(0, allPage().getNotificationData().size());
        assertEquals(0, adapter(missedPage()).getCount());
    }

    @Test
    public void theClearButtonOfAnAppRemovesItsRows() {
        Host.post(service, "com.example.chat", notification("Chat:one", 1000));
        Host.post(service, "com.example.mail", notification("Mail:two", 2000));
        ListView list = (ListView) allPage().findViewById(R.id.notofication_list);
        // With mail newer, the rows are: mail header, Mail:two, chat header, Chat:one, so position
        // 2 is the chat header.
        View title = list.getAdapter().getView(2, null, list);
        ClearButton clear = (ClearButton) title.findViewById(R.id.delete);
        // A view from getView is not attached to a window, so it is measured and laid out by hand
        // to give it a size. The bitmap below would fail with a width or height of 0.
        clear.measure(0, 0);
        clear.layout(0, 0, clear.getMeasuredWidth(), clear.getMeasuredHeight());

        // The first tap opens the button, the second clears the app.
        long t = SystemClock.uptimeMillis();
        touch(clear, MotionEvent.ACTION_DOWN, 5, 5, t);
        touch(clear, MotionEvent.ACTION_UP, 5, 5, t + 10);
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                Bitmap.createBitmap(clear.getWidth(), clear.getHeight(), Bitmap.Config.ARGB_8888));
        // Drawing moves the button's opening forward; up to 10 draws are tried before the checks.
        for (int i = 0; i < 10 && !clear.isOpened(); i++) {
            clear.draw(canvas);
        }
        assertTrue(bar.notificationController.isClearButtonOpened());
        // Opening the button removes no rows; all 4 are still listed.
        assertEquals(4, list.getAdapter().getCount());
        clear.performClick();
        ShadowLooper.idleMainLooper();
        // Only the mail group is left: its header and Mail:two.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("com.example.mail", list.getAdapter().getItem(0));
    }

    @Test
    public void bannerHidesByItselfAndAlertStyleOpensAlertActivity() {
        Host.post(service, "com.example.chat", notification("Chat:hello", 1000));
        // A post adds the banner window, and after 5 seconds of clock time it has been removed.
        assertTrue(Host.windows().contains(bar.tickerView));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertFalse(Host.windows().contains(bar.tickerView));

        App mail = app.getConfigManager().getApp("com.example.mail");
        // With this alert style set for mail, a post starts AlertActivity and shows no banner.
        mail.setAlertStyle(4);
        mail.saveToProvider();
        Host.post(service, "com.example.mail", notification("Mail:urgent", 2000));
        Intent alert = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(AlertActivity.class.getName(), alert.getComponent().getClassName());
        assertFalse(Host.windows().contains(bar.tickerView));
        AlertActivity activity = Robolectric.buildActivity(AlertActivity.class, alert).setup().get();
        assertEquals("Mail:urgent", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // The action button sends the notification's intent and finishes the alert screen.
        activity.findViewById(R.id.action).performClick();
        assertEquals("Mail:urgent", Shadows.shadowOf(app).getNextStartedActivity().getStringExtra("ticker"));
        assertTrue(activity.isFinishing());
    }

    private void useCustomBackground(Bitmap image) throws Exception {
        // Mode 0 is MODE_PRIVATE. PNG is lossless, so the quality of 100 is ignored.
        OutputStream out = app.openFileOutput("custom_expand_statusbar_bg.png", 0);
        image.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        PrefUtil.putBoolean(app, "key_CUSTOM_EXPAND_STATUS_BAR_BG", true);
    }

    /** A picture whose transparent left part is wider than its half is shown uncropped. */
    @Test
    public void customImageTransparentPastItsMiddleStillBecomesTheBackground() throws Exception {
        // A new ARGB_8888 bitmap starts fully transparent. Filling columns 50 to 79 blue leaves 50
        // clear columns, more than half of 80.
        Bitmap image = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        for (int x = 50; x < 80; x++) {
            for (int y = 0; y < 80; y++) {
                image.setPixel(x, y, Color.BLUE);
            }
        }
        useCustomBackground(image);

        app.sendBroadcast(new Intent("org.ralvoto.notification.action.REFRESH_EXPAND_STATUSBAR_BG"));
        ShadowLooper.idleMainLooper();
        // A width of 80 means the image was used whole, not cropped to its opaque part.
        assertEquals(80, ((BitmapDrawable) Host.panel().getBackground()).getBitmap().getWidth());
    }

    @Test
    public void blurWithACustomImageGivesABlurredPanelBackground() throws Exception {
        // The left half, columns 0 to 39, is red and the right half is blue, so column 40 is the
        // first blue one.
        Bitmap image = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 80; x++) {
            for (int y = 0; y < 80; y++) {
                image.setPixel(x, y, x < 40 ? Color.RED : Color.BLUE);
            }
        }
        useCustomBackground(image);
        PrefUtil.putBoolean(app, "key_blur_effect", true);

        app.sendBroadcast(new Intent("org.ralvoto.notification.action.REFRESH_EXPAND_STATUSBAR_BG"));
        ShadowLooper.idleMainLooper();
        Bitmap shown = ((BitmapDrawable) Host.panel().getBackground()).getBitmap();
        // Polls for up to 100 × 50 ms = 5 s until pixel (40, 40) is no longer pure blue. The loop
        // then ends without failing.
        for (int i = 0; i < 100 && shown.getPixel(40, 40) == Color.BLUE; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            shown = ((BitmapDrawable) Host.panel().getBackground()).getBitmap();
        }
        // The middle is used because the blurred bitmap may not be 80 wide; red and blue both
        // present there show the halves were mixed.
        int border = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        assertTrue(Color.red(border) > 0 && Color.blue(border) > 0);
    }
}
