package app.auth3;

import app.ble.RemoteHelpers;

/**
 * Base of the events delivered to onSuccess.
 */
public abstract class AuthEvent extends RemoteHelpers {
}
