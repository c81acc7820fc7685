package cn.belrotor.ioslikeui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the rows of a settings screen. A screen is an array resource of rows; a row is an array
 * resource of four items: kind, id, title, target.
 * <ul>
 * <li>switch: target is a CommonSettingInfo.SettingCallback class (a SwitchSettingCb); the row
 * shows a toggle in the callback's state, and a tap hands the new state to the callback.</li>
 * <li>action: target is a SettingCallback class; the row shows the callback's value, and a tap
 * runs its onClick.</li>
 * <li>plain: no target; the row shows its foot and the screen's own listener handles the tap.</li>
 * <li>activity: target is the class name of the Activity a tap starts.</li>
 * <li>layout: target is the layout the row shows.</li>
 * </ul>
 * The id and title may be string resources or plain text. Each call builds new rows with new
 * callbacks, so that a screen can hand its callbacks its own data.
 */
public class SettingsController {
    private static SettingsController instance;

    private final Context context;

    private SettingsController(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The screen arrays lie between firstArrayId and lastArrayId; any array id can be read. */
    public static synchronized SettingsController getInstance(Context context, int firstArrayId,
            int lastArrayId) {
        if (instance == null) {
            instance = new SettingsController(context);
        }
        return instance;
    }

    public List getSettingInfoList(int arrayId) {
        Resources res = context.getResources();
        TypedArray screen = res.obtainTypedArray(arrayId);
        List list = new ArrayList();
        for (int i = 0; i < screen.length(); i++) {
            TypedArray row = res.obtainTypedArray(screen.getResourceId(i, 0));
            list.add(readRow(row));
            row.recycle();
        }
        screen.recycle();
        return list;
    }

    private static CommonSettingInfo readRow(TypedArray row) {
        String kind = row.getString(0);
        String id = row.getString(1);
        String title = row.getString(2);
        CommonSettingInfo.SettingCallback callback = null;
        String activityClass = null;
        int layoutId = 0;
        if (CommonSettingInfo.KIND_SWITCH.equals(kind) || CommonSettingInfo.KIND_ACTION.equals(kind)) {
            String className = row.getString(3);
            try {
                callback = (CommonSettingInfo.SettingCallback) Class.forName(className).newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("row " + id + ": no callback " + className, e);
            }
        } else if (CommonSettingInfo.KIND_ACTIVITY.equals(kind)) {
            activityClass = row.getString(3);
        } else if (CommonSettingInfo.KIND_LAYOUT.equals(kind)) {
            layoutId = row.getResourceId(3, 0);
        }
        return new CommonSettingInfo(kind, id, title, callback, activityClass, layoutId);
    }
}
