/*
 * Completes one token request started by AuthCredentialsProvider.Q and holds the tokenVersion seen
 * when that request began.
 */
package app.auth;

import f7.s_2;
import app.eventloop.y_2;
import n5.h;
import n5.k_2;

public final class TokenContinuation implements n5.a_2 {

    public final AuthCredentialsProvider owner;
    public final int version;

    @Override
    public final Object f(h task) {
        synchronized (this.owner) {
            if (version != owner.tokenVersion) {
                // The token changed since this request started; request it again.
                y_2.a(1, "FirebaseAuthCredentialsProvider", "getToken aborted due to token change");
                // Calling Q while holding the owner's lock works because Java monitors are
                // reentrant. The new request captures the current version.
                return owner.Q();
            } else if (task.q()) {
                return k_2.e(
                        ((s_2) task.m()).a
                );
            }
            return k_2.d(task.l());
        }
    }

    public TokenContinuation(AuthCredentialsProvider owner, int version) {
        this.owner = owner;
        this.version = version;
    }

}
