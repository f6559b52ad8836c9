package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;

import app.migration.FirebaseInstances;

import kotlin.jvm.internal.Ref;

import com.google.firebase.auth.FirebaseAuth;
import com.velvalix.financialcontributions.activity.LogIn;
import com.velvalix.financialcontributions.activity.Main;
import com.velvalix.financialcontributions.activity.Registration;
import com.velvalix.financialcontributions.activity.SplashScreen;

// Routing to destination
public final class SplashRoutingRunnable implements Runnable {
    public final boolean usingFirebase;
    public final SplashScreen splashScreen;
    public final String passwordEnabledKey;

    public SplashRoutingRunnable(boolean usingFirebase, SplashScreen splashScreen, String passwordEnabledKey) {
        this.usingFirebase = usingFirebase;
        this.splashScreen = splashScreen;
        this.passwordEnabledKey = passwordEnabledKey;
    }

    @Override
    public final void run() {
        Intent intent;

        // True takes the Firebase route; false routes by the local password settings.
        if(usingFirebase) {
            // Skip password authentication since it's managed by Firebase
            // Set up AuthStateListener to handle user login status
            Ref.ObjectRef authStateListener = new Ref.ObjectRef<>();
            FirebaseAuth firebaseAuth = FirebaseInstances.auth;
            SplashAuthStateListener authStateListenerObj = new SplashAuthStateListener(splashScreen, authStateListener, firebaseAuth);
            // element must be set before the listener is registered, because the listener reads it to
            // remove itself.
            authStateListener.element = authStateListenerObj;
            // Adding the listener also notifies it of the current state
            firebaseAuth.addAuthStateListener(authStateListenerObj);

        } else {
            SharedPreferences prefs = splashScreen.prefs;
            // A missing key counts as password protection enabled.
            if(prefs.getBoolean(passwordEnabledKey, true)) {
                // Log in if a password was created, otherwise register one

                // A missing isPasswordCreated flag sends the user to Registration.
                intent = prefs.getBoolean("isPasswordCreated", false) ?
                        new Intent(splashScreen, LogIn.class) :
                        new Intent(splashScreen, Registration.class);
            } else {
                intent = new Intent(splashScreen, Main.class);
            }
            splashScreen.startActivity(intent);
            // Finished so back does not return to the splash screen.
            splashScreen.finish();
        }
    }
}
