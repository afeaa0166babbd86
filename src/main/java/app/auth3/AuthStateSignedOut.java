/*
 * Data-free AuthState subtype whose one shared instance is held in a static field.
 */
package app.auth3;

public final class AuthStateSignedOut extends AuthState {

    public static final AuthStateSignedOut instance = new AuthStateSignedOut();
}
