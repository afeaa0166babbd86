/*
 * AuthState subtype with no fields, offered through one shared static instance.
 */
package app.auth3;

public final class AuthStateSignedIn extends AuthState {

    public static final AuthStateSignedIn instance = new AuthStateSignedIn();
}
