/*
 * Handles the button of the email-link error dialog by setting the error code as the activity
 * result and then calling u0.
 */
package signin.handlers;

import android.content.DialogInterface;

import com.firebase.ui.auth.ui.email.EmailLinkCatcherActivity;

import activities.ActivityAction;

public final class ErrorDialogClickListener implements DialogInterface.OnClickListener {
  public final EmailLinkCatcherActivity activity;
  public final int resultCode;

  public ErrorDialogClickListener(
      EmailLinkCatcherActivity catcherActivity,
      int resultCode) {
    this.activity = catcherActivity;
    this.resultCode = resultCode;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    // resultCode holds the dialog's error type, so the invalid-link dialog (code 7) sets result
    // code 7 rather than a standard Activity result. The result is set before u0 is called with an
    // ActivityAction built on the same activity.
    activity.setResult(resultCode, null);
    activity.u0((new ActivityAction(activity, 0)));
  }
}
