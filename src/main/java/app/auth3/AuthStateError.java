/*
 * AuthEvent subtype with no data, reached through one shared static instance.
 */
package app.auth3;

public final class AuthStateError extends AuthEvent {

    public static final AuthStateError instance = new AuthStateError();
}
