/*
 * Loads snoring data for one day and pushes the outcome into the view model's state. The request
 * goes to the demo or the real action depending on the demo flag. Success publishes the result and
 * marks the UI loaded; failure posts a network-error event whose retry reloads the same date.
 */
package snoring.ui

import android.os.Looper
import app.base.ShowResultRunnable
import app.chart.FeatureFlags
import app.list.InlineErrorEvent
import app.list.SuccessResult
import app.ui.DialogConfigs
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.data.remote.models.snoring.SnoringRequest
import com.galrario.features.sleep.cyroren.snoring.SnoringDetailsViewModel
import java.time.LocalDate

class SnoringLoadContinuation(val viewModel: SnoringDetailsViewModel, val date: LocalDate) {

    suspend operator fun invoke() {
        // Start and end are both the given date, so the request covers exactly one day.
        val request = SnoringRequest(
            startDate = date.toString(),
            endDate = date.toString(),
        )
        val response = if (FeatureFlags.demoMode) {
            viewModel.snoringActionDemo.handleEvent(request)
        } else {
            viewModel.snoringAction.handleEvent(request)
        }
        when (response) {
            is Ok -> {
                SuccessResult(response.value).let { view ->
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        viewModel.resultData.value = view
                    } else {
                        viewModel.executors().mainThread.execute(ShowResultRunnable(viewModel, view))
                    }
                }
                viewModel.uiState.isLoaded.set(true)
                viewModel.uiState.isLoading.set(false)
            }
            is Err -> {
                // postValue lets the error event be posted from any thread.
                viewModel.eventLiveData.postValue(
                    InlineErrorEvent(
                        DialogConfigs.networkError,
                        SnoringDateRetryAction(viewModel, date),
                    )
                )
                viewModel.uiState.apply {
                    isLoading.set(false)
                    isLoaded.set(false)
                }
            }
        }
    }
}
