/*
 * Reports the outcome of an auth operation: an AuthEvent on success, an AuthState on failure.
 */
package app.auth3;

public interface ResultCallback {
	void onSuccess(AuthEvent event);

	void onFailure(AuthState state);
}
