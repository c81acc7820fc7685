/*
 * Starts Guide_Activity from the Notification7pro activity each time the callback fires, building
 * an explicit intent that uses that activity as its context.
 */
package mobi.ralvoto.launcher.plugin.notificationsgpro;

import android.content.Intent;

import mobi.ralvoto.guide.Guide_Activity;

import org.ralvoto.uihelper.callback.ActionCallback;

final class GuideActivityStarter implements ActionCallback
{
    final Notification7pro activity;

    GuideActivityStarter(Notification7pro activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onAction()
    {
        Intent intent = new Intent(this.activity, Guide_Activity.class);
        this.activity.startActivity(intent);
    }
}
