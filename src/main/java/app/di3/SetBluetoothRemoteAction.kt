/*
 * Marks Bluetooth as the active remote and as connected through a user patch. On success it runs
 * the SyncContentAction refresh and returns that refresh's result as this action's result. A
 * failed patch becomes an Err holding the shared EmptyFailureException instance, and the original
 * error is discarded. Several constructor arguments are accepted but never stored.
 */
package app.di3

import app.account.coroutine.LoadUserSelectionAction
import app.ble.RemoteHelpers
import app.inject.UserRepository
import app.remote.InspireRemoteSource
import app.survey.UpdateClinicalTrialsAction
import app.sync.scheduling.SyncScheduler
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.user.ActiveIpgRemoteType
import sleep3.SleepSessionRepository

class SetBluetoothRemoteAction(
    private val serviceOperator: InspireRemoteSource,
    workHandler: SyncScheduler,
    loadSelectedSourceForUserAction: LoadUserSelectionAction,
    userRepository: UserRepository,
    sleepRepository: SleepSessionRepository,
    updateClinicalTrialsAction: UpdateClinicalTrialsAction,
    private val updateUserInfoAfterPatchAction: SyncContentAction
) : RemoteHelpers() {

    override suspend fun refresh(): Result<*, Exception> {
        val response = serviceOperator.patchUser(ActiveIpgRemoteType.Bluetooth, true)

        val result = when (response) {
            is Ok -> {

                val successResult = response.value
                // The patch's own value is unused; overall success depends on this follow-up
                // refresh.
                updateUserInfoAfterPatchAction.refresh()
            }
            is Err -> {
                val error = response.error
                Err(EmptyFailureException.INSTANCE)
            }
        }

        return result
    }
}
