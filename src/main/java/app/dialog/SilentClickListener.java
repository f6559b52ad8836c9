/*
 * Shared cancel-button handler for the password dialog; does nothing, and the dialog closes itself
 * after the click.
 */
package app.dialog;

import android.content.DialogInterface;

public final class SilentClickListener implements DialogInterface.OnClickListener {
    public static final SilentClickListener INSTANCE = new SilentClickListener();
    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // The button takes no other action.
    }
}
