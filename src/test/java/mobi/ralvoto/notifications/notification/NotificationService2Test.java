/*
 * Exercises NotificationService2 and NotificationController together. Posts go in through
 * enqueueCallerNotification, the service keeps them as records in its notifications collection,
 * and the controller passes add, update and remove calls to every registered listener. Two
 * Recorder listeners, one registered for the bar and one for the page, capture those calls, so
 * tests can compare the order of operations and the IBinder key each one carries. The service
 * instance, its handler and the controller callbacks are static, so setUp clears them by
 * reflection before registering new listeners. A separate test checks that StatusBarNotification
 * keeps its fields through a Parcel.
 */
package mobi.ralvoto.notifications.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.telephony.TelephonyManager;
import android.widget.RemoteViews;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NotificationService2Test {

    /** Observer that records what it is told, in order. */
    static final class Recorder implements NotificationListener {
        /**
         * Each call adds one entry to ops and one to keys, so index i of ops matches index i of
         * keys.
         */
        final List<String> ops = new ArrayList<>();
        final List<IBinder> keys = new ArrayList<>();
        /**
         * Only add and update store a notification, so once a remove has happened, the indices of
         * posted fall behind those of ops.
         */
        final List<StatusBarNotification> posted = new ArrayList<>();

        @Override
        public void addNotification(IBinder key, StatusBarNotification n) {
            ops.add("add");
            keys.add(key);
            posted.add(n);
        }

        @Override
        public void updateNotification(IBinder key, StatusBarNotification n) {
            ops.add("update");
            keys.add(key);
            posted.add(n);
        }

        @Override
        public void removeNotification(IBinder key) {
            ops.add("remove");
            keys.add(key);
        }
    }

    private Context context;
    private NotificationService2 service;
    private Recorder bar;
    private Recorder page;

    @Before
    public void setUp() throws Exception {
        // These statics outlive a single test. Clearing them before register and getInstance means
        // each test starts with no old listeners or records.
        setStatic(NotificationService2.class, "sInstance", null);
        setStatic(NotificationService2.class, "sHandler", null);
        setStatic(NotificationController.class, "callbacks", null);
        // Notifications from system packages start out hidden, and only the test that needs them
        // turns this on.
        NotificationController.showSystemNotifications = false;
        context = RuntimeEnvironment.getApplication();
        bar = new Recorder();
        page = new Recorder();
        NotificationController.register(context, bar);
        NotificationController.registerPage(context, page);
        // sInstance was just cleared, so getInstance builds a new service for this test.
        service = NotificationService2.getInstance(context);
    }

    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /**
     * Builds a minimal notification with a small icon, ticker text and a simple RemoteViews
     * content view owned by this package.
     */
    private Notification notification(String ticker) {
        Notification n = new Notification();
        n.icon = android.R.drawable.stat_notify_chat;
        n.tickerText = ticker;
        n.contentView = new RemoteViews(context.getPackageName(), android.R.layout.simple_list_item_1);
        return n;
    }

    @Test
    public void postUpdateAndClickReachEveryObserverUnderOneKey() {
        service.enqueueCallerNotification("com.example.chat", notification("Ann: hi"));
        Notification again = notification("Ann: hi");
        again.number = 2;
        service.enqueueCallerNotification("com.example.chat", again);
        // A click on the package's notification removes it. Each recorder's third operation is
        // remove, and afterwards the service holds no records.
        NotificationController.onNotificationClicked("com.example.chat", null, 0);

        for (Recorder r : Arrays.asList(bar, page)) {
            assertEquals(Arrays.asList("add", "update", "remove"), r.ops);
            // The post, the repost and the click share one key object, which is how the repost
            // becomes an update of the first record.
            assertSame(r.keys.get(0), r.keys.get(1));
            assertSame(r.keys.get(0), r.keys.get(2));
            assertEquals(2, r.posted.get(1).notification.number);
            assertEquals("com.example.chat", r.posted.get(0).packageName);
        }
        // Both listeners receive the same key instance, not copies of it.
        assertSame(bar.keys.get(0), page.keys.get(0));
        assertTrue(service.notifications.isEmpty());
    }

    /** Most apps post no custom content view; a repost of the same id still updates its record. */
    @Test
    public void repostWithoutContentViewUpdatesTheRecord() {
        Notification first = notification("Ann: hi");
        first.contentView = null;
        service.enqueueCallerNotification("com.example.chat", first);
        Notification again = notification("Ann: hi");
        again.contentView = null;
        service.enqueueCallerNotification("com.example.chat", again);

        // Even without content views the second post is an update, and only one record is kept.
        assertEquals(Arrays.asList("add", "update"), bar.ops);
        assertEquals(1, service.notifications.size());
    }

    @Test
    public void systemNotificationsWaitAndAreDroppedUnlessPowerIsConnected() {
        // A post from the android package is held back: after 1.5 s of main-looper time nothing
        // has reached the bar, and with the flag off it never appears.
        service.enqueueCallerNotification("android", notification("USB connected"));
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertTrue(bar.ops.isEmpty());

        service.enqueueCallerNotification("com.android.systemui", notification("Charging"));
        // After 1 s the systemui post is still waiting. Turning showSystemNotifications on before
        // a further 0.5 s lets it through as the single add.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertTrue(bar.ops.isEmpty());
        NotificationController.showSystemNotifications = true;
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList("add"), bar.ops);

        // Power off: ExpandedView clears the system packages.
        NotificationController.showSystemNotifications = false;
        // Removing notifications by package sends remove for the systemui notification that was
        // shown.
        NotificationController.removeNotifications("com.android.systemui");
        assertEquals(Arrays.asList("add", "remove"), bar.ops);
    }

    /** NotificationService2 keeps 50 records a package and refuses later posts (its own rule). */
    @Test
    public void postsPastThePackageCapAreRefused() {
        // i runs from 0 to 50 inclusive, so 51 posts go to the same package.
        for (int i = 0; i <= 50; i++) {
            service.enqueueCallerNotification("com.example.chat", notification("message " + i));
        }
        service.enqueueCallerNotification("com.example.mail", notification("mail"));

        // There are 51 operations: the first 50 chat posts plus the mail post. The 51st chat post,
        // "message 50", is refused.
        assertEquals(51, bar.ops.size());
        assertEquals("message 49", bar.posted.get(49).notification.tickerText);
        // A refused post in one package does not block posts from another package.
        assertEquals("com.example.mail", bar.posted.get(50).packageName);
    }

    @Test
    public void packageRemovalAndCallEndClearRecords() {
        service.enqueueCallerNotification("com.example.chat", notification("Ann: hi"));
        service.enqueueCallerNotification("com.example.mail", notification("mail"));
        Notification call = notification("Ongoing call");
        // The phone package's post is marked ongoing, and the idle call state later removes it.
        call.flags |= Notification.FLAG_ONGOING_EVENT;
        service.enqueueCallerNotification("com.android.phone", call);

        // The removal broadcast names the package in its package: data URI. The receiver runs on
        // the main looper, which is why the looper is idled next.
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED,
                Uri.parse("package:com.example.chat")));
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("add", "add", "add", "remove"), bar.ops);
        // The removed key is the chat post's key, at index 0.
        assertSame(bar.keys.get(0), bar.keys.get(3));

        context.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        ShadowLooper.idleMainLooper();
        assertEquals("remove", bar.ops.get(4));
        assertSame(bar.keys.get(2), bar.keys.get(4));
        assertEquals(1, service.notifications.size());
    }

    @Test
    public void statusBarNotificationSurvivesAParcel() {
        Notification n = notification("Ann: hi");
        n.flags = Notification.FLAG_ONGOING_EVENT;
        n.when = 1234L;
        StatusBarNotification sbn = new StatusBarNotification("com.example.chat", 7, "tag", 10001, 42, n);
        // userId is set on its own after construction.
        sbn.userId = StatusBarNotification.ONGOING;

        Parcel parcel = Parcel.obtain();
        sbn.writeToParcel(parcel, 0);
        // The parcel must be rewound to position 0 before reading back what was just written.
        parcel.setDataPosition(0);
        StatusBarNotification copy = (StatusBarNotification) StatusBarNotification.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("com.example.chat", copy.packageName);
        assertEquals(7, copy.id);
        assertEquals("tag", copy.tag);
        assertEquals(10001, copy.uid);
        assertEquals(42, copy.pid);
        assertEquals(StatusBarNotification.ONGOING, copy.userId);
        assertNotNull(copy.notification);
        // tickerText comes back as a CharSequence, so it is turned into a String before comparing.
        assertEquals("Ann: hi", copy.notification.tickerText.toString());
        assertEquals(Notification.FLAG_ONGOING_EVENT, copy.notification.flags);
        assertEquals(1234L, copy.notification.when);
    }
}
