/*
 * Abstract base type for the events that ResultCallback.onSuccess receives.
 */
package app.auth3;


public abstract class AuthEvent {
}
