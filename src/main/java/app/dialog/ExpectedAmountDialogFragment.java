/*
 * Lets the user edit the expected amount for one contribution, which is identified by a numeric or
 * text id from the fragment arguments. onCreateDialog reads the id and the amount and builds the
 * dialog, and onResume fills the amount field once the dialog exists. The positive button hands
 * this fragment to DialogClickListener, while Cancel does nothing.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.velvalix.financialcontributions.R;

import listeners.DialogCallback;
import app.listeners.DialogClickListener;

public final class ExpectedAmountDialogFragment extends DialogFragment {
    /**
     * Selects which field holds the id: contributionIdText when true, contributionId otherwise.
     */
    public boolean useStringId;
    public int contributionId;
    public String contributionIdText;
    public EditText amountEditText;
    public int expectedAmount;
    public String groupId;
    public int position;
    public DialogCallback pendingCallback;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onResume() {
        Dialog dialog = this.getDialog();
        // The inflated layout is reachable through the dialog only once it is shown, so the field
        // is looked up here rather than in onCreateDialog.
        EditText editText = dialog.findViewById(R.id.et_amt_expected);
        this.amountEditText = editText;
        if (editText != null) {
            editText.setText(String.valueOf(this.expectedAmount));
        }

        // Flags the lifecycle callback as completed.
        super.onResume();
    }

    public ExpectedAmountDialogFragment() {
        this(false);
    }

    public ExpectedAmountDialogFragment(boolean useStringId) {
        super();
        this.useStringId = useStringId;
        this.contributionIdText = "";
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        // A String stored under the id key forces text mode, even if the constructor asked for a
        // numeric id.
        if (this.requireArguments().get("extra contribution id") instanceof String) {
            this.useStringId = true;
        }
        if (this.useStringId) {
            String idText = this.requireArguments().getString("extra contribution id", "");
            this.contributionIdText = idText;
        } else {
            this.contributionId = this.requireArguments().getInt("extra contribution id");
        }

        // An absent amount defaults to 0, so the field then shows "0".
        this.expectedAmount = this.requireArguments().getInt("extra expected amount", 0);
        builder.setTitle("Expected amount");
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        builder.setView(inflater.inflate(R.layout.edit, null));
        builder.setPositiveButton("Ok", new DialogClickListener(this, 1)).setNegativeButton(R.string.cancel, NoOpClickListener.INSTANCE);
        AlertDialog dialog = builder.create();
        return dialog;
    }
}
