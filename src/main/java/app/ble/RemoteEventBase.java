/*
 * Empty abstract supertype of PairingEvent, SyncStateEvent and SyncStarted; it holds no state.
 */
package app.ble;

public abstract class RemoteEventBase {
}
