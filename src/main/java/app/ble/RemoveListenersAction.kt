package app.ble

class RemoveListenersAction(
    private val repository: RemoteConnectionManager,
    private val action: Int
) : () -> Unit {
    /**
     * Action 0 detaches the connection manager delegate; any other value detaches the paired
     * remote delegate, if a remote exists.
     */
    override fun invoke() {
        when (action) {
            0 -> {
                repository.logDebug("Remove connection manager listener")
                repository.connectionManagerLazy.get().delegate = null
            }

            else -> {
                repository.logDebug("Remove listener to paired remote")
                repository.connectionManagerLazy.get().pairedRemote?.delegate = null
            }
        }
    }
}
