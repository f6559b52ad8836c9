// Stand-in for FirebaseUI Auth (a sign-in service, not served here): the sign-in result (activity result code and IdpResponse).
package com.firebase.ui.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FirebaseAuthUIAuthenticationResult {
    private final Integer resultCode;
    private final IdpResponse idpResponse;

    public FirebaseAuthUIAuthenticationResult(@NonNull Integer resultCode, @Nullable IdpResponse idpResponse) {
        this.resultCode = resultCode;
        this.idpResponse = idpResponse;
    }

    @NonNull
    public Integer getResultCode() {
        return resultCode;
    }

    @Nullable
    public IdpResponse getIdpResponse() {
        return idpResponse;
    }
}
