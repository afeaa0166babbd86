/*
 * Loads the clinician's practices and pushes them to the screen through showSuccess. The practice
 * state is shown with isEnabled true before the request and with false after a successful load. An
 * empty session id skips the request and shows a non-cancelable error dialog. Failed loads open
 * one of two dialogs whose buttons retry the fetch or clear the session.
 */
package app.clinician.connection

import app.list.MessageDialogUiModel
import app.list.SuccessResult
import com.galrario.R
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.data.remote.models.clinician.NoClinicianPracticesFoundException
import com.galrario.features.rallaRex.clinician.ClinicianConnectionViewModel
import setup.RemoteSetupStep

class LoadPracticesTask(private val viewModel: ClinicianConnectionViewModel) {
    suspend fun run() {
        // Fields are set on the object returned by practiceState, and that same object is passed
        // to both showSuccess calls.
        var screenState = viewModel.practiceState
        screenState.isEnabled = true
        viewModel.showSuccess(screenState)
        if (viewModel.clinicianSessionHandler.sessionId.isEmpty()) {
            // ViewModelFunctionRef index 2 calls clearSession, so the only way out of this dialog
            // ends the session.
            viewModel.showErrorDialog(positiveAction = ViewModelFunctionRef(viewModel, 2), cancelable = false)
        } else {
            // refresh suspends until the request returns an Ok list or an Err.
            when (val result = viewModel.getClinicianPracticesAction.refresh()) {
                is Ok -> {
                    val practices = result.value
                    // When remoteDeviceInfo is set, only the step changes to SelectAPractice and
                    // the practice lists keep their old contents.
                    if (screenState.remoteDeviceInfo != null) screenState.currentScreen = RemoteSetupStep.SelectAPractice
                    else {
                        screenState.headerText = viewModel.currentStepMessage()
                        screenState.currentScreen = viewModel.currentScreen
                        screenState.serialNumber = viewModel.remoteSerialHtml
                        // Both lists are cleared and refilled, so each holds exactly the fetched
                        // practices. For example, three fetched practices leave three in
                        // allPractices and the same three in visiblePractices.
                        screenState.allPractices.clear()
                        screenState.allPractices += practices
                        screenState.visiblePractices.clear()
                        screenState.visiblePractices += practices
                    }
                    screenState.isEnabled = false
                    viewModel.showSuccess(screenState)
                }
                is Err -> {
                    // If no practices are found, the dialog offers a retry (index 0 calls
                    // fetchClinicianPractices) and a logout (index 1 calls clearSession). Any
                    // other error uses the no-internet alert with ConnectionCallback 8 (retry) and
                    // 9 (logout). On both paths isEnabled stays true.
                    when (result.error) {
                        is NoClinicianPracticesFoundException -> {
                            viewModel.trackAlert("Alert - Something went wrong. Please try again later", viewModel.currentScreen.name)
                            viewModel.showErrorDialog(
                                positiveAction = ViewModelFunctionRef(viewModel, 0),
                                negativeButtonRes = R.string.load_practices_task_negative_text_id,
                                negativeAction = ViewModelFunctionRef(viewModel, 1))
                        }
                        else -> {
                            viewModel.trackAlert("Alert - No internet connection. Please connect to the internet and try again", viewModel.currentScreen.name)
                            viewModel.uiEvents.postValue(MessageDialogUiModel(
                                viewModel.stringProvider.getString(R.string.load_practices_task),
                                viewModel.stringProvider.getString(R.string.load_practices_task_2),
                                confirmText = viewModel.stringProvider.getString(R.string.load_practices_task_positive_text),
                                onConfirm = ConnectionCallback(viewModel, 8),
                                dismissText = viewModel.stringProvider.getString(R.string.load_practices_task_negative_text_id),
                                onDismiss = ConnectionCallback(viewModel, 9)))
                        }
                    }
                }
            }
        }

    }
}
