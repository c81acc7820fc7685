package mobi.ralvoto.launcher.plugin.notificationsgpro;

import org.ralvoto.uihelper.util.OnVersionFirstRunListener;

/**
 * On the first start of an installed version, opens the user guide from the given Notification7pro.
 */
final class FirstRunHandler implements OnVersionFirstRunListener
{
    final Notification7pro activity;

    FirstRunHandler(Notification7pro activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onFirstRun()
    {
        new GuideActivityStarter(this.activity).onAction();
    }
}
