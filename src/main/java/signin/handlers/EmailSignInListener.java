/*
 * Turns a finished email sign-in task into a Resource on the view model's operation: the string
 * result and provider id on success, the exception on failure.
 */
package signin.handlers;

import authmodel.AuthUser;
import authmodel.Resource;
import tasks.OnCompleteListener;
import tasks.Task;

public final class EmailSignInListener implements OnCompleteListener<String> {
  public final String providerId;

  /** ViewModel responsible for handling the result. */
  public final AuthViewModel viewModel;

  public EmailSignInListener(AuthViewModel viewModel, String providerId) {
    this.viewModel = viewModel;
    this.providerId = providerId;
  }

  @Override
  public final void onComplete(Task<String> task) {
    // Unlike the credential path, every AuthUser field after the provider id is null here.
    viewModel.operation.setValue(
        task.isSuccessful()
            ? Resource.forSuccess(new AuthUser(task.getResult(), providerId, null, null, null, null))
            : Resource.forFailure(task.getException()));
  }
}
