/*
 * Loads a doctor's details screen and publishes it. When demo mode is on or the network is
 * available, the load action builds a DoctorDetailsState that replaces viewModel.uiState. Its
 * flags are reset and a SuccessResult is delivered on the main thread. A failed load shows a
 * network error alert that reloads on dismiss. Without network, progress is cleared and an inline
 * no-internet error with a retry is posted instead.
 */
package app.doctor

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.base.ShowResultRunnable
import app.createaccount.ConditionalCallbackLambda
import app.error.types.NetworkError
import com.galrario.R
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.features.base.BaseViewModel
import com.galrario.features.doctorDetails.DoctorDetailsViewModel
import app.chart.FeatureFlags
import app.doctor.usecase.LoadUiItemDataParams
import kotlinx.coroutines.launch
import app.list.InlineErrorEvent
import app.list.ShareContent
import app.list.SuccessResult
import app.model.UserState
import app.state.CustomLayout
import app.state.EmptyState
import app.state.MessageState
import app.ui.DialogConfigs

class LoadDoctorDetails(
    private val viewModel: DoctorDetailsViewModel,
    private val doctorId: String,
    private val clinicId: String
) {
    operator fun invoke() {
        // emptyState is EmptyState.instance, so the offline branch below takes its first case.
        val emptyState: Any = EmptyState.instance
        // Both retry paths reload through loadDoctorDetails with the same doctor and clinic ids.
        val retryAction: () -> Unit = RetryAction(viewModel, doctorId, clinicId, 1)
        // Index 4 of the click handler only clears connectingInProgress.
        val closeAction: () -> Unit = DoctorDetailsClickHandler(viewModel, 4)
        // Demo mode skips the network check; its branch and the online branch run the same load.
        if (FeatureFlags.demoMode) {
            viewModel.viewModelScope.launch {
                when (val result = viewModel.loadDoctorDetailsUiItemDataAction.processAsync(LoadUiItemDataParams(clinicId, doctorId, viewModel.isLoggedIn()))) {
                    is Ok<*> -> {
                        val resultResultData = result.value as DoctorDetailsState
                        // uiState is replaced before the flags are set, so they reset on the new
                        // state rather than on the one shown before.
                        viewModel.uiState = resultResultData
                        viewModel.uiState.connectingInProgress.set(false)
                        viewModel.uiState.connectedFlag.set(true)
                        val success = SuccessResult(viewModel.uiState)
                        // LiveData's value setter must run on the main thread, so from any other
                        // thread the result is handed to the main executor through
                        // ShowResultRunnable.
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            viewModel.resultLiveData.value = success
                        } else {
                            viewModel.appExecutors.mainThread.execute(ShowResultRunnable(viewModel, success))
                        }
                        return@launch
                    }
                    is Err<*> -> {
                        val resultError = result.error
                        // On failure, uiState keeps the state loaded earlier, and only its
                        // progress flag is cleared.
                        viewModel.uiState.connectingInProgress.set(false)
                        // The alert's dismiss action reloads the same doctor, so closing it starts
                        // another attempt.
                        viewModel.handleError(
                            NetworkError, trackingAlertScreenName = "doctor_details", dismissAction = RetryAction(viewModel, doctorId, clinicId, 0), iconRes = R.color.load_doctor_details_message_res_id
                        )
                    }
                }
            }
        } else if (viewModel.isNetworkAvailable()) {
            // Same load as the demo branch, reached only when the network is available.
            viewModel.viewModelScope.launch {
                when (val result = viewModel.loadDoctorDetailsUiItemDataAction.processAsync(LoadUiItemDataParams(clinicId, doctorId, viewModel.isLoggedIn()))) {
                    is Ok<*> -> {
                        val resultResultData = result.value as DoctorDetailsState
                        viewModel.uiState = resultResultData
                        viewModel.uiState.connectingInProgress.set(false)
                        viewModel.uiState.connectedFlag.set(true)
                        val success = SuccessResult(viewModel.uiState)
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            viewModel.resultLiveData.value = success
                        } else {
                            viewModel.appExecutors.mainThread.execute(ShowResultRunnable(viewModel, success))
                        }
                        return@launch
                    }
                    is Err<*> -> {
                        val resultError = result.error
                        viewModel.uiState.connectingInProgress.set(false)
                        viewModel.handleError(
                            NetworkError, trackingAlertScreenName = "doctor_details", dismissAction = RetryAction(viewModel, doctorId, clinicId, 0), iconRes = R.color.load_doctor_details_message_res_id
                        )
                    }
                }
            }
        } else {
            // We don't have connection, handle no internet situation
            closeAction.invoke()

            when (emptyState) {
                EmptyState.instance -> {
                    viewModel.trackEvent("Network", "Error", "No internet", null)
                    // postValue can be called from any thread. colorRes is set on the no-internet
                    // dialog config before it is posted with the retry action.
                    viewModel.eventLiveData.postValue(InlineErrorEvent(DialogConfigs.noInternet.also { it.colorRes = R.color.load_doctor_details_message_res_id }, retryAction))
                    return
                }
                CustomLayout.instance -> {
                    // setValue must run on the main thread.
                    viewModel.eventLiveData.setValue(ShareContent(viewModel.stringResolver.getString(R.string.load_doctor_details_value)))
                }
                is MessageState -> {
                    viewModel.showErrorDialog(
                        negativeButtonRes = 0, cancelable = true, screenName = "doctor_details"
                    )
                }
            }
        }
    }
}
