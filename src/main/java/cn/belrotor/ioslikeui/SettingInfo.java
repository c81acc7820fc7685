package cn.belrotor.ioslikeui;

import android.widget.BaseAdapter;

/**
 * One row of a settings screen: its id (compared by the screens' click listeners), its title and
 * the text shown at its right end.
 */
public class SettingInfo {
    final String id;
    final String title;
    String foot;
    /** The list that shows this row, once it is shown. */
    BaseAdapter shownIn;

    SettingInfo(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setFoot(String foot) {
        this.foot = foot;
        if (shownIn != null) {
            shownIn.notifyDataSetChanged();
        }
    }
}
