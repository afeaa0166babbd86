/*
 * Turns Bluetooth permission, adapter, paired-remote and internet checks into SignalStatus values,
 * each tagged with its PermissionStep and holding either ResourceHolder.INSTANCE or a
 * SignalUnavailable with a ConnectionIssue. collectReadinessReport gathers all four into one
 * SignalStatuses. The two flows run producer functions that call back into getBluetoothState,
 * getBluetoothPermissionState and mapConnectionStatus for their first value. Bluetooth and remote
 * states both read the permission state first, so without permission Bluetooth reads as needing
 * enabling and the remote reads as null.
 */
package app.bluetooth

import app.ble.ArrayAllocator
import app.ble.RemoteBleController
import app.connection.ConnectionIssue
import app.connection.PermissionStep
import app.connection.ResourceHolder
import app.connection.SignalStatus
import app.connection.SignalStatuses
import app.connection.SignalUnavailable
import app.inject.AccountStatusTask
import app.ui.NetworkConnectivityHelper
import app.ui.PermissionsHelper
import com.welvetor.remoteblesdkandroid.ConnectionStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

internal class ConnectionStateMonitor(
    val permissionsHelper: PermissionsHelper,
    val bleRemoteHandler: RemoteBleController,
    deviceSettingsManager: NetworkConnectivityHelper,
    accountStatusTask: AccountStatusTask,
) {
    /**
     * Created once per monitor, so its cached serverReachable value carries over between readiness
     * reports.
     */
    val connectionStatusChecker =
        ConnectionStatusChecker(deviceSettingsManager, accountStatusTask)

    /** The Bluetooth state now and on every adapter change, until the collector stops. */
    fun bluetoothStatusUpdates(): Flow<SignalStatus?> = callbackFlow { bluetoothStatusProducer(this@ConnectionStateMonitor) }

    /** The paired remote's connection state now and on every change, until the collector stops. */
    fun remoteStatusUpdates(): Flow<SignalStatus?> = callbackFlow { remoteStatusProducer(this@ConnectionStateMonitor) }

    /**
     * Returns the report's allAvailable flag after a check that passes false, so account status is
     * fetched from the server rather than reused.
     */
    suspend fun checkReadiness(): Boolean {
        return collectReadinessReport( /* isAppActive = */false).allAvailable
    }

    /**
     * isAppActive only affects the internet check: false refetches account status, true reuses the
     * last stored server result.
     */
    suspend fun collectReadinessReport(isAppActive: Boolean): SignalStatuses {
        val connectionState =
            connectionStatusChecker.checkConnectionState(isAppActive)
        // getBluetoothState reads the permission state itself, so one report can read it up to
        // three times.
        val bluetoothState = getBluetoothState()
        val permissionState = getBluetoothPermissionState()
        // Null when no remote is paired or Bluetooth permission is not available; otherwise the
        // live connection status through mapConnectionStatus, which can itself return null.
        val remoteState =
            bleRemoteHandler.remoteSdk.hasPairedRemote
                .takeIf { it }?.run {
                    if (getBluetoothPermissionState().available) {
                        mapConnectionStatus(
                            bleRemoteHandler.connectionManager.connectionStatus
                        )
                    } else null
                }
        return SignalStatuses(
            connectionState,
            bluetoothState,
            permissionState,
            remoteState,
        )
    }

    companion object {
        /**
         * Takes the code stored in BluetoothBrinoLin at the status's ordinal: 1 or 2 give null, 6
         * gives an available RemoteConnection status, 3 to 5 give RemoteNotConnected, and any
         * other code throws.
         */
        fun mapConnectionStatus(connectionStatus: ConnectionStatus): SignalStatus? {
            val diagram = PermissionStep.RemoteConnection
            // Statuses are looked up by enum ordinal in BluetoothBrinoLin, so a reordered
            // ConnectionStatus enum also needs that table updated.
            return when (BluetoothBrinoLin.`$SwitchMap$com$welvetor$remoteblesdkandroid$ConnectionStatus`[connectionStatus.ordinal]) {
                // A null result is reported the same way as having no paired remote.
                1 -> null
                2 -> null

                6 -> SignalStatus(
                    diagram,
                    ResourceHolder.INSTANCE,
                )

                5 -> SignalStatus(
                    diagram,
                    SignalUnavailable(ConnectionIssue.RemoteNotConnected),
                )

                4 -> SignalStatus(
                    diagram,
                    SignalUnavailable(ConnectionIssue.RemoteNotConnected),
                )

                3 -> SignalStatus(
                    diagram,
                    SignalUnavailable(ConnectionIssue.RemoteNotConnected),
                )

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Without Bluetooth permission the adapter state is never read, and Bluetooth is reported as
     * needing enabling.
     */
    fun getBluetoothState(): SignalStatus {
        val permissionStatus = getBluetoothPermissionState()
        val bluetoothEnabledStep = PermissionStep.BluetoothEnabled
        val failNoSignal = ConnectionIssue.EnableBluetooth
        if (permissionStatus.available) {
            val status = bleRemoteHandler.connectionManager.bluetoothStatus
            // Code 1 is available; 2 and 3 both ask for Bluetooth to be enabled; any other code
            // throws.
            return when (BluetoothBrinoLin.`$SwitchMap$com$welvetor$remoteblesdkandroid$BluetoothStatus`[status.ordinal]) {
                3 -> SignalStatus(
                    bluetoothEnabledStep,
                    SignalUnavailable(failNoSignal),
                )

                2 -> SignalStatus(
                    bluetoothEnabledStep,
                    SignalUnavailable(failNoSignal),
                )

                1 -> SignalStatus(
                    bluetoothEnabledStep,
                    ResourceHolder.INSTANCE,
                )

                else -> throw NoWhenBranchMatchedException()
            }
        } else return SignalStatus(
            bluetoothEnabledStep,
            SignalUnavailable(failNoSignal),
        )
    }

    /**
     * Example: availability 4 gives code 3, available; 3 gives code 2, the old-style permission
     * request; 1 or 2 give the new-style request; values outside 1 to 6 throw.
     */
    fun getBluetoothPermissionState(): SignalStatus {
        // Availability codes run 1 to 6; as an ordinal each is one lower.
        val permissionCode = permissionsHelper.getBluetoothAvailability() - 1
        val permissionStep = PermissionStep.BluetoothPermissionsGranted
        return when (permissionCode) {
            3 -> SignalStatus(
                permissionStep,
                ResourceHolder.INSTANCE,
            )

            4 -> SignalStatus(
                permissionStep,
                ResourceHolder.INSTANCE,
            )

            5 -> SignalStatus(
                permissionStep,
                ResourceHolder.INSTANCE,
            )

            2 -> SignalStatus(
                permissionStep,
                SignalUnavailable(ConnectionIssue.GrantBluetoothPermissionOld),
            )

            1 -> SignalStatus(
                permissionStep,
                SignalUnavailable(ConnectionIssue.GrantBluetoothPermissionNew),
            )

            0 -> SignalStatus(
                permissionStep,
                SignalUnavailable(ConnectionIssue.GrantBluetoothPermissionNew),
            )

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
