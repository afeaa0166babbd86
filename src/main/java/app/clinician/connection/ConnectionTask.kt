/*
 * Runnable that performs one step of the clinician remote setup, chosen by taskId, against a
 * ClinicianConnectionViewModel. Depending on the id, it patches the selected practice and then
 * confirms its agreement or offers retry and continue, starts the pairing timeout timer, shows a
 * one-button alert for an outdated or demo remote, handles a timeout by moving to a failure step,
 * or, for any other id, runs the upload progress to 100. The view model holds all shared state:
 * current screen, timers, remaining seconds and dialog data.
 */
package app.clinician.connection

import androidx.lifecycle.viewModelScope
import app.list.SingleButtonDialogUiModel
import app.navigation.ActivityRouteNavigation
import app.navigation.SimpleNavigation
import setup.RemoteSetupStep
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.R
import app.network.errors.HttpError
import com.galrario.data.remote.models.clinician.PatchClinicianRequest
import com.galrario.features.rallaRex.clinician.ClinicianConnectionViewModel
import kotlinx.coroutines.launch
import timber.log.Timber

class ConnectionTask(
    private val viewModel: ClinicianConnectionViewModel,
    private val taskId: Int
) : Runnable {
    override fun run() {
        when (taskId) {
            /*When remote updates the practice info, we have to PATCH the practice info on the API*/
            0 -> {
                // When there is no remote practice id, the task does nothing.
                val practice = viewModel.practiceState.remoteDeviceInfo?.id
                practice?.let { practiceId ->
                    // The holder has no call of its own, so the PATCH runs here on this (disk IO)
                    // thread: a 2xx response is Ok, a non-2xx response or a thrown exception is Err.
                    val patchResult = try {
                        val response = viewModel.patchClinicianPracticeAction.clinicianService
                            .patchClinician(PatchClinicianRequest(practiceId)).execute()
                        if (response.isSuccessful) Ok(response.body())
                        else Err(HttpError(response.code(), response.errorBody()?.string() ?: ""))
                    } catch (e: Exception) {
                        Err(e)
                    }
                    // Success confirms the service agreement in a coroutine on the view model's
                    // scope; any Err, whether an HTTP status or an exception, opens the retry or
                    // continue dialog instead.
                    if (patchResult is Ok) {
                        viewModel.viewModelScope.launch {
                            viewModel.confirmPracticeServiceAgreement(practiceId)
                        }
                    } else if (patchResult is Err) {
                        // Retry sends the patch again through the view model; continue carries on
                        // setup without it. The dialog is tagged with the current screen name.
                        viewModel.publishError(
                            titleRes = R.string.alert___remote_panel_configuration_not_accepted,
                            messageRes = R.string.alert___the_remote_panel_configuration_was_not_accepted,
                            positiveButtonRes = R.string.common_retry,
                            positiveButtonAction = { viewModel.retryPracticePatch() },
                            negativeButtonRes = R.string.dialog___continue_,
                            negativeButtonAction = { viewModel.continueWithoutPracticePatch() },
                            shouldSendReplyEmail = true,
                            screenName = viewModel.currentScreen.name
                        )
                    }
                }
            }

            /*Timer for the pairing timeout of the wireless remote*/
            1 -> {
                // The started timer is kept on the view model so the progress loop in the else
                // branch can cancel it later.
                viewModel.countDownTimer = ClinicianTimeoutTimer(viewModel).start()
            }

            // The alert is tracked before the dialog is shown; its only button navigates with
            // SimpleNavigation(2).
            2 -> {
                val strings = viewModel.stringProvider
                viewModel.trackAlert("Alert - Remote requires newer version", viewModel.currentScreen.name)
                val title = strings.getString(R.string.alert___alert__remote_requires_newer_version)
                val message =
                    strings.getString(R.string.alert___this_clinician_practice_requires_the_remote_panel_to_be_software_version_)
                val button = strings.getString(R.string.dialog___ok)
                viewModel.dialogLiveData.value =
                    SingleButtonDialogUiModel(title, message, button, { viewModel.navigate(SimpleNavigation(2)) })
            }

            3 -> {
                val strings = viewModel.stringProvider
                viewModel.trackAlert("Alert - Demo remote found", viewModel.currentScreen.name)
                val title = strings.getString(R.string.connection_task_title)
                val message = strings.getString(R.string.connection_task_message)
                val button = strings.getString(R.string.connection_task_button)
                // The dialog button continues setup with the demo remote, on the demo clinician
                // connection screen with the demo device selected.
                viewModel.dialogLiveData.value =
                    SingleButtonDialogUiModel(title, message, button, {
                        viewModel.navigate(ActivityRouteNavigation(true, ActivityRouteNavigation.DEMO_CLINICIAN))
                    })
            }

            // Timeout handling: the connect screen moves to SleepRemoteNotFound and the upload
            // screen to ConnectionFailed, while other screens only log. In every case the timer is
            // paused, pairing is cancelled and the state is published.
            4 -> {
                when (viewModel.currentScreen) {
                    RemoteSetupStep.ConnectToInspireRemote -> {
                        viewModel.setConnectionStep(RemoteSetupStep.SleepRemoteNotFound)
                    }

                    RemoteSetupStep.UploadTherapyData -> {
                        viewModel.setConnectionStep(RemoteSetupStep.ConnectionFailed)
                    }

                    else -> {
                        Timber.d("There shouldn't be a counter on ${viewModel.currentScreen}")
                    }
                }
                viewModel.activeTimer.pause()
                viewModel.remoteBleController.cancelPairing2()
                viewModel.publishState()
            }

            else -> {
                // Advances the upload progress up to 100
                for (i in viewModel.remainingSeconds until 101) {
                    viewModel.remainingSeconds = i
                    Thread.sleep(50L)
                    // Progress is published only while the upload screen is current. After the
                    // screen changes, each remaining step cancels the countdown timer instead, but
                    // the loop still sleeps through to 100.
                    if (viewModel.currentScreen == RemoteSetupStep.UploadTherapyData) {
                        viewModel.publishState()
                    } else {
                        viewModel.countDownTimer?.cancel()
                    }
                }
                // The remote label is updated once the loop ends, whichever screen is current.
                viewModel.updateRemoteLabel(true)
            }
        }
    }
}
