/*
 * A no-argument function object that detaches one delegate from the connection manager when
 * invoked.
 */
package app.ble

class RemoveListenersAction(
    private val repository: RemoteConnectionManager,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        // Action 0 clears the manager's delegate, and every other value clears the paired remote's
        // delegate, doing nothing if there is no remote.
        when (action) {
            0 -> {
                RemoteConnectionManager.logDebug("Remove connection manager listener")
                repository.connectionManager.get().delegate = null
            }

            else -> {
                RemoteConnectionManager.logDebug("Remove listener to paired remote")
                repository.connectionManager.get().pairedRemote?.delegate = null
            }
        }
    }
}
