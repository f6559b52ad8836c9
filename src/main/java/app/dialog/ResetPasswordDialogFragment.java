/*
 * Asks for a password and hands it to the host activity. onAttach takes the host as the listener,
 * onCreateDialog builds the dialog from the reset_password layout, and onResume looks up the
 * password field. When Reset is pressed, ResetPasswordClickListener reads that field and calls the
 * listener.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.velvalix.financialcontributions.R;

public final class ResetPasswordDialogFragment extends DialogFragment {
    public EditText passwordEditText;
    public ResetPasswordDialogFragment.ResetPasswordListener listener;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onResume() {
        Dialog dialog = this.getDialog();

        // The dialog's views can be found only after it is shown, which has happened by onResume;
        // a missing view leaves the field null.
        View view = dialog.findViewById(R.id.et_password);
        this.passwordEditText = (EditText) view;
        // Flags the lifecycle callback as completed.
        super.onResume();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        builder.setTitle(R.string.reset_password).setView(LayoutInflater.from(this.getContext()).inflate(R.layout.reset_password, null));
        builder.setPositiveButton(R.string.reset, new ResetPasswordClickListener(this));
        builder.setNegativeButton(R.string.cancel, SilentClickListener.INSTANCE);
        AlertDialog alertDialog = builder.create();
        return alertDialog;
    }

    @Override
    public void onAttach(Context context) {
        try {
            // If the host is not a ResetPasswordListener, the cast fails and listener keeps its
            // previous value.
            this.listener = (ResetPasswordDialogFragment.ResetPasswordListener)context;
        } catch (ClassCastException e) {
            // The host does not implement the listener; it stays unset.
        }
        super.onAttach(context);
    }


    public interface ResetPasswordListener {
        void onResetPassword(String password);
    }
}
