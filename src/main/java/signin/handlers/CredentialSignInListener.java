/*
 * Turns a finished sign-in task with a string result into a Resource posted on the view model's
 * operation, and carries the provider id and two fields of the retrieved credential.
 */
package signin.handlers;

import com.google.android.gms.auth.api.credentials.Credential;

import authmodel.AuthUser;
import authmodel.Resource;
import tasks.OnCompleteListener;
import tasks.Task;

public final class CredentialSignInListener implements OnCompleteListener<String> {
  public final String providerId;

  /** The retrieved credential. */
  public final Credential credential;

  /** ViewModel responsible for handling the result. */
  public final AuthViewModel viewModel;

  public CredentialSignInListener(
      AuthViewModel viewModel,
      String providerId,
      Credential credential) {
    this.viewModel = viewModel;
    this.providerId = providerId;
    this.credential = credential;
  }

  @Override
  public final void onComplete(Task<String> task) {
    // On success the task result fills the first AuthUser field and the credential's v and w fill
    // the fourth and fifth; the rest stay null. On failure only the task's exception is passed on.
    viewModel.operation.setValue(task.isSuccessful()
        ? Resource.forSuccess(new AuthUser(task.getResult(), providerId, null,
        credential.v,
        credential.w,
        null))
        : Resource.forFailure(task.getException()));
  }
}
