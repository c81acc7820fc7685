package mobi.ralvoto.licence.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

import mobi.ralvoto.notifications.R;

/**
 * Holds dialog settings as public fields; apply() copies them onto the dialog given to setDialog,
 * which must be a CustomAlertDialog or the cast fails.
 */
public final class DialogBuilder {
    public View customView = null;

    /**
     * Passed as is to the dialog's setCustomViewHeight; the dialog decides the units.
     */
    public int customViewHeight = 120;

    /** The positive text on the dialog. */
    public String positiveText = null;

    /** The positive text resource. */
    public int positiveTextRes = R.string.ok_button;

    /** The positive background resource. */
    public int positiveBackground = R.drawable.iphone_dlg_btn_long_licence;

    /** The positive text color. */
    public int positiveTextColor = Color.rgb(0, 122, 255);

    /** The negative text on the Dialog. */
    public String negativeText = null;

    /** The negative text resource. */
    public int negativeTextRes = R.string.cancel_button;

    /** The negative background resource. */
    public int negativeBackground = R.drawable.iphone_dlg_btn_long_licence;

    /** The negative text color. */
    public int negativeTextColor = Color.rgb(0, 122, 255);

    /** The neutral text resource. */
    public int neutralText = 0;

    /** The neutral background resource. */
    public int neutralBackground = R.drawable.iphone_dlg_btn_long_licence;

    /** The neutral text color. */
    public int neutralTextColor = Color.rgb(0, 122, 255);

    /** The extra text resource. */
    public int extraText = 0;

    /** The extra background resource. */
    public int extraBackground = R.drawable.iphone_dlg_btn_long_licence;

    /** The extra text color. */
    public int extraTextColor = Color.rgb(0, 122, 255);

    /** The background alpha. */
    public int backgroundAlpha = 255;

    /** The text size. */
    public float textSize = 18.0F;

    /** The message gravity. */
    public int messageGravity = 0;
    /** The title resource. */
    public int titleRes = 0;
    /** The title gravity. */
    public int titleGravity = 0;
    /** The line count. */
    public int lineCount = 3;
    /** The button gravity. */
    public int buttonGravity = 0;
    /** The message. */
    public String message = "";
    /** The title. */
    public String title = "";

    /** The show positive. */
    public boolean showPositive = false;
    /** The show negative. */
    public boolean showNegative = false;
    /** The show neutral. */
    public boolean showNeutral = false;
    /** The show extra. */
    public boolean showExtra = false;
    /** The show close. */
    public boolean showClose = true;
    /** The dim behind. */
    public boolean dimBehind = false;

    /** The positive listener. */
    public View.OnClickListener positiveListener = new PositiveClickListener(
            this);
    /** The negative listener. */
    public View.OnClickListener negativeListener = new NegativeClickListener(
            this);
    /** The neutral listener. */
    public View.OnClickListener neutralListener = new NeutralClickListener(this);
    /** The extra listener. */
    public View.OnClickListener extraListener = new ExtraClickListener(this);
    /** The dismiss listener. */
    public DialogInterface.OnDismissListener dismissListener = new DismissListener(this);

    /** The cancel listener. */
    public DialogInterface.OnCancelListener cancelListener = null;

    /** The cancelable. */
    public boolean cancelable = false;

    /** The context. */
    private final Context context;
    /**
     * Null until setDialog is called; the default button listeners check for null, so a click
     * before then does nothing.
     */
    Dialog dialog;

    /**
     * Instantiates a new dialog builder.
     * @param context
     *            the context
     */
    public DialogBuilder(final Context context) {
        this.context = context;
    }

    /**
     * Call only after setDialog: with a null dialog the first setter call throws
     * NullPointerException, and any other dialog type throws ClassCastException at the cast. Field
     * changes made later reach the dialog only when apply() runs again.
     */
    public final void apply() {
        final CustomAlertDialog alertDialog = (CustomAlertDialog) dialog;
        // Both the text and the resource setters run for each button, text first; which one wins
        // is up to the dialog's setters.
        alertDialog.setPositiveButton(positiveText,
                positiveListener);
        alertDialog.setPositiveButton(positiveTextRes,
                positiveListener);
        alertDialog.setPositiveBackground(positiveBackground);
        alertDialog.setPositiveTextColor(positiveTextColor);
        alertDialog.setShowPositive(showPositive);

        alertDialog.setNegativeButton(negativeText,
                negativeListener);
        alertDialog.setNegativeButton(negativeTextRes,
                negativeListener);
        alertDialog.setNegativeBackground(negativeBackground);
        alertDialog.setNegativeTextColor(negativeTextColor);
        alertDialog.setShowNeutral(showNeutral);

        alertDialog.setNeutralButton(neutralText,
                neutralListener);
        alertDialog.setNeutralBackground(neutralBackground);
        alertDialog.setNeutralTextColor(neutralTextColor);
        alertDialog.setShowNegative(showNegative);

        alertDialog.setExtraButton(extraText,
                extraListener);
        alertDialog.setExtraBackground(extraBackground);
        alertDialog.setExtraTextColor(extraTextColor);
        alertDialog.setShowExtra(showExtra);

        alertDialog.setMessageGravity(messageGravity);
        alertDialog.setMessage(message);
        alertDialog.setLineCount(lineCount);
        alertDialog.setButtonGravity(buttonGravity);

        alertDialog.setTitle(titleRes);
        alertDialog.setTitleText(title);
        alertDialog.setShowClose(showClose);

        alertDialog.setTitleGravity(titleGravity);

        alertDialog.setOnCancelListener(cancelListener);
        alertDialog.setCancelable(cancelable);

        alertDialog.setCustomView(customView);
        alertDialog.setCustomViewHeight(customViewHeight);

        alertDialog.setBackgroundAlpha(backgroundAlpha);
        alertDialog.setTextSize(textSize);
        alertDialog.setDimBehind(dimBehind);

        // The default dismissListener does nothing; replace the field before apply() to react to
        // dismissal.
        alertDialog.setDismissListener(dismissListener);
    }

    public final void setDialog(final Dialog dialog) {
        this.dialog = dialog;
    }
}
