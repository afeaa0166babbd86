/*
 * RemoteHelpers value that wraps another RemoteHelpers value as its reason.
 */
package app.ble

data class SyncFailureEvent(val reason: RemoteHelpers) : RemoteHelpers()
