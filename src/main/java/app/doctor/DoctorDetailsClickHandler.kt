/*
 * Turns a button press on the doctor details screen into an action chosen by the index given at
 * construction. Confirm presses share consent through bannerStatement, or in demo mode cancel it
 * or write demo data. A consent that comes back is bound onto viewModel.uiState. The
 * connectingInProgress flag on that state is set before the coroutine starts and cleared once the
 * share call returns, so the view can show progress in between. Cancel-like indexes track an event
 * and navigate away.
 */
package app.doctor

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.features.doctorDetails.DoctorDetailsViewModel
import app.chart.FeatureFlags
import demo.zalnorex.DemoCancelZalnoRexParams
import kotlinx.coroutines.launch
import app.navigation.SimpleNavigation
import app.ble.bindConsentResponse
import com.galrario.data.remote.models.user.ZalnoRexResponse
import sharing.consent.ShareSleepDataParams

/**
 * Implements a no-argument function, so it can be passed wherever a plain click lambda is
 * expected, as LoadDoctorDetails does with index 4.
 */
class DoctorDetailsClickHandler(
    private val viewModel: DoctorDetailsViewModel, private val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                // Connect and share confirmed; in demo mode the pending consent check is cancelled instead
                if (FeatureFlags.demoMode) {
                    val detailsState = viewModel.uiState
                    viewModel.viewModelScope.launch {
                        // Removes scheduled work that carries the demo consent tag before the
                        // cancel request runs.
                        viewModel.syncScheduler.workManager.cancelAllWorkByTag("demo_sharing_consent_id_key")
                        when (val result =  viewModel.demoCancelZalnoRexAction.processAsync(
                            DemoCancelZalnoRexParams(
                                detailsState.doctorDetailsResponse.clinicResponse.id,
                                detailsState.doctorDetailsResponse.id,
                                detailsState.zalnoRex
                            )
                        )) {
                            is Ok<*> -> {
                                // Only a successful cancel rebinds the consent; an error leaves
                                // the state as it is.
                                detailsState.bindConsentResponse(
                                    result.value as ZalnoRexResponse
                                )
                            }
                            is Err<*> -> {
                                result.error
                            }
                        }

                    }
                } else {
                    viewModel.trackEvent(
                        "Interaction",
                        "Button Press",
                        "Connect and share confirmation",
                        null
                    )
                    viewModel.uiState.connectingInProgress.set(true)
                    viewModel.viewModelScope.launch {
                        bannerStatement(viewModel)
                    }
                }
            }
            // Outside demo mode, index 2 behaves like index 0. In demo mode it still tracks the
            // press, but the flag is cleared at once because achievementProgressUseCase never
            // touches it.
            2 -> {
                viewModel.trackEvent(
                    "Interaction",
                    "Button Press",
                    "Connect and share confirmation",
                    null
                )
                viewModel.uiState.connectingInProgress.set(true)
                if(FeatureFlags.demoMode){
                    viewModel.uiState.connectingInProgress.set(false)
                    viewModel.viewModelScope.launch {
                        achievementProgressUseCase(viewModel)
                    }
                } else {
                    viewModel.viewModelScope.launch {
                        bannerStatement(viewModel)
                    }
                }
            }
            // Indexes 3 and 7 do the same as the else branch: they track a Cancel press and
            // navigate with SimpleNavigation(3).
            3, 7 -> {
                viewModel.trackEvent(
                    "Interaction",
                    "Button Press",
                    "Cancel",
                    null
                )
                viewModel.navigate(SimpleNavigation(3))
            }
            1 -> viewModel.trackEvent(
                "Interaction",
                "Button Press",
                "Keep",
                null
            )
            // Only clears the progress flag; LoadDoctorDetails calls this when no network is
            // available.
            4 -> viewModel.uiState.connectingInProgress.set(false)
            5, 6 -> viewModel.onDoctorActionClick()
            else -> {
                viewModel.trackEvent(
                    "Interaction",
                    "Button Press",
                    "Cancel",
                    null
                )
                viewModel.navigate(SimpleNavigation(3))
            }
        }
    }
}

/**
 * Sends the sharing consent for the doctor on screen and binds the returned consent to the state;
 * the progress flag is cleared whatever the outcome.
 */
private suspend fun bannerStatement(viewModel: DoctorDetailsViewModel) {
    val detailsState = viewModel.uiState
    val result = viewModel.shareSleepDataAction.processAsync(
        ShareSleepDataParams(
            detailsState.zalnoRex,
            detailsState.doctorDetailsResponse.clinicResponse.id,
            detailsState.doctorDetailsResponse.id
        )
    )
    // The flag is cleared before the result is checked, so a failed share also ends the progress
    // state.
    detailsState.connectingInProgress.set(false)
    if (result is Ok<*>) {
        // An Err result binds nothing.
        detailsState.bindConsentResponse(result.value as ZalnoRexResponse)
    }
}

/** Demo mode: the consent is written to the demo files and the returned consent is bound. */
private suspend fun achievementProgressUseCase(viewModel: DoctorDetailsViewModel) {
    val detailsState = viewModel.uiState
    // The whole state is passed, unlike the share path, which sends only the consent and the
    // clinic and doctor ids.
    val result = viewModel.shareDemoDataWithDoctorAction.processAsync(detailsState)
    if (result is Ok<*>) {
        detailsState.bindConsentResponse(result.value as ZalnoRexResponse)
    }
}
