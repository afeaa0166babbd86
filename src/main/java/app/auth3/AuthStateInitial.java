/*
 * AuthState subtype with no data, reached through one shared static instance.
 */
package app.auth3;

public final class AuthStateInitial extends AuthState {

    public static final AuthStateInitial instance = new AuthStateInitial();
}
