/*
 * Routes a tap on a settings row by matching the row's SettingInfo id against three string
 * resources looked up by id. A match opens accessibility settings, shows the operators dialog or
 * starts ExpandStatusBarBgSetting; any other id does nothing.
 */
package mobi.ralvoto.launcher.plugin.notificationsgpro;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.belrotor.ioslikeui.SettingInfo;

import mobi.ralvoto.notifications.settings.ExpandStatusBarBgSetting;

final class SettingItemClickListener
    implements AdapterView.OnItemClickListener
{
    final Notification7pro activity;

    SettingItemClickListener(Notification7pro activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long rowId)
    {
        // The cast requires the adapter to hold SettingInfo items; any other item type throws
        // ClassCastException here.
        String settingId = ((SettingInfo)parent.getItemAtPosition(position)).getId();
        // equals is called on the resource string, so a null id matches no branch instead of
        // throwing.
        if (this.activity.getResources().getString(2131165839).equals(settingId))
        {
            this.activity.openAccessibilitySettings();
        }
        else if (this.activity.getResources().getString(2131165842).equals(settingId))
        {
            this.activity.showOperatorsDialog();
        }
        else if (this.activity.getResources().getString(2131165843).equals(settingId))
        {
            Intent intent = new Intent(this.activity, ExpandStatusBarBgSetting.class);
            this.activity.startActivity(intent);
        }
    }
}
