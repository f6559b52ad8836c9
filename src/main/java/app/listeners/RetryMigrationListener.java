/*
 * Dialog button listener that asks Main to start migration again or show a dialog.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.velvalix.financialcontributions.activity.Main;

public final class RetryMigrationListener implements DialogInterface.OnClickListener{
    public final Main activity;
    public final AlertDialog.Builder retryDialog;

    public RetryMigrationListener(Main activity, AlertDialog.Builder retryDialog) {
        this.activity = activity;
        this.retryDialog = retryDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Try to start migration process.
        activity.startMigrationOrShowDialog(activity, retryDialog);
    }
}
