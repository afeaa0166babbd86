/*
 * Fetches the practice settings through the view model's action and drives the connection screen
 * from the outcome. On success the flow moves to the TurnTherapyOff step, updates the shared
 * practice state, shows it, and warns if Bluetooth is incompatible. On failure it shows an alert
 * offering retry or cancel. The view model holds all state, and the loader keeps only the code.
 * load suspends, so it must be called from a coroutine.
 */
package app.clinician.connection

import setup.RemoteSetupStep
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.clinician.ClinicianPracticeSettingsPayloadResponse
import com.galrario.R
import com.galrario.features.rallaRex.clinician.ClinicianConnectionViewModel

// Loads the clinician practice settings for the practice code and moves the connection flow on
class ClinicianSettingsLoader(
    private val viewModel: ClinicianConnectionViewModel,
    private val practiceCode: String,
) {

    suspend fun load() {
        // Generic types are erased, so the cast checks only that the value is a Result, and a
        // value of any other type throws ClassCastException.
        val result = viewModel.getClinicianPracticeSettingsAction
            .processAsync(practiceCode) as Result<ClinicianPracticeSettingsPayloadResponse, Exception>

        when (result) {
            is Ok -> {
                val settings = result.value
                // The step is changed before currentScreen is read, so the state takes the screen
                // as it stands after this change.
                viewModel.setConnectionStep(RemoteSetupStep.TurnTherapyOff)

                val nextScreen = viewModel.currentScreen
                val practiceState = viewModel.practiceState

                with(practiceState) {
                    currentScreen = nextScreen
                    headerText = viewModel.currentStepMessage()
                    isSyncing.set(false)
                    // The loading flag follows requirePersonalInformation, and a missing payload
                    // or flag counts as false.
                    isLoading.set(settings.payload?.requirePersonalInformation ?: false)
                    isEnabled = false
                }

                viewModel.showSuccess(practiceState)

                // The compatibility alert comes after the success state is shown, so it appears
                // over the updated screen.
                if (!viewModel.bluetoothStatus.isBluetoothCompatible()) {
                    viewModel.logEvent(
                        title = "Alert - Incompatible device",
                        screen = viewModel.currentScreen.name,
                    )
                    viewModel.showIncompatibleDeviceAlert()
                }
            }

            is Err -> {
                // Both buttons route back through ConnectionCallback and differ only in the code
                // passed.
                viewModel.showNoInternetAlert(
                    titleId = R.string.sorry,
                    messageId = R.string.alert_sync_log_in_failure,
                    okStringId = R.string.retry,
                    okAction = ConnectionCallback(viewModel, 10),
                    cancelStringId = R.string.cancel,
                    cancelAction = ConnectionCallback(viewModel, 11),
                )
            }
        }
    }
}
