/*
 * Base for sign-in view models whose input is AuthParameters; once start supplies them, onValueSet
 * picks the FirebaseAuth instance of the named app and an ApiClient.
 */
package authviewmodel;

import android.app.Application;

import apiclient.ApiClient;

import authdata.AuthParameters;
import authdata.Result;

import clientutils.ApiClients;

import com.google.firebase.auth.FirebaseAuth;

import firebaseapps.FirebaseApps;

public abstract class FirebaseAuthViewModel<T> extends ResultViewModel<AuthParameters, Result<T>> {
    public FirebaseAuth auth;
    public ApiClient client;

    public FirebaseAuthViewModel(Application application) {
        super(application);
    }

    @Override
    public void onValueSet() {
        // Runs only from start, so auth and client stay null until start is first called.
        this.auth = FirebaseAuth.getInstance(FirebaseApps.getApp(value.appName));
        client = ApiClients.getClient(d);
    }
}
