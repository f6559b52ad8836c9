/*
 * Base for view models that run sign-in through a host activity and publish a Result of
 * ProviderResponse; subclasses start sign-in, then receive the activity's result.
 */
package authviewmodel;

import android.app.Application;
import android.content.Intent;

import authdata.Result;

import authresponse.ProviderResponse;

import authui.AuthHostActivity;

import com.google.firebase.auth.FirebaseAuth;

public abstract class ActivityAuthViewModel<T> extends ResultViewModel<T, Result<ProviderResponse>> {
    public ActivityAuthViewModel(Application application) {
        super(application);
    }

    public abstract void signIn(FirebaseAuth auth, AuthHostActivity activity, String providerId);
    public abstract void onActivityResult(int requestCode, int resultCode, Intent resultIntent);
}
