// Stand-in for FirebaseUI Auth (a sign-in service, not served here): AuthUI, whose sign-in intent opens SignInStandInActivity (asks for an e-mail, signs a local user in).
package com.firebase.ui.auth;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;

public final class AuthUI {
    private static final AuthUI INSTANCE = new AuthUI();

    private AuthUI() {}

    @NonNull
    public static AuthUI getInstance() {
        return INSTANCE;
    }

    @NonNull
    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    @NonNull
    public Task<Void> signOut(@NonNull Context context) {
        FirebaseAuth.getInstance().signOut();
        return Tasks.forResult(null);
    }

    public static final class IdpConfig {
        private IdpConfig() {}

        public static final class EmailBuilder {
            @NonNull
            public IdpConfig build() {
                return new IdpConfig();
            }
        }
    }

    public final class SignInIntentBuilder {
        private final List<IdpConfig> providers = new ArrayList<>();

        private SignInIntentBuilder() {}

        @NonNull
        public SignInIntentBuilder setAvailableProviders(@NonNull List<IdpConfig> idpConfigs) {
            providers.clear();
            providers.addAll(idpConfigs);
            return this;
        }

        /**
         * This stub ignores the theme, the Smart Lock flags and the chosen providers, since none
         * of them reach the built intent, unlike FirebaseUI, whose sign-in intent carries them to
         * its sign-in flow.
         */
        @NonNull
        public SignInIntentBuilder setTheme(int theme) {
            return this;
        }

        @NonNull
        public SignInIntentBuilder setIsSmartLockEnabled(boolean enableCredentials, boolean enableHints) {
            return this;
        }

        /** FirebaseAuthUIActivityResultContract points this intent at SignInStandInActivity. */
        @NonNull
        public Intent build() {
            return new Intent(SignInStandInActivity.ACTION);
        }
    }
}
