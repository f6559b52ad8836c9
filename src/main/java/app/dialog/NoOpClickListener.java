/*
 * Shared cancel handler for the expected-amount dialog; does nothing, and the dialog closes itself
 * after the click.
 */
package app.dialog;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The button takes no other action.
    }
}
