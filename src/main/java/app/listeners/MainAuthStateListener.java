package app.listeners;

import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.activity.Main;

import java.util.Arrays;
import java.util.List;

/**
 * Handles one auth state: a signed-in user triggers the upload, otherwise the sign-in flow starts.
 */
public final class MainAuthStateListener implements FirebaseAuth.AuthStateListener{
    public final Main activity;
    public final FirebaseAuth firebaseAuth;
    public final y9.n_2 authStateListener;

    public MainAuthStateListener(Main activity, FirebaseAuth firebaseAuth, y9.n_2 authStateListener) {

        this.activity = activity;
        this.firebaseAuth = firebaseAuth;
        this.authStateListener = authStateListener;
    }

    @Override
    public final void onAuthStateChanged(FirebaseAuth it) {
        // The user is stored on the activity before branching, so uploadDataToFirebase runs with
        // it set.
        activity.firebaseUser = it.f;
        if (activity.firebaseUser != null) {
            // User signed in already
            activity.uploadDataToFirebase();

        } else {
            // User hasn't signed in yet, launch the sign-in flow
            List providers = Arrays.asList(new s2.c_2.c_3[]{(new s2.c_2.c_3.c_4()).a()});
            s2.c_2.b_2 intentBuilder = s2.c_2.a().new d_2(null);
            intentBuilder.d = false;
            intentBuilder.e = false;
            intentBuilder.b(providers);
            intentBuilder.c(R.style.AppTheme);
            Intent intent = intentBuilder.a();
            activity.signInLauncher.a(intent, null);

        }
        // Remove AuthStateListener
        final FirebaseAuth.AuthStateListener userStateListener = (FirebaseAuth.AuthStateListener) authStateListener.u;
        // One-shot: the listener removes itself after its first call. There is no null check, so
        // authStateListener.u must be set before any callback.
        firebaseAuth.d.remove(userStateListener);
    }
}
