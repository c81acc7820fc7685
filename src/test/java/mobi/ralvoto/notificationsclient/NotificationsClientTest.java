/*
 * Tests NotificationsClient, which a launcher uses to bind to the app's NotificationService. The
 * first test starts the service and makes the shadow application answer the bind action with that
 * service's binder. It then sets up a client, binds it and idles so the connection completes.
 * Posts made through the accessibility service reach the client's listener as "package ticker"
 * strings, except for an app switched off for the launcher. The second test binds a client with
 * default settings and counts the bound and unbound connections.
 */
package mobi.ralvoto.notificationsclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import mobi.ralvoto.notifications.Host;
import mobi.ralvoto.notifications.config.App;
import mobi.ralvoto.notifications.service.NotificationService;
import mobi.ralvoto.notifications.service.RalvotoNotificationsService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** A launcher binds NotificationsClient to the app's NotificationService and hears of posted notifications. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsClientTest {

    @Test
    public void boundClientReceivesPostedNotificationsItsSettingsLetThrough() throws Exception {
        Host.systemStatusBar(true);
        Host.behindLicenceCheck();
        NotificationService service = Host.startRequestedService().get();
        ComponentName component = new ComponentName(Host.app(), NotificationService.class);
        // The component is set explicitly, so the shadow's mapping below matches this exact
        // intent.
        Intent action = new Intent("mobi.ralvoto.notifications.service.RalvotoStatusBarService7gPro")
                .setComponent(component);
        // The host's part: binding the launcher to the service that answers the action.
        Shadows.shadowOf(Host.app()).setComponentNameAndServiceForBindServiceForIntent(action,
                component, service.onBind(action));

        // All settings are made before connectService, which binds with them.
        NotificationsClient client = new NotificationsClient(Host.app());
        client.setPkgName(App.LAUNCHER_PACKAGE_NAME);
        client.disableConnectFlags();
        client.enableProOnly();
        // Final so that the anonymous listener can add to it.
        final List<String> posted = new ArrayList<String>();
        client.setNotificationListener(new NotificationListener() {
            @Override
            public void onNotificationPosted(String pkgName, Notification notification) {
                posted.add(pkgName + " " + notification.tickerText);
            }
        });
        // connectService returns true as soon as it binds, but the listener is linked only once
        // the idle below completes the connection.
        assertTrue(client.connectService());
        ShadowLooper.idleMainLooper();

        RalvotoNotificationsService accessibility = Host.connectAccessibility();
        Host.post(accessibility, "com.example.mail", notification("Mail: hello"));
        // List.toString gives the expected "[package ticker]" form.
        assertEquals("[com.example.mail Mail: hello]", posted.toString());

        App hidden = Host.app().getConfigManager().getApp("com.example.chat");
        // Hiding chat from the launcher is written with updateInProvider before its post.
        hidden.setShowInLauncher(false);
        hidden.updateInProvider();
        Host.post(accessibility, "com.example.chat", notification("Chat: hi"));
        // Still only the mail entry: the chat post was not passed on.
        assertEquals("[com.example.mail Mail: hello]", posted.toString());
    }

    /** A launcher that keeps the default flags: only the service that is installed is bound. */
    @Test
    public void actionsThatNoServiceAnswersBindNothing() {
        NotificationsClient client = new NotificationsClient(Host.app());
        assertTrue(client.connectService());
        // Exactly one connection is recorded.
        assertEquals(1, Shadows.shadowOf(Host.app()).getBoundServiceConnections().size());
        client.disconnectService();
        // Disconnecting unbinds that same single connection.
        assertEquals(1, Shadows.shadowOf(Host.app()).getUnboundServiceConnections().size());
    }

    private static Notification notification(String ticker) {
        // Filled through the public fields: icon, ticker and a current post time.
        Notification n = new Notification();
        n.icon = android.R.drawable.stat_notify_chat;
        n.tickerText = ticker;
        n.when = System.currentTimeMillis();
        return n;
    }
}
