package app.connection

/**
 * One readiness report; the remote step is null when no remote is reported.
 */
data class SignalStatuses(
    val internetConnection: SignalStatus,
    val bluetoothEnabled: SignalStatus,
    val bluetoothPermissions: SignalStatus,
    val remoteConnection: SignalStatus?,
) {
    val allAvailable: Boolean
        get() = listOfNotNull(internetConnection, bluetoothEnabled, bluetoothPermissions, remoteConnection)
            .all { it.available }
}
