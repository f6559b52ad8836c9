package app.listeners;

import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.activity.SplashScreen;

import java.util.Arrays;
import java.util.List;

/**
 * One-shot auth listener for the splash screen. It is registered in SplashRoutingRunnable and
 * removes itself after its first call.
 */
public final class SplashAuthStateListener implements FirebaseAuth.AuthStateListener{
    public final SplashScreen splashScreen;
    public final y9.n_2 authStateListener;
    public final FirebaseAuth firebaseAuth;

    public SplashAuthStateListener(SplashScreen splashScreen, y9.n_2 authStateListener, FirebaseAuth firebaseAuth) {
        this.splashScreen = splashScreen;
        this.authStateListener = authStateListener;
        this.firebaseAuth = firebaseAuth;
    }

    @Override
    public final void onAuthStateChanged(FirebaseAuth it) {
        // session is set before branching, so signInInitialization runs with the current user
        // stored.
        splashScreen.session = it.f;
        if (splashScreen.session != null) {
            // User signed in already
            splashScreen.signInInitialization();

        } else {
            // User hasn't signed in yet, launch the sign-in flow
            List providers = Arrays.asList(new s2.c_2.c_3[]{(new s2.c_2.c_3.c_4()).a()});
            s2.c_2.b_2 intentBuilder = s2.c_2.a().new d_2(null);
            intentBuilder.d = false;
            intentBuilder.e = false;
            intentBuilder.b(providers);
            intentBuilder.c(R.style.AppTheme);
            Intent intent = intentBuilder.a();
            splashScreen.signInLauncher.a(intent, null);
        }
        // Remove AuthStateListener
        final FirebaseAuth.AuthStateListener userStateListener = (FirebaseAuth.AuthStateListener) authStateListener.u;
        // u is assigned right after this object is built; if it is still null, the removal is
        // skipped.
        if (userStateListener != null) {
            firebaseAuth.d.remove(userStateListener);
        }
    }
}
