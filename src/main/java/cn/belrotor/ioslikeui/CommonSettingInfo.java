package cn.belrotor.ioslikeui;

import android.content.Context;
import android.view.View;

/**
 * A row read from a screen array; see SettingsController for the kinds.
 */
public class CommonSettingInfo extends SettingInfo {
    static final String KIND_SWITCH = "switch";
    static final String KIND_ACTION = "action";
    static final String KIND_PLAIN = "plain";
    static final String KIND_ACTIVITY = "activity";
    static final String KIND_LAYOUT = "layout";

    final String kind;
    final SettingCallback callback;
    /** Class name of the Activity an activity row starts. */
    final String activityClass;
    /** Layout a layout row shows, and the view once inflated. */
    final int layoutId;
    View layoutView;

    CommonSettingInfo(String kind, String id, String title, SettingCallback callback,
            String activityClass, int layoutId) {
        super(id, title);
        this.kind = kind;
        this.callback = callback;
        this.activityClass = activityClass;
        this.layoutId = layoutId;
    }

    public SettingCallback getOnClickCb() {
        return callback;
    }

    public interface SettingCallback {
        Object getValue(Context context, CommonSettingInfo info);

        void updateStatus(Context context, CommonSettingInfo info, Object value);

        void onClick(Context context, CommonSettingInfo info, Object value);
    }
}
