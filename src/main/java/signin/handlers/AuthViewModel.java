/*
 * Gives the sign-in handlers a view model type bound to AuthUser, built from the Application it is
 * given.
 */
package signin.handlers;

import android.app.Application;

import authmodel.AuthUser;
import authviewmodel.FirebaseAuthViewModel;

public class AuthViewModel extends FirebaseAuthViewModel<AuthUser> {
    public AuthViewModel(Application app) {
        super(app);
    }

}
