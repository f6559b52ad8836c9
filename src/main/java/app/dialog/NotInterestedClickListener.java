package app.dialog;

import android.content.DialogInterface;

/**
 * Neutral-button handler of the migration dialog; calls onNotInterested on the fragment's
 * listener.
 */
public final class NotInterestedClickListener implements DialogInterface.OnClickListener {
    public final MigrateToFirebaseDialogFragment owner;
    public NotInterestedClickListener(MigrateToFirebaseDialogFragment owner) {
        this.owner = owner;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MigrateToFirebaseDialogFragment fragment = this.owner;
        fragment.listener.onNotInterested();
    }
}
