package app.listeners;

import android.content.Intent;

import com.firebase.ui.auth.AuthUI;
import com.google.firebase.auth.FirebaseAuth;
import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.activity.Main;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * Handles one auth state: a signed-in user triggers the upload, otherwise the sign-in flow starts.
 */
public final class MainAuthStateListener implements FirebaseAuth.AuthStateListener{
    public final Main activity;
    public final FirebaseAuth firebaseAuth;
    public final Ref.ObjectRef authStateListener;

    public MainAuthStateListener(Main activity, FirebaseAuth firebaseAuth, Ref.ObjectRef authStateListener) {

        this.activity = activity;
        this.firebaseAuth = firebaseAuth;
        this.authStateListener = authStateListener;
    }

    @Override
    public final void onAuthStateChanged(FirebaseAuth it) {
        // The user is stored on the activity before branching, so uploadDataToFirebase runs with
        // it set.
        activity.firebaseUser = it.getCurrentUser();
        if (activity.firebaseUser != null) {
            // User signed in already
            activity.uploadDataToFirebase();

        } else {
            // User hasn't signed in yet, launch the sign-in flow
            List providers = Arrays.asList(new AuthUI.IdpConfig[]{(new AuthUI.IdpConfig.EmailBuilder()).build()});
            AuthUI.SignInIntentBuilder intentBuilder = AuthUI.getInstance().createSignInIntentBuilder();
            intentBuilder.setIsSmartLockEnabled(false, false);
            intentBuilder.setAvailableProviders(providers);
            intentBuilder.setTheme(R.style.AppTheme);
            Intent intent = intentBuilder.build();
            activity.signInLauncher.launch(intent);

        }
        // Remove AuthStateListener
        final FirebaseAuth.AuthStateListener userStateListener = (FirebaseAuth.AuthStateListener) authStateListener.element;
        // One-shot: the listener removes itself after its first call. There is no null check, so
        // authStateListener.element must be set before any callback.
        firebaseAuth.removeAuthStateListener(userStateListener);
    }
}
