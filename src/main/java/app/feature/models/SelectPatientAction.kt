/*
 * Runs one patient-selection screen callback, chosen by an integer mode fixed at construction, so
 * one class can serve as the no-argument function behind buttons and dialogs. Mode 0 saves, 1
 * records a cancel and leaves with result code 3, 2 refreshes the list, 3 logs out and 4 only
 * records a Stay press. Any other mode raises a log-out confirmation dialog whose buttons are new
 * instances in modes 3 and 4.
 */
package app.feature.models

import app.list.MessageDialogUiModel
import app.navigation.SignInNavigation
import app.navigation.SetResultCodeNavigation
import com.galrario.R
import com.galrario.features.clinician.uploads.selectPatient.SelectPatientViewModel

class SelectPatientAction (private val viewModel: SelectPatientViewModel, private val mode: Int) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                viewModel.savePatients()
            }
            1 -> {
                viewModel.trackEvent("Interaction", "Button Press", "Cancel confirmation", null)
                viewModel.navigate(SetResultCodeNavigation(3))
            }
            2 -> {
                // Both serials are passed: the one held in the list state and the view model's
                // own.
                viewModel.refreshPatients(viewModel.patientListState.serialNumber, viewModel.serialNumber)
            }
            3 -> {
                viewModel.trackEvent("Interaction", "Button Press", "Log out", null)
                // forget the stored session before leaving
                val userSession = viewModel.authPrefs
                // Token and login flag are cleared before navigation, so the login screen never
                // sees the old session.
                userSession.accessToken = ""
                viewModel.clinicianSessionHandler.isConnected = false
                viewModel.clinicianSessionHandler.clear()
                viewModel.navigate(SignInNavigation(clearTask = true))
            }
            4 -> {
                viewModel.trackEvent("Interaction", "Button Press", "Stay", null)
            }
            // asks to confirm the log out
            else -> {
                // A confirmed log out records this "Log out" press twice, once here and once in
                // mode 3.
                viewModel.trackEvent("Interaction", "Button Press", "Log out", null)
                viewModel.trackAlert("Alert - Are you sure you want to log out?", "select_patient")
                // Setting the dialog event only shows the prompt; the session is cleared only if
                // confirm runs mode 3, and dismissing runs mode 4.
                viewModel.dialogEvents.value = MessageDialogUiModel(
                    title = viewModel.stringResolver.getString(R.string.sign_out_title),
                    message = viewModel.stringResolver.getString(R.string.sign_out_message),
                    confirmText = viewModel.stringResolver.getString(R.string.sign_out_title),
                    onConfirm = SelectPatientAction(viewModel, 3),
                    dismissText = viewModel.stringResolver.getString(R.string.stay_cancel),
                    onDismiss = SelectPatientAction(viewModel, 4)
                )
            }
        }
    }
}
