/*
 * Handles dialog button presses for two dialogs, chosen by type. Type 0 opens the Firebase
 * migration dialog from Main. Any other type parses the amount typed into an
 * ExpectedAmountDialogFragment and saves it. The fragment's useStringId flag picks the store:
 * either a Firestore document in the group's C collection followed by the fragment's pending
 * callback, or the local database through a ContributionExpectedAmtUpdater on the disk I/O
 * executor.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import listeners.DialogCallback;
import app.dialog.ExpectedAmountDialogFragment;
import app.dialog.MigrateToFirebaseDialogFragment;
import app.firestore.repository.ContributionExpectedAmtUpdater;
import app.migration.FirebaseInstances;
import app.migration.TaskExecutors;

import com.google.firebase.firestore.CollectionReference;
import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.activity.Main;
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.ContributionF;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (type) {

            case 0:
                Main main = (Main) target;
                // Display migration dialog
                new MigrateToFirebaseDialogFragment(main).show(main.getSupportFragmentManager(), null);
                break;

            default:
                ExpectedAmountDialogFragment fragment = (ExpectedAmountDialogFragment) target;
                // Get user input
                String dialogInput = fragment.amountEditText.getText().toString();
                // Empty input becomes 0; non-numeric or out-of-int-range text shows the amount
                // prompt and changes nothing.
                int newAmount;
                try {
                    newAmount = (TextUtils.isEmpty(dialogInput)) ? 0 : Integer.parseInt(dialogInput);
                } catch (NumberFormatException e) {
                    Toast.makeText(fragment.getContext(), R.string.amount_prompt, Toast.LENGTH_LONG).show();
                    break;
                }
                // The parsed value is stored on the fragment first, so both branches and the
                // callback read the same number.
                fragment.expectedAmount = newAmount;
                if (fragment.useStringId) {
                    // Update expected amount of the contribution in Firestore
                    String groupId = fragment.groupId;
                    String contributionFId = fragment.contributionIdText;
                    CollectionReference contributionsRef = null;
                    if (groupId != null) {
                        // For example, groupId g1 gives the path Groups/g1/C; with a null groupId
                        // no Firestore write is made, but the callback below still runs.
                        contributionsRef = FirebaseInstances.firestore.collection("Groups/" + groupId + "/C");
                    }
                    if (contributionsRef != null) {
                        // update changes only the expected-amount field and returns without
                        // waiting for the server, so the callback runs before the write is
                        // confirmed; Firestore rejects update on a document that does not exist.
                        contributionsRef.document(contributionFId).update(ContributionF.CREATOR.getEXPECTED_AMT_FIELD(), newAmount);
                    }
                    DialogCallback callback = fragment.pendingCallback;
                    if (callback != null) {
                        callback.onExpectedAmountSet(fragment.expectedAmount, fragment.position);
                    }
                } else {
                    // Update expected amount of the contribution in the local database
                    Context context = fragment.getContext();
                    // The write runs off the UI thread, and no callback is called on this path.
                    TaskExecutors.getInstance().diskIO.execute(new ContributionExpectedAmtUpdater(context, fragment.contributionId, fragment.expectedAmount));
                }
                break;
        }
    }
}
