/*
 * Positive-button handler of the migration dialog; calls onGoAhead on the owning fragment's
 * listener, which is read at click time.
 */
package app.dialog;

import android.content.DialogInterface;

public final class GoAheadClickListener implements DialogInterface.OnClickListener {
    public final MigrateToFirebaseDialogFragment owner;
    public GoAheadClickListener(MigrateToFirebaseDialogFragment owner) {
        this.owner = owner;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MigrateToFirebaseDialogFragment fragment = this.owner;
        fragment.listener.onGoAhead();
    }
}
