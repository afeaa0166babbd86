package app.ble

/**
 * A RemoteHelpers value that wraps another RemoteHelpers as its reason.
 */
data class SyncFailure(val reason: RemoteHelpers) : RemoteHelpers()
