/*
 * Sends the active remote type and its connection flag to the server as a user patch. On success
 * it logs and records one analytics event describing the new remote status. On failure it either
 * queues a sync job carrying the same two values or only logs, depending on the input's
 * allowLaterSyncOnError flag. The patch result is returned unchanged in every case, so callers see
 * the server outcome even when a job was queued.
 */
package app.di3

import app.binding.component.AnalyticsTracker
import app.remote.InspireRemoteSource
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.user.ActiveIpgRemoteType
import sync.queue.ApiSyncOperationScheduler
import timber.log.Timber

class ActiveRemoteTypeUpdater(
    private val serviceOperator: InspireRemoteSource,
    private val apiSyncOperationRepository: ApiSyncOperationScheduler,
    private val analyticsWrapper: AnalyticsTracker,
) {

    fun updateActiveRemoteType(input: ActiveRemoteInput): Result<*, Exception> {
        val response = serviceOperator.patchUser(
            input.activeIpgRemoteType,
            input.isRemoteConnected,
        )
        if (response is Ok) {
            Timber.d("Active remote type and connection updated to $input")

            // The branches are checked in order. Bluetooth with a null connection flag matches
            // none of them, so no event is tracked. Usb is reported as connected whatever the flag
            // holds.
            if (
                input.activeIpgRemoteType == ActiveIpgRemoteType.Bluetooth &&
                input.isRemoteConnected == false
            ) {
                analyticsWrapper.trackEvent("Network", "Remote Status", "Bluetooth, not connected", null)
            } else if (
                input.activeIpgRemoteType == ActiveIpgRemoteType.Bluetooth &&
                input.isRemoteConnected == true
            ) {
                analyticsWrapper.trackEvent("Network", "Remote Status", "Bluetooth, connected", null)
            } else if (input.activeIpgRemoteType == null) {
                analyticsWrapper.trackEvent("Network", "Remote Status", "Bluetooth unpaired", null)
            } else if (input.activeIpgRemoteType == ActiveIpgRemoteType.Usb) {
                analyticsWrapper.trackEvent("Network", "Remote Status", "Usb, connected", null)
            }
        } else if (input.allowLaterSyncOnError) {
            Timber.d("Sync operation for active remote connection is added")
            // The payload is the type's name and the flag's text joined by a pipe. For example,
            // Bluetooth with false gives "Bluetooth|false", and a null type with true gives
            // "|true".
            apiSyncOperationRepository.scheduleOperation(
                app.apisync.SyncJobType.SendActiveRemoteType,
                arrayOf(input.activeIpgRemoteType?.name ?: "", input.isRemoteConnected.toString())
                    .joinToString("|"),
            )

        } else {
            Timber.d("Skip adding sync operation for updating active remote connection")
        }
        return response
    }
}
