package app.dialog;

import android.content.DialogInterface;

/**
 * Negative-button handler of the migration dialog; calls onRemindLater on the fragment's
 * listener.
 */
public final class RemindLaterClickListener implements DialogInterface.OnClickListener {
    public final MigrateToFirebaseDialogFragment owner;
    public RemindLaterClickListener(MigrateToFirebaseDialogFragment owner) {
        this.owner = owner;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MigrateToFirebaseDialogFragment fragment = this.owner;
        fragment.listener.onRemindLater();
    }
}
