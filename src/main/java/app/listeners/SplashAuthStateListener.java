/*
 * Decides what the splash screen does once Firebase reports the auth state. A signed-in user goes
 * to signInInitialization; otherwise an email-only FirebaseUI sign-in screen is launched through
 * the activity's launcher. The listener then unregisters itself using the instance held in the
 * shared ObjectRef, so once element is set it acts only on the first notification.
 */
package app.listeners;

import android.content.Intent;

import com.firebase.ui.auth.AuthUI;
import com.google.firebase.auth.FirebaseAuth;
import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.activity.SplashScreen;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Ref;

public final class SplashAuthStateListener implements FirebaseAuth.AuthStateListener{
    public final SplashScreen splashScreen;
    public final Ref.ObjectRef authStateListener;
    public final FirebaseAuth firebaseAuth;

    public SplashAuthStateListener(SplashScreen splashScreen, Ref.ObjectRef authStateListener, FirebaseAuth firebaseAuth) {
        this.splashScreen = splashScreen;
        this.authStateListener = authStateListener;
        this.firebaseAuth = firebaseAuth;
    }

    @Override
    public final void onAuthStateChanged(FirebaseAuth it) {
        // The user is stored on the splash screen before branching, so signInInitialization can
        // read it.
        splashScreen.session = it.getCurrentUser();
        if (splashScreen.session != null) {
            // User signed in already
            splashScreen.signInInitialization();

        } else {
            // User hasn't signed in yet, launch the sign-in flow
            List providers = Arrays.asList(new AuthUI.IdpConfig[]{(new AuthUI.IdpConfig.EmailBuilder()).build()});
            AuthUI.SignInIntentBuilder intentBuilder = AuthUI.getInstance().createSignInIntentBuilder();
            // Turns off both Smart Lock credential saving and hints.
            intentBuilder.setIsSmartLockEnabled(false, false);
            intentBuilder.setAvailableProviders(providers);
            // The sign-in screen uses the app's own theme.
            intentBuilder.setTheme(R.style.AppTheme);
            Intent intent = intentBuilder.build();
            splashScreen.signInLauncher.launch(intent);
        }
        // Remove AuthStateListener
        final FirebaseAuth.AuthStateListener userStateListener = (FirebaseAuth.AuthStateListener) authStateListener.element;
        // element is assigned right after this object is built; if it is still null, the removal is
        // skipped.
        if (userStateListener != null) {
            firebaseAuth.removeAuthStateListener(userStateListener);
        }
    }
}
