/*
 * Holds the remote type and connection flag sent in one user patch, plus whether a failed patch
 * may be queued for a later sync.
 */
package app.di3

import com.galrario.data.remote.models.user.ActiveIpgRemoteType

data class ActiveRemoteInput(
    val activeIpgRemoteType: ActiveIpgRemoteType?,
    val isRemoteConnected: Boolean?,
    val allowLaterSyncOnError: Boolean = true,
) {
    override fun toString(): String =
        "Input(activeIpgRemoteType=$activeIpgRemoteType, isRemoteConnected=$isRemoteConnected, " +
            "allowLaterSyncOnError=$allowLaterSyncOnError)"
}
