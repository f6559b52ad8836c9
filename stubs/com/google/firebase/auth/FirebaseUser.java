// Stand-in for Firebase Auth (a sign-in service, not served here): FirebaseUser, the local user signed in through the sign-in stand-in.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class is concrete here, while the real FirebaseUser is abstract.
 */
public class FirebaseUser {
    private final String uid;
    private final String email;
    private final String displayName;

    /** Stand-in only: the real user objects come from the SDK's sign-in. */
    public FirebaseUser(@NonNull String uid, @Nullable String email, @Nullable String displayName) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
    }

    @NonNull
    public String getUid() {
        return uid;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    @Nullable
    public String getDisplayName() {
        return displayName;
    }
}
