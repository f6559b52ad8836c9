// Stand-in for FirebaseUI Auth (a sign-in service, not served here): IdpResponse, what the sign-in stand-in returns (e-mail, new-user flag).
package com.firebase.ui.auth;

import android.content.Intent;

import androidx.annotation.Nullable;

public class IdpResponse {
    static final String EXTRA_EMAIL = "com.firebase.ui.auth.standin.email";
    static final String EXTRA_NEW_USER = "com.firebase.ui.auth.standin.new_user";

    private final String email;
    private final boolean newUser;

    private IdpResponse(String email, boolean newUser) {
        this.email = email;
        this.newUser = newUser;
    }

    /** Null when the sign-in was cancelled (no result intent). */
    @Nullable
    public static IdpResponse fromResultIntent(@Nullable Intent resultIntent) {
        if (resultIntent == null || !resultIntent.hasExtra(EXTRA_EMAIL)) return null;
        return new IdpResponse(resultIntent.getStringExtra(EXTRA_EMAIL), resultIntent.getBooleanExtra(EXTRA_NEW_USER, false));
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    public boolean isNewUser() {
        return newUser;
    }

    /** The stand-in never fails: a response, when there is one, is a success. */
    @Nullable
    public FirebaseUiException getError() {
        return null;
    }
}
