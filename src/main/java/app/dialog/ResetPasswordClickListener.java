/*
 * Reset-button handler of the password dialog; sends the typed text to the fragment's listener.
 */
package app.dialog;

import android.content.DialogInterface;
import android.widget.EditText;

public final class ResetPasswordClickListener implements DialogInterface.OnClickListener {
    public final ResetPasswordDialogFragment owner;
    public ResetPasswordClickListener(ResetPasswordDialogFragment owner) {
        this.owner = owner;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ResetPasswordDialogFragment fragment = this.owner;
        // passwordEditText is assigned in the fragment's onResume; an empty field yields "" as the
        // password.
        EditText passwordField = fragment.passwordEditText;
        String password = passwordField.getText().toString();
        ResetPasswordDialogFragment.ResetPasswordListener listener = fragment.listener;
        listener.onResetPassword(password);
    }
}
