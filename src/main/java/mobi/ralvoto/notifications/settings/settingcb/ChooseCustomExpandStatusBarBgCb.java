/*
 * Opens a dialog for choosing the expanded status bar background. One button hands off to a system
 * image chooser whose result returns to the hosting Activity under request code 1234. The other
 * button opens an online gallery. The context from the last onClick is kept in a field so that the
 * button listeners, which hold this callback, can use it later. getValue returns null and
 * updateStatus does nothing, so the row shows no value of its own.
 */
package mobi.ralvoto.notifications.settings.settingcb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.view.View;

import cn.belrotor.ioslikeui.CommonSettingInfo;
import cn.belrotor.ioslikeui.IPhoneDialog;

import mobi.ralvoto.notifications.R;

public class ChooseCustomExpandStatusBarBgCb implements CommonSettingInfo.SettingCallback {

    public static final String TAG = "SetNotifictionPageBg";

    /**
     * Set in onClick and read by startSelectLocalPic and OnlineWallpaperClickListener, so neither
     * works before a click has stored it.
     */
    Context context;

    /**
     * The hosting Activity's onActivityResult must check for this code to receive the picked
     * image.
     */
    public static final int NOTIFI_PAGEBG_CHOOSE_REQUEST = 1234;

    @Override
    public Object getValue(Context context, CommonSettingInfo commonSettingInfo) {
        return null;
    }

    @Override
    public void updateStatus(Context context, CommonSettingInfo commonSettingInfo, Object o) {
    }

    @Override
    public void onClick(Context context, CommonSettingInfo commonSettingInfo, Object o) {
        this.context = context;
        IPhoneDialog.BuilderEx builder = new IPhoneDialog.BuilderEx(context, 2);
        builder.setTitle(R.string.es_pref_notifi_set_page_bg_title);
        builder.setCancelable(true);
        // getDimension returns pixels as a float, and the cast drops the fraction.
        int height = (int) (context.getResources().getDimension(R.dimen.notifi_set_defaul_height));
        builder.setMessageHeight(height);

        builder.setPositiveButton(R.string.es_pick_loacl_pic,
                new PickLocalPicClickListener(this));

        builder.setNeutralButton(R.string.es_online_wallpaper,
                new OnlineWallpaperClickListener(this));

        builder.show();
        // Runs after show(), so that taps outside the dialog also dismiss it.
        IPhoneDialog.BuilderEx.getCurrentDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * Wraps an ACTION_GET_CONTENT request for any image type in a chooser. The cast throws
     * ClassCastException if the stored context is not an Activity.
     */
    public void startSelectLocalPic() {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INTENT, pick);
        chooser.putExtra(Intent.EXTRA_TITLE, context.getString(R.string.es_pref_notifi_set_page_bg_title));
        ((Activity) context).startActivityForResult(chooser, NOTIFI_PAGEBG_CHOOSE_REQUEST);

    }

    /**
     * Empty, so the preview hook that WorkspacePreviewCallback forwards here draws nothing onto
     * the canvas.
     */
    public void drawWorkspaceOnView(Canvas canvas, View popup) {
    }


}
