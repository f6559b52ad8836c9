/*
 * Publishes identity-provider sign-in outcomes into the inherited result LiveData. postError
 * reports a credential as a failure. linkCredential takes an already successful ProviderResponse
 * plus a SignInResult and republishes it with the new-user flag from the sign-in's user info, or
 * as an error response when only a credential is present.
 */
package authviewmodel;

import android.app.Application;
import android.text.TextUtils;

import authdata.Result;
import authdata.User;

import authresponse.AuthError;
import authresponse.AuthProviders;
import authresponse.ProviderResponse;
import authresponse.ResponseError;

import authtypes.Credential;
import authtypes.SignInResult;

import java.util.Objects;

import userinfo.UserInfoDetails;

public abstract class IdpSignInViewModel extends FirebaseAuthViewModel<ProviderResponse> {
    public IdpSignInViewModel(Application application) {
        super(application);
    }

    /**
     * Both codes here are 5, and the credential travels inside the response; a null credential
     * throws before anything is published.
     */
    public void postError(Credential e) {
        Objects.requireNonNull(e);
        final ProviderResponse response = new ProviderResponse(null, null, null, false, new AuthError(5), e);
        Result<ProviderResponse> failure = Result.failure(new ResponseError(5, response));
        result.l(failure);
    }

    public void linkCredential(ProviderResponse response, SignInResult base) {
        if (!response.isSuccessful()) {
            throw new IllegalStateException("Cannot mutate an unsuccessful response.");
        }

        final User prevCredential = response.user;
        final String accessToken = response.token;
        final String secret = response.secret;
        // The cast throws ClassCastException if getUserInfo returns another type.
        final UserInfoDetails user = (UserInfoDetails) base.getUserInfo();
        Credential e = response.credential;

        boolean isNewUser = user.newUser;
        ProviderResponse response2;
        // A credential without a user becomes the same error response postError builds, though
        // here it is wrapped in Result.success.
        if (e != null && prevCredential == null) {
            response2 = new ProviderResponse(null, null, null, false, new AuthError(5), e);
        } else {
            final String providerId = prevCredential.providerId;
            // For example, a TOKEN_PROVIDERS member with a null or empty token throws here, and
            // twitter.com also needs a non-empty secret.
            if (AuthProviders.TOKEN_PROVIDERS.contains(providerId) && TextUtils.isEmpty(accessToken)) {
                throw new IllegalStateException("Token cannot be null when using a non-email provider.");
            }
            if (providerId.equals("twitter.com") && TextUtils.isEmpty(secret)) {
                throw new IllegalStateException("Secret cannot be null when using the Twitter provider.");
            }

            response2 = new ProviderResponse(prevCredential, accessToken, secret, isNewUser, null, e);

        }

        Result<ProviderResponse> success = Result.success(response2);
        result.l(success);
    }

}
