/*
 * Routes the outcome of an email-link sign-in back to the catcher activity. A success becomes a
 * RESULT_OK intent. A failure becomes a cancelled result, a call to v0 with a fixed code, or an
 * error dialog. The overridden onSuccess and onFailure receive the outcome. The dialog passes its
 * error code to ErrorDialogClickListener, which finishes the activity with it.
 */
package signin.handlers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.firebase.ui.auth.ui.email.EmailLinkCatcherActivity;
import com.velvalix.financialcontributions.R;

import activities.InvisibleActivity;
import authcore.AnonymousUpgradeException;
import authcore.AuthUiException;
import authcore.SignInResponse;
import authexceptions.ActionCodeException;
import authmodel.SignInCancelledException;
import authviewmodel.ResultObserver;

public class EmailLinkResultHandler extends ResultObserver {
  public final EmailLinkCatcherActivity activity;

  public EmailLinkResultHandler(EmailLinkCatcherActivity activity, InvisibleActivity helper) {
    // The helper activity is passed twice to the superclass, with the loading string as the
    // progress message.
    super(helper, null, helper, R.string.fui_progress_dialog_loading);
    this.activity = activity;
  }

  @Override
  public void onFailure(Exception e) {
    if (e instanceof SignInCancelledException) {
      activity.p0(Activity.RESULT_CANCELED, null);
    } else if (e instanceof AnonymousUpgradeException) {
      AnonymousUpgradeException exception = (AnonymousUpgradeException) e;
      SignInResponse response = exception.response;
      // A failed anonymous upgrade still returns its SignInResponse to the caller under the
      // extra_idp_response key, alongside the cancelled result.
      activity.p0(Activity.RESULT_CANCELED, new Intent().putExtra("extra_idp_response", response));
    } else if (e instanceof AuthUiException) {
      AuthUiException exception = (AuthUiException) e;
      // Error codes 11, 7 and 8 show a dialog; the others restart the email flow
      switch (exception.errorCode) {
        case 11:
        case 7:
        case 8:
          showDialog(exception.errorCode);
          break;
        case 9:
        case 6:
          // Codes 9 and 6 use the argument 115, the same one an ActionCodeException gets; only
          // code 10 uses 116.
          EmailLinkCatcherActivity.v0(activity, 115);
          break;
        case 10:
          EmailLinkCatcherActivity.v0(activity, 116);
          break;
      }
    } else if (e instanceof ActionCodeException) {
      EmailLinkCatcherActivity.v0(activity, 115);
    } else {
      // Any other exception is wrapped by SignInResponse.errorIntent and returned as a cancelled
      // result.
      activity.p0(Activity.RESULT_CANCELED, SignInResponse.errorIntent(e));
    }
  }

  @Override
  public void onSuccess(Object result) {
    // The cast relies on the observed value being a SignInResponse; anything else throws
    // ClassCastException.
    SignInResponse response = (SignInResponse) result;
    activity.p0(Activity.RESULT_OK, response.toIntent());
  }

  private void showDialog(int errorType) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    String title;
    int messageId;
    // Only codes 11, 7 and 8 reach here. 11 and 7 pick their own strings, and every other code, in
    // practice 8, gets the wrong-device title and message.
    if (errorType == 11) {
      title = activity.getString(R.string.fui_email_link_different_anonymous_user_header);
      messageId = R.string.fui_email_link_different_anonymous_user_message;
    } else if (errorType == 7) {
      title = activity.getString(R.string.fui_email_link_invalid_link_header);
      messageId = R.string.fui_email_link_invalid_link_message;
    } else {
      title = activity.getString(R.string.fui_email_link_wrong_device_header);
      messageId = R.string.fui_email_link_wrong_device_message;
    }
    String message = activity.getString(messageId);
    // The button's listener receives errorType, so the activity later finishes with that code as
    // its result.
    builder.setTitle(title).setMessage(message)
        .setPositiveButton(R.string.fui_email_link_dismiss_button,
            new ErrorDialogClickListener(activity, errorType))
        .create()
        .show();
  }
}
