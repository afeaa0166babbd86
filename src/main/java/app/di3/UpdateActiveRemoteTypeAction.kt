/*
 * Sends the active remote type and Bluetooth connection flag through the user repository's update
 * task. On success it records the resulting remote status for analytics and, when the input asks,
 * reloads the user's data source from the API and then refreshes sections. On failure it can queue
 * a SendActiveRemoteType sync job carrying the same values before returning the original error.
 * handleEvent is the RemoteHelpers entry point and casts its untyped input, while
 * updateActiveRemoteType takes the typed input directly.
 */
package app.di3

import app.account.coroutine.DataSourceType
import app.account.coroutine.LoadSelectedSourceForUserAction
import app.account.coroutine.UserSourceWrapper
import app.binding.component.AnalyticsTracker
import app.ble.RemoteHelpers
import app.inject.UserRepository
import app.sections3.RefreshSectionsAction
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.user.ActiveIpgRemoteType
import com.galrario.data.remote.models.user.UpdateActiveRemoteTypeRequest
import sync.queue.ApiSyncOperationScheduler
import timber.log.Timber

class UpdateActiveRemoteTypeAction(
    private val userRepository: UserRepository,
    private val apiSyncOperationRepository: ApiSyncOperationScheduler,
    private val loadSelectedSourceForUserActionRefactored: LoadSelectedSourceForUserAction,
    private val fetchSectionsAction: RefreshSectionsAction,
    private val analyticsWrapper: AnalyticsTracker,
) : RemoteHelpers() {

    override suspend fun handleEvent(input: Any?): Result<*, Exception> {
        // An input that is not an ActiveRemoteUpdateInput, including null, makes this cast throw
        // rather than return an Err.
        return updateActiveRemoteType(input as ActiveRemoteUpdateInput)
    }

    suspend fun updateActiveRemoteType(
        input: ActiveRemoteUpdateInput
    ): Result<Boolean, Exception> {
        val request = UpdateActiveRemoteTypeRequest(
            activeIpgRemoteType = input.activeIpgRemoteType,
            hasBluetoothRemoteConnected = input.hasBluetoothRemoteConnected,
        )

        val result = when (val response = userRepository.userRemoteSource.updateActiveRemoteTypeTask.execute(request)) {
            is Ok -> {
                val successResult = response.value

                Timber.d("Active Remote Update Complete: " +
                    "type: ${input.activeIpgRemoteType}. " +
                    "isBluetoothRemoteConnected: ${input.hasBluetoothRemoteConnected}")

                // Track the current remote connection status
                val connectionStatus = when {
                    // The cases are checked in order. Bluetooth with a null flag falls to else, so
                    // no event is tracked, and Usb counts as connected whatever the flag holds.
                    input.activeIpgRemoteType == ActiveIpgRemoteType.Bluetooth
                            && input.hasBluetoothRemoteConnected == false
                    -> "Bluetooth, not connected"

                    input.activeIpgRemoteType == ActiveIpgRemoteType.Bluetooth
                            && input.hasBluetoothRemoteConnected == true
                    -> "Bluetooth, connected"

                    input.activeIpgRemoteType == null
                    -> "Bluetooth unpaired"

                    input.activeIpgRemoteType == ActiveIpgRemoteType.Usb
                    -> "Usb, connected"

                    else -> null
                }

                // Only a non-null status produces an analytics event.
                connectionStatus?.let { status ->
                    analyticsWrapper.trackEvent(
                        category = "Network",
                        action = "Remote Status",
                        name = status,
                        value = null
                    )
                }


                // The Ok value is true when no reload is requested; otherwise it is whether both
                // the source load and the sections refresh succeeded. A failed reload still
                // returns Ok(false), not Err.
                val updated = if (input.updateUserDataAndSections) {
                    loadAndFetchSections()
                } else {
                    true
                }

                Ok(updated)
            }
            is Err -> {
                val failure = response.error

                // Without this flag a failure is returned with nothing queued and nothing logged.
                if (input.allowLaterSyncOnError) {
                    Timber.d("Sync operation for active remote connection has been created.")

                    // The payload joins the type name and flag text with a pipe. For example, Usb
                    // with a null flag gives "Usb|null", and a null type with false gives
                    // "|false".
                    apiSyncOperationRepository.scheduleOperation(
                        app.apisync.SyncJobType.SendActiveRemoteType,
                        arrayOf(input.activeIpgRemoteType?.name ?: "",
                            input.hasBluetoothRemoteConnected.toString()
                        ).joinToString("|")
                    )
                }

                // The repository's original error is returned whether or not a sync job was
                // queued.
                Err(failure)
            }
        }


        return result
    }

    suspend fun loadAndFetchSections(): Boolean {
        // The processAsync result is cast to Result, so a return value of any other type throws
        // here.
        val response = loadSelectedSourceForUserActionRefactored.processAsync(UserSourceWrapper(DataSourceType.Api)) as Result<*, *>

        return when (response) {
            is Ok -> {
                val successResult = response.value

                // Sections are refreshed only after the source load succeeds, and their outcome is
                // reduced to whether it is Ok.
                fetchSectionsAction.refresh() is Ok
            }
            is Err -> {
                val failure = response.error
                // A failed source load skips the sections refresh, and its error is not passed on.
                false
            }
        }
    }

}
