/*
 * Maps a fixed action id to a button handler for the clinician connection dialogs. Most ids record
 * an "Interaction"/"Button Press" event with a label. Some also change the setup step, end the
 * session or reload practices through the view model. Id 2 branches again on the current setup
 * step, and ids outside 0 to 19 get the same handling as 17.
 */
package app.clinician.connection

import com.galrario.features.rallaRex.clinician.ClinicianConnectionViewModel
import app.navigation.SimpleNavigation
import app.navigation.ToggleAction
import setup.RemoteSetupStep

class ConnectionCallback(private val viewModel: ClinicianConnectionViewModel, private val actionId: Int) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            // Ids 0, 3, 5, 13, 15 and 19 only call trackEvent and change no state.
            0 -> {
                viewModel.trackEvent("Interaction", "Button Press", "No, Keep", null)
            }
            1 -> {
                viewModel.trackEvent("Interaction", "Button Press", "Cancel confirmation", null)
                // The timer is cancelled before returning to SelectAPractice and restarting
                // through onPairingStart. This branch does not call publishState itself.
                viewModel.cancelTimer()
                viewModel.setConnectionStep(RemoteSetupStep.SelectAPractice)
                viewModel.onPairingStart()
            }
            2 -> {
                // The current step is matched by its position in RemoteSetupStep
                when (viewModel.currentScreen.ordinal) {
                    // These ordinals depend on the declaration order of RemoteSetupStep, so
                    // reordering or inserting constants changes which branch runs.
                    12 -> {
                        // Both countDownTimer and the active timer are cancelled before the step
                        // returns to ConnectionSuccessful.
                        viewModel.trackEvent("Interaction", "Button Press", "Cancel Confirmation", null)
                        viewModel.countDownTimer?.cancel()
                        viewModel.setConnectionStep(RemoteSetupStep.ConnectionSuccessful)
                        viewModel.cancelTimer()
                        viewModel.publishState()
                    }
                    13 -> {
                        viewModel.setConnectionStep(RemoteSetupStep.ConnectionSuccessful)
                        viewModel.publishState()
                    }
                    15 -> {
                        // Unlike the other branches, this one calls updateRemoteLabel(true)
                        // instead of publishState.
                        viewModel.cancelTimer()
                        viewModel.setConnectionStep(RemoteSetupStep.ConnectionSuccessful)
                        viewModel.updateRemoteLabel(true)
                    }
                    else -> {
                        // Every other step, including ordinal 14, ends on
                        // UnsuccessfulUploadGeneric.
                        viewModel.cancelTimer()
                        viewModel.setConnectionStep(RemoteSetupStep.UnsuccessfulUploadGeneric)
                        viewModel.publishState()
                    }
                }
            }
            3 -> {
                viewModel.trackEvent("Interaction", "Button Press", "No, continue", null)
            }
            4 -> {
                viewModel.trackEvent("Interaction", "Button Press", "Disconnect", null)
                viewModel.showForgetDeviceAlert()
            }
            5 -> {
                viewModel.trackEvent("Interaction", "Button Press", "Cancel", null)
            }
            // Ids 6 and 7 do the same work as 8 and 9 but record no event.
            6 -> viewModel.fetchClinicianPractices()
            7 -> viewModel.clearSession()
            8 -> {
                viewModel.fetchClinicianPractices()
                viewModel.trackEvent("Interaction", "Button Press", "Retry", null)
            }
            9 -> {
                viewModel.clearSession()
                viewModel.trackEvent("Interaction", "Button Press", "Logout", null)
            }
            10 -> {
                viewModel.trackEvent("Interaction", "Button Press", "Retry", null)
                viewModel.toggleSelectedPractice()
            }
            11 -> {
                viewModel.trackEvent("Interaction", "Button Press", "Logout", null)
                viewModel.clearSession()
            }
            12 -> {
                viewModel.trackEvent("Interaction", "Button Press", "Logout confirmation", null)
                viewModel.clearSession()
            }
            13 -> {
                viewModel.trackEvent("Interaction", "Button Press", "Stay", null)
            }
            14 -> {
                viewModel.trackEvent("Interaction", "Button Press", "Log out", null)
                viewModel.clearSession()
            }
            15 -> {
                viewModel.trackEvent("Interaction", "Button Press", "Stay", null)
            }
            16 -> {
                viewModel.trackEvent("Interaction", "Button Press", "Update", null)
                viewModel.navigate(ToggleAction(false))
            }
            17 -> {
                viewModel.trackEvent("Interaction", "Button Press", "Ok", null)
                viewModel.setConnectionStep(RemoteSetupStep.TurnTherapyOff)
                viewModel.publishState()
            }
            18 -> {
                viewModel.trackEvent("Interaction", "Button Press", "Go to settings", null)
                // Listeners are attached again before leaving for settings. The step is then reset
                // to SelectAPractice and practices are fetched again.
                viewModel.remoteBleController.attachListeners()
                viewModel.navigate(SimpleNavigation(23))
                viewModel.setConnectionStep(RemoteSetupStep.SelectAPractice)
                viewModel.fetchClinicianPractices()
            }
            19 -> {
                viewModel.trackEvent("Interaction", "Button Press", "Cancel", null)
            }
            else -> {
                // Any unlisted id runs the same steps as id 17.
                viewModel.trackEvent("Interaction", "Button Press", "Ok", null)
                viewModel.setConnectionStep(RemoteSetupStep.TurnTherapyOff)
                viewModel.publishState()

            }
        }
    }
}
