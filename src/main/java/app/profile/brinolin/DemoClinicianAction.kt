/*
 * Maps an integer kind to one step of the clinician demo connection flow, carried out when the
 * action is invoked. Most kinds change the view model's connection state, either directly or
 * through setConnectionState. Kind 1 also starts loading practices in viewModelScope, and kind 2
 * finishes the connection based on the current state's ordinal. Kinds 0 and 5 do nothing, and any
 * kind outside 0 to 8 runs the SUCCESS task on the disk I/O executor.
 */
package app.profile.brinolin

import android.os.Looper
import app.base.ShowResultRunnable
import androidx.lifecycle.viewModelScope
import app.clinician.connection.ConnectionUiItem
import app.list.ConfirmationDialogEvent
import app.list.SuccessResult
import app.navigation.SimpleNavigation
import com.galrario.R
import com.galrario.features.rallaRex.demoClinician.DemoClinicianConnectionViewModel
import kotlinx.coroutines.launch
import setup.RemoteSetupStep

internal class DemoClinicianAction(
    private val viewModel: DemoClinicianConnectionViewModel,
    private val kind: Int
): () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> Unit
            // Pauses the timer and resets the countdown before switching to SelectAPractice. The
            // state is assigned directly, and the practice load then runs as a coroutine in the
            // view model's scope.
            1 -> {
                viewModel.activeTimer.pause()
                viewModel.resetCountdown()
                viewModel.connectionState = RemoteSetupStep.SelectAPractice
                viewModel.viewModelScope.launch { LoadPracticesCoroutine(viewModel).load() }
            }
            2 -> finishConnection()
            3 -> viewModel.setConnectionState(RemoteSetupStep.TurnTherapyOff)
            4 -> viewModel.navigate(SimpleNavigation(0))
            5 -> Unit
            6 -> viewModel.setConnectionState(RemoteSetupStep.ConnectToInspireRemote)
            // Shows a confirmation dialog whose two buttons are no-op UnitAction instances.
            7 -> {
                val event = ConfirmationDialogEvent(
                    viewModel.textResolver.getString(R.string.remote_pairing_title),
                    viewModel.textResolver.getString(R.string.remote_pairing_message),
                    viewModel.textResolver.getString(R.string.remote_pairing_negative),
                    UnitAction.NOOP_6,
                    viewModel.textResolver.getString(R.string.remote_pairing_positive),
                    UnitAction.NOOP_7
                )
                viewModel.eventLiveData.postValue(event)
            }
            8 -> viewModel.setConnectionState(RemoteSetupStep.ConfirmRemote)
            else -> viewModel.appExecutors().diskIO.execute(
                DemoClinicianTask(viewModel, DemoClinicianTask.Kind.SUCCESS)
            )
        }
    }

    /**
     * Chooses by the ordinal of the current connection state. Any ordinal other than 12, 13 or 15
     * ends at UnsuccessfulUploadGeneric instead of success.
     */
    private fun finishConnection() {
        val successful = RemoteSetupStep.ConnectionSuccessful
        when (viewModel.connectionState.ordinal) {
            12 -> {
                // Only this branch cancels the timer, which may be null.
                viewModel.timer?.cancel()
                viewModel.connectionState = successful
                viewModel.resetCountdown()
                viewModel.refreshState()
            }
            13 -> {
                viewModel.connectionState = successful
                viewModel.refreshState()
            }
            // Instead of calling refreshState, builds a disabled ConnectionUiItem for
            // ConnectionSuccessful with the current status text and publishes it as a
            // SuccessResult.
            15 -> {
                viewModel.resetCountdown()
                viewModel.connectionState = successful
                val session = ConnectionUiItem(successful)
                session.headerText = viewModel.getStatusText()
                session.isEnabled = false
                val statusResult = SuccessResult(session)
                // LiveData's value setter must run on the main thread, so when off it the result
                // goes to the main-thread executor through ShowResultRunnable.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    viewModel.resultLiveData.value = statusResult
                } else {
                    viewModel.appExecutors().mainThread.execute(ShowResultRunnable(viewModel, statusResult))
                }
            }
            else -> {
                viewModel.resetCountdown()
                viewModel.connectionState = RemoteSetupStep.UnsuccessfulUploadGeneric
                viewModel.refreshState()
            }
        }
    }
}
