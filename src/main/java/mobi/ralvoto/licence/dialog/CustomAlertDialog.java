/*
 * Inflates a fixed layout into a styled Dialog, looks up its title, message, custom-view frame and
 * five buttons once, and offers a setter for each part. The setters ignore null, 0 or empty input,
 * so a caller can apply every field in turn and only the values it supplies take effect. A
 * button's tag records that its label was set, and titleSet does the same for the title, so later
 * resource setters leave those texts alone. Each action button wraps its listener so that
 * dismiss() follows it.
 */
package mobi.ralvoto.licence.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import mobi.ralvoto.notifications.R;

/**
 * The licence dialog: title, message, an optional custom view and up to four buttons. Each button
 * runs its listener and closes the dialog. A null text or a 0 resource leaves a setting as it is,
 * and a text once set is not replaced by a resource.
 */
public final class CustomAlertDialog extends Dialog {
    /** The dialog's root view. */
    View view;

    private final TextView titleView;
    private final TextView messageView;
    private final FrameLayout frameContainer;
    private final LinearLayout buttonLayout;
    private final Button positive;
    private final Button negative;
    private final Button neutral;
    private final Button extra;
    private final Button close;
    /**
     * Set only by setTitleText; resource titles leave it false.
     */
    private boolean titleSet = false;

    public CustomAlertDialog(final Context context) {
        // setContentView must come before the findViewById calls, which would otherwise find
        // nothing.
        super(context, R.style.IPhoneDialogLicense);
        setContentView(R.layout.iphone_dlg_licence);
        view = findViewById(R.id.iphone_dlg);
        titleView = (TextView) findViewById(R.id.title_view);
        messageView = (TextView) findViewById(R.id.message);
        frameContainer = (FrameLayout) findViewById(R.id.frame_container);
        buttonLayout = (LinearLayout) findViewById(R.id.button_layout);
        positive = (Button) findViewById(R.id.dlg_positive);
        negative = (Button) findViewById(R.id.dlg_negative);
        neutral = (Button) findViewById(R.id.dlg_neutral);
        extra = (Button) findViewById(R.id.dlg_extra);
        close = (Button) findViewById(R.id.dlg_close);
        // The close button only dismisses; no listener can be attached to it.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dismiss();
            }
        });
    }

    private void setButton(final Button button, final String text, final View.OnClickListener listener) {
        // A null text keeps the current label, but the listener is still replaced.
        if (text != null) {
            button.setText(text);
            // Any label set here, including one resolved from a resource, marks the button as
            // labelled for the resource overload.
            button.setTag(text);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                // The listener runs while the dialog is still showing; dismissal comes after it.
                dismiss();
            }
        });
    }

    private void setButton(final Button button, final int res, final View.OnClickListener listener) {
        // For example, setPositiveButton("Buy", l) followed by setPositiveButton(R.string.x, l2)
        // finds the tag "Buy", passes null text, keeps the label and installs l2.
        setButton(button, res != 0 && button.getTag() == null ? getContext().getString(res) : null, listener);
    }

    public void setPositiveButton(final String text, final View.OnClickListener listener) {
        setButton(positive, text, listener);
    }

    public void setPositiveButton(final int res, final View.OnClickListener listener) {
        setButton(positive, res, listener);
    }

    public void setNegativeButton(final String text, final View.OnClickListener listener) {
        setButton(negative, text, listener);
    }

    public void setNegativeButton(final int res, final View.OnClickListener listener) {
        setButton(negative, res, listener);
    }

    public void setNeutralButton(final int res, final View.OnClickListener listener) {
        setButton(neutral, res, listener);
    }

    public void setExtraButton(final int res, final View.OnClickListener listener) {
        setButton(extra, res, listener);
    }

    public void setPositiveBackground(final int res) {
        positive.setBackgroundResource(res);
    }

    public void setNegativeBackground(final int res) {
        negative.setBackgroundResource(res);
    }

    public void setNeutralBackground(final int res) {
        neutral.setBackgroundResource(res);
    }

    public void setExtraBackground(final int res) {
        extra.setBackgroundResource(res);
    }

    public void setPositiveTextColor(final int color) {
        positive.setTextColor(color);
    }

    public void setNegativeTextColor(final int color) {
        negative.setTextColor(color);
    }

    public void setNeutralTextColor(final int color) {
        neutral.setTextColor(color);
    }

    public void setExtraTextColor(final int color) {
        extra.setTextColor(color);
    }

    public void setShowPositive(final boolean show) {
        positive.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setShowNegative(final boolean show) {
        negative.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setShowNeutral(final boolean show) {
        neutral.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setShowExtra(final boolean show) {
        extra.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setShowClose(final boolean show) {
        close.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setMessageGravity(final int gravity) {
        // 0 means "leave as is", so Gravity.NO_GRAVITY cannot be applied through this setter.
        if (gravity != 0) {
            messageView.setGravity(gravity);
        }
    }

    public void setMessage(final String message) {
        if (message != null) {
            messageView.setText(message);
        }
    }

    public void setLineCount(final int lines) {
        messageView.setMinLines(lines);
    }

    public void setButtonGravity(final int gravity) {
        if (gravity != 0) {
            buttonLayout.setGravity(gravity);
        }
    }

    @Override
    public void setTitle(final int res) {
        // Overrides Dialog.setTitle so the layout's title view is written instead of the window
        // title; it is skipped once setTitleText has set a title.
        if (res != 0 && !titleSet) {
            titleView.setText(res);
        }
    }

    public void setTitleText(final String title) {
        // An empty string is ignored and does not set titleSet.
        if (title != null && title.length() > 0) {
            titleView.setText(title);
            titleSet = true;
        }
    }

    public void setTitleGravity(final int gravity) {
        if (gravity != 0) {
            titleView.setGravity(gravity);
        }
    }

    public void setCustomView(final View custom) {
        // Any earlier custom view is removed first; null leaves the frame empty and hidden.
        frameContainer.removeAllViews();
        if (custom != null) {
            frameContainer.addView(custom);
        }
        frameContainer.setVisibility(custom != null ? View.VISIBLE : View.GONE);
    }

    /** Height of the custom view in dp. */
    public void setCustomViewHeight(final int height) {
        ViewGroup.LayoutParams lp = frameContainer.getLayoutParams();
        // Converts dp to pixels and truncates: 48 at density 2.0 gives 96 px.
        lp.height = (int) (height * getContext().getResources().getDisplayMetrics().density);
        frameContainer.setLayoutParams(lp);
    }

    public void setBackgroundAlpha(final int alpha) {
        if (view.getBackground() != null) {
            // mutate() keeps the alpha change, 0 to 255, from reaching other views that share the
            // drawable's state.
            view.getBackground().mutate().setAlpha(alpha);
        }
    }

    public void setTextSize(final float size) {
        messageView.setTextSize(size);
    }

    public void setDimBehind(final boolean dim) {
        if (dim) {
            // FLAG_DIM_BEHIND darkens whatever lies behind the dialog window.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public void setDismissListener(final DialogInterface.OnDismissListener listener) {
        setOnDismissListener(listener);
    }
}
