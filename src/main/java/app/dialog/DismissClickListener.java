/*
 * Shared cancel-button handler that does nothing itself; the AlertDialog dismisses itself after
 * any button click.
 */
package app.dialog;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The button takes no other action.
    }
}
