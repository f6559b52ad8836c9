/*
 * Closes the password recovery screen with RESULT_OK and an empty Intent once its dialog is
 * dismissed.
 */
package signin.handlers;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.firebase.ui.auth.ui.email.RecoverPasswordActivity;

public final class RecoverPasswordDismissListener implements DialogInterface.OnDismissListener {
  public final RecoverPasswordActivity activity;

  public RecoverPasswordDismissListener(RecoverPasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    // A dismiss listener fires however the dialog closes, so cancelling the dialog also reports
    // RESULT_OK.
    activity.setResult(Activity.RESULT_OK, new Intent());
    activity.finish();
  }
}
