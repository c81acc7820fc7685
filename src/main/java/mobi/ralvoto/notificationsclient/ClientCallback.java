package mobi.ralvoto.notificationsclient;

import android.app.Notification;
import android.os.Bundle;
import android.os.Message;

final class ClientCallback extends NotificationCallbackStub {
    final NotificationsClient client;

    ClientCallback(final NotificationsClient client) {
        super();
        this.client = client;
    }

    @Override
    public final void onNotificationPosted(String packageName, Notification notification) {
        if (client.handler != null) {
            Message msg = client.handler.obtainMessage(10001);
            Bundle bundle = new Bundle();
            bundle.putCharSequence("package_name", packageName);
            bundle.putParcelable("notification", notification);
            msg.setData(bundle);
            client.handler.sendMessage(msg);
        }
    }

    @Override
    public final void onPackageChanged(String oldName, String newName) {
        if (client.handler != null) {
            Message msg = client.handler.obtainMessage(10002);
            Bundle bundle = new Bundle();
            bundle.putString("old_package_name", oldName);
            bundle.putString("new_package_name", newName);
            msg.setData(bundle);
            client.handler.sendMessage(msg);
        }
    }

    @Override
    public final String getPkgName() {
        return client.pkgName;
    }
}
