/*
 * Asks the user to confirm deleting a named item and reports a confirmation to the host activity.
 * onAttach takes the host as the listener, onCreateDialog builds the title and message from the
 * fragment arguments, and DeleteConfirmClickListener forwards the positive click to that listener.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.DialogFragment;

import com.velvalix.financialcontributions.R;


public final class DeleteDialogFragment extends DialogFragment {
    /**
     * Chooses between the two message sets; only the constructor sets it, and the no-argument
     * constructor gives false.
     */
    public final boolean isCloudMode;
    public DeleteDialogListener listener;
    public static final String TAG = DialogFragment.class.getSimpleName();

    public DeleteDialogFragment() {
        this(false);
    }

    public DeleteDialogFragment(boolean isCloudMode) {
        super();
        this.isCloudMode = isCloudMode;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        String itemName = this.requireArguments().getString("extra name item");
        // The type indexes a two-item message array, where 0 picks the first (member) message and
        // 1 the second; a missing key gives -1, which throws ArrayIndexOutOfBoundsException.
        int type = this.requireArguments().getInt("extra type", -1);
        String titleSuffix = this.getString(R.string.delete_title_suffix);
        // For a suffix "Delete" and an item named "Bob" the title reads "Delete <Bob>".
        String title = String.format("%s <%s>", titleSuffix, itemName);
        builder.setTitle(title);
        // The message is picked by mode and by the item type passed in the arguments.
        builder.setMessage((this.isCloudMode ? new String[]{this.getString(R.string.memberf_delete_message), this.getString(R.string.purpose_delete_message)} : new String[]{this.getString(R.string.member_delete_message), this.getString(R.string.contribution_delete_message)})[type]);
        builder.setPositiveButton("Ok", new DeleteConfirmClickListener(this));
        builder.setNegativeButton(R.string.cancel, DismissClickListener.INSTANCE);
        AlertDialog dialog = builder.create();
        return dialog;
    }
    @Override
    public void onAttach(Context context) {
        try {
            this.listener = (DeleteDialogFragment.DeleteDialogListener) context;
        } catch (ClassCastException e) {
            Log.e(TAG, context.getClass().getSimpleName() + " must implement DeleteDialogListener");
        }
        super.onAttach(context);
    }

    public interface DeleteDialogListener {
        void onDeleteConfirmed();
    }
}
