/*
 * Hands out auth tokens and the signed-in User. The provider object it relies on may only become
 * available after construction, so the constructor registers an n1.e_2 handler with the w_2
 * provider and runs it at once if a value is already there. Q starts a token request and chains a
 * TokenContinuation, which asks again if notifyTokenChanged raised tokenVersion in the meantime. T
 * makes the next Q force a refresh, and m0 installs the single listener that notifyTokenChanged
 * informs. Every method locks this instance, and TokenContinuation locks the same monitor.
 */
package app.auth;

import app.util.v_2;
import app.util.w_2;

import n5.h;
import n5.k_2;

import app.actions.j_2;

/**
 * Supplies auth tokens and the current user from the auth provider once it is available.
 */
public final class AuthCredentialsProvider extends android.support.v4.media.b_2 {

    public final h7.a_2 authStateListener = new AuthStateListener(this);
    /**
     * Raised by notifyTokenChanged. Q copies it into each TokenContinuation so that a result
     * obtained under an older value is discarded.
     */
    public int tokenVersion;
    public e3.c_2 tokenListener;
    // When set, the next token request forces a refresh.
    public boolean forceRefresh;
    public h7.b_2 firebaseAuth;

    public AuthCredentialsProvider(w7.a_2<h7.b_2> firebaseAuthProvider) {
        n1.e_2 onAvailable = new n1.e_2(this, 5);
        w_2 optionalProvider = (w_2) firebaseAuthProvider;
        w7.b_2 current = optionalProvider.b;
        v_2 empty = v_2.a;
        // Run the handler now if the provider is already available, otherwise once it becomes available.
        if (current != empty) {
            onAvailable.c(current);
        } else {
            w7.b_2 available = null;
            w7.b_2 latest;
            // The value is read again under the provider's lock, because it may have been set
            // between the unlocked read and here. If it is still empty, the handler is chained
            // onto the pending one so neither handler is lost.
            synchronized (optionalProvider) {
                latest = optionalProvider.b;
                if (latest != empty) {
                    available = latest;
                } else {
                    w7.a_2.a_3 previous = optionalProvider.a;
                    optionalProvider.a = new j_2(previous, onAvailable);
                }
            }
            if (available != null) {
                // latest equals available here, and the handler runs outside the lock.
                onAvailable.c(latest);
            }
        }
    }

    @Override
    public synchronized h<String> Q() {
        if (firebaseAuth == null) {
            return k_2.d(new b7.b_2("auth is not available"));
        }
        h tokenTask = firebaseAuth.c(forceRefresh);
        // Cleared right after use, so a call to T affects only the next request.
        forceRefresh = false;
        int requestingVersion = tokenVersion;
        return tokenTask.j(u7.h.b, new TokenContinuation(
                AuthCredentialsProvider.this,
                requestingVersion
        ));
    }

    @Override
    public synchronized void T() {
        forceRefresh = true;
    }

    @Override
    public synchronized void m0(e3.c_2 listener) {
        this.tokenListener = listener;
        // The new listener gets the current user at once rather than waiting for the next change.
        listener.a(getCurrentUser());
    }

    public final synchronized User getCurrentUser() {
        String uid = firebaseAuth == null ? null : firebaseAuth.a();
        return uid != null ? new User(uid) : User.NONE;
    }

    public final synchronized void notifyTokenChanged() {
        // Example: a request starts at version 3 and finishes after this line raises it to 4; its
        // continuation sees the mismatch and asks again.
        tokenVersion++;
        e3.c_2 listener = this.tokenListener;
        if (listener != null) {
            listener.a(
                    getCurrentUser()
            );
        }
    }

}
