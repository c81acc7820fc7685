package mobi.ralvoto.licence.dialog;

import android.view.View;

/**
 * Dismisses the builder's dialog when the positive button is clicked.
 */
final class PositiveClickListener implements View.OnClickListener {

    final DialogBuilder dialogBuilder;

    /**
     * Instantiates a new positive click listener.
     * @param dialogBuilder
     *            the dialog builder
     */
    PositiveClickListener(final DialogBuilder dialogBuilder) {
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
