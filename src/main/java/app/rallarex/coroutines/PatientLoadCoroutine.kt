package app.rallarex.coroutines

import android.os.Looper
import app.event.Event
import app.factory.AppUtils
import setup.RemoteSetupStep
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.features.rallaRex.patient.RallaRexViewModel

class PatientLoadCoroutine(private val model: RallaRexViewModel) {
    suspend operator fun invoke() {
        // Loading user info decides the next step: success continues with the paired-Bluetooth
        // handling, failure shows the get-user error.
        when (val result = model.updateUserInfoAfterPatchAction.refreshAsync()) {
            is Ok -> model.handleBluetoothPaired()
            is Err -> {
                // The state is applied for the screen as it was before the step is switched to
                // GetUserFailed.
                model.applyState(RallaRexViewModel.stateForStep(model.currentScreen))
                model.currentScreen = RemoteSetupStep.GetUserFailed
                // Built after the switch, so the failure event always carries GetUserFailed.
                val event = Event(StepFailure(model.currentScreen))
                // LiveData values can only be set directly on the main thread
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    model.errorEvent.value = event
                } else {
                    // Off the main thread the event is handed to the main dispatcher instead.
                    AppUtils.postToMain(model, event, model.dispatchers.main)
                }
            }
        }
    }
}
