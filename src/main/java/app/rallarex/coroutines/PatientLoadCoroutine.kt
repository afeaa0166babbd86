package app.rallarex.coroutines

import app.rallarex.RallaRexState
import setup.RemoteSetupStep
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.features.rallaRex.patient.RallaRexViewModel

class PatientLoadCoroutine(private val model: RallaRexViewModel) {
    suspend operator fun invoke() {
        // Loading user info decides the next step: success continues with the paired-Bluetooth
        // handling, failure shows the get-user error.
        when (val result = model.updateUserInfoAfterPatchAction.refreshAsync() as Result<*, *>) {
            is Ok -> model.handleBluetoothPaired()
            is Err -> {
                // The screen is tracked as it was before the step is switched to GetUserFailed.
                model.trackScreen(RallaRexViewModel.getScreenAnalyticsName(model.currentScreen))
                model.currentScreen = RemoteSetupStep.GetUserFailed
                // Built after the switch, so the published state always carries GetUserFailed.
                model.signalScreenState(RallaRexState(model.currentScreen))
            }
        }
    }
}
