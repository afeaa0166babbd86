/*
 * Abstract base type for the states that ResultCallback.onFailure receives.
 */
package app.auth3;


public abstract class AuthState {
}
