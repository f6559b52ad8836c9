/*
 * Forwards every a callback to its owner's notifyTokenChanged and ignores the state argument.
 */
package app.auth;

public final class AuthStateListener implements h7.a_2 {

    public final AuthCredentialsProvider owner;

    @Override
    public final void a(b8.b_2 state) {
        owner.notifyTokenChanged();
    }

    public AuthStateListener(AuthCredentialsProvider owner) { this.owner = owner;}

}
