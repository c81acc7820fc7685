package mobi.ralvoto.licence.dialog;

import android.view.View;

/**
 * Dismisses the builder's dialog when the extra button is clicked.
 */
final class ExtraClickListener implements View.OnClickListener {
    final DialogBuilder dialogBuilder;

    /**
     * Instantiates a new extra click listener.
     * @param dialogBuilder
     *            the dialog builder
     */
    ExtraClickListener(final DialogBuilder dialogBuilder) {
        this.dialogBuilder = dialogBuilder;
    }

    @Override
    public final void onClick(final View view) {
        // The builder's dialog stays null until setDialog runs, so a click before that is ignored
        // instead of throwing.
        if (dialogBuilder.dialog != null) {
            dialogBuilder.dialog.dismiss();
        }
    }
}
