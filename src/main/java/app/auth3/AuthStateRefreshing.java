/*
 * AuthState subtype with no fields, exposed as a single shared static instance.
 */
package app.auth3;

public final class AuthStateRefreshing extends AuthState {

    public static final AuthStateRefreshing instance = new AuthStateRefreshing();
}
