/*
 * Builds an IPhoneDialog from one inflated layout, and each setter returns the builder so calls
 * chain. Each button set here is made visible and wrapped so that its listener runs first and the
 * dialog is dismissed after. show() records the dialog in a static field that getCurrentDialog()
 * hands out.
 */
package cn.belrotor.ioslikeui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import mobi.ralvoto.notifications.R;

/**
 * A dialog with a title, a middle area and up to three buttons; each button runs its listener and
 * closes the dialog.
 */
public class IPhoneDialog extends Dialog {

    public IPhoneDialog(Context context) {
        super(context, R.style.IPhoneDialog);
    }

    public static class BuilderEx {
        /**
         * Set by show() and not cleared on dismiss, so it holds the last dialog shown by any
         * builder.
         */
        private static Dialog currentDialog;

        private final IPhoneDialog dialog;
        private final View content;
        private final FrameLayout middle;

        public BuilderEx(Context context) {
            dialog = new IPhoneDialog(context);
            // Inflated with no parent; setContentView then attaches it, and the title, middle
            // frame and buttons are looked up inside it.
            content = LayoutInflater.from(context).inflate(R.layout.iphone_dlg_ex, null);
            middle = (FrameLayout) content.findViewById(R.id.frame_container);
            dialog.setContentView(content);
        }

        /** The second argument chose a button style; all dialogs here look alike. */
        public BuilderEx(Context context, int buttonStyle) {
            this(context);
        }

        public BuilderEx setTitle(int resId) {
            ((TextView) content.findViewById(R.id.title_view)).setText(resId);
            return this;
        }

        public BuilderEx setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public BuilderEx setMessageHeight(int height) {
            return setViewHeight(height);
        }

        /**
         * Each call adds one more child to the middle frame, so two calls show both views layered
         * in the frame.
         */
        public BuilderEx setView(View view) {
            middle.addView(view);
            return this;
        }

        /**
         * Changes only the height of the middle frame, taken as given in pixels; the width stays
         * as the layout sets it.
         */
        public BuilderEx setViewHeight(int height) {
            ViewGroup.LayoutParams params = middle.getLayoutParams();
            params.height = height;
            middle.setLayoutParams(params);
            return this;
        }

        public BuilderEx setPositiveButton(int textId, View.OnClickListener listener) {
            return setButton(R.id.dlg_positive, textId, listener);
        }

        public BuilderEx setNeutralButton(int textId, View.OnClickListener listener) {
            return setButton(R.id.dlg_neutral, textId, listener);
        }

        public BuilderEx setNegativeButton(int textId, View.OnClickListener listener) {
            return setButton(R.id.dlg_negative, textId, listener);
        }

        private BuilderEx setButton(int buttonId, int textId, final View.OnClickListener listener) {
            Button button = (Button) content.findViewById(buttonId);
            button.setText(textId);
            button.setVisibility(View.VISIBLE);
            // Calling this again for the same button replaces the wrapper, so only the last
            // listener runs. A null listener leaves a button that just closes the dialog.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(v);
                    }
                    dialog.dismiss();
                }
            });
            return this;
        }

        public void show() {
            currentDialog = dialog;
            dialog.show();
        }

        public static Dialog getCurrentDialog() {
            return currentDialog;
        }
    }
}
