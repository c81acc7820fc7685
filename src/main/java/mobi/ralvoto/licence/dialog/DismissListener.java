package mobi.ralvoto.licence.dialog;

import android.content.DialogInterface;

/**
 * Default dismiss listener of the dialog builder; does nothing.
 */
final class DismissListener implements DialogInterface.OnDismissListener {
    final DialogBuilder dialogBuilder;

    /**
     * Instantiates a new dismiss listener.
     * @param dialogBuilder
     *            the dialog builder
     */
    DismissListener(final DialogBuilder dialogBuilder) {
        this.dialogBuilder = dialogBuilder;
    }

    /**
     * Left empty so the builder always has a non-null dismiss listener to hand to the dialog.
     */
    @Override
    public final void onDismiss(final DialogInterface dialog) {
    }
}
