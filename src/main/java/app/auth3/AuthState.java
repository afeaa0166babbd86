package app.auth3;

import app.ble.RemoteHelpers;

/**
 * Base of the auth states reported on failure.
 */
public abstract class AuthState extends RemoteHelpers {
}
