/*
 * Holds the remote type and Bluetooth connection flag for one update request, whether a failed
 * request may be queued for a later sync, and whether success should reload user data and
 * sections.
 */
package app.di3

import com.galrario.data.remote.models.user.ActiveIpgRemoteType

data class ActiveRemoteUpdateInput(
    val activeIpgRemoteType: ActiveIpgRemoteType?,
    val hasBluetoothRemoteConnected: Boolean?,
    val allowLaterSyncOnError: Boolean = true,
    val updateUserDataAndSections: Boolean = false,
) {
    override fun toString(): String =
        "Input(activeIpgRemoteType=$activeIpgRemoteType, hasBluetoothRemoteConnected=$hasBluetoothRemoteConnected, " +
            "allowLaterSyncOnError=$allowLaterSyncOnError, updateUserDataAndSections=$updateUserDataAndSections)"
}
