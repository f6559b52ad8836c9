/*
 * Positive-button handler of the delete dialog; on click it tells the owning fragment's listener
 * that the deletion was confirmed.
 */
package app.dialog;

import android.content.DialogInterface;

public final class DeleteConfirmClickListener implements DialogInterface.OnClickListener {
    public final DeleteDialogFragment owner;
    public DeleteConfirmClickListener(DeleteDialogFragment owner) {
        this.owner = owner;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DeleteDialogFragment fragment = owner;
        // The listener is read at click time, not at construction.
        DeleteDialogFragment.DeleteDialogListener lis = fragment.listener;
        if (lis != null) {
            lis.onDeleteConfirmed();
        }
    }
}
