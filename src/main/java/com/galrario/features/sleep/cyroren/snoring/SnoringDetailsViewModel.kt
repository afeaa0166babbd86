/*
 * Holds the snoring details state for one day and loads it. It publishes the initial
 * `SnoringDetailsUiItem` at construction so the activity binds it at once. `loadSnoringData` then
 * either reports being offline with a retry, or turns loading on and hands off to
 * `SnoringLoadContinuation`, which fills the same state object. Both the live and the demo use
 * cases are injected; the continuation picks one.
 */
package com.galrario.features.sleep.cyroren.snoring

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.base.ShowResultRunnable
import app.chart.FeatureFlags
import app.createaccount.ConditionalCallbackLambda
import app.list.InlineErrorEvent
import app.list.ShareContent
import app.list.SuccessResult
import app.message.SectionViewUiItem
import app.rating.BadgeUiItem
import app.sleep2.GetSnoringDetails
import app.sleep2.SnoringDetailsUseCase
import app.state.EmptyState
import app.state.IdleState
import app.state.MessageState
import app.ui.DialogConfigs
import com.galrario.R
import com.galrario.features.base.BaseViewModel
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import kotlinx.coroutines.launch
import snoring.ui.SnoringChartUiItem
import snoring.ui.SnoringDetailsUiItem
import snoring.ui.SnoringLoadContinuation

class SnoringDetailsViewModel(
    val snoringAction: SnoringDetailsUseCase,
    val snoringActionDemo: GetSnoringDetails,
) : BaseViewModel() {
    /**
     * Initial values before loading: a LocalTime.MIN duration, a chart with LocalDateTime.MAX
     * bounds and no episodes, and empty sections.
     */
    val uiState: SnoringDetailsUiItem = SnoringDetailsUiItem(
        0,
        snoringDurationTime = LocalTime.MIN,
        snoringChartUiItem = SnoringChartUiItem(
            startTime = LocalDateTime.MAX,
            endTime = LocalDateTime.MAX,
            episodes = emptyList(),
        ),
        badgeViewUiItem = BadgeUiItem(4),
        snoringEpisodesSectionUiItem = SectionViewUiItem(),
        snoringDurationSectionUiItem = SectionViewUiItem(),
        percentageOfNightSectionUiItem = SectionViewUiItem(),
    )

    /**
     * Publishing here rather than after loading lets the activity bind the state before any data
     * arrives, as `loadSnoringData` mutates this same object.
     */
    init {
        // Publish directly on the main thread, otherwise hand off to the main-thread executor
        val result = SuccessResult(uiState)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            resultData.value = result
        } else {
            appExecutors().mainThread.execute(ShowResultRunnable(this, result))
        }
    }

    /**
     * Offline outside demo mode, it clears loading, tracks the error and posts an inline error
     * whose retry reloads the same date; otherwise it starts the load.
     */
    fun loadSnoringData(date: LocalDate) {
        // Being offline is always reported as "no internet"
        val networkError: Any = EmptyState.instance
        val retryAction: () -> Unit = { loadSnoringData(date) }
        val handleDateRetryClick: () -> Unit = { uiState.isLoading.set(false) }

        when {
            !(FeatureFlags.demoMode || isNetworkAvailable()) -> {
                handleDateRetryClick.invoke()

                when (networkError) {
                    is EmptyState -> {
                        trackEvent("Network", "Error", "No internet", null)
                        val errorUi = DialogConfigs.noInternet
                        errorUi.colorRes = R.color.colorPrimary
                        // postValue is used because this may run off the main thread.
                        eventLiveData.postValue(InlineErrorEvent(errorUi, retryAction))
                    }

                    is IdleState -> {
                        eventLiveData.setValue(ShareContent(resourceProvider().getString(R.string.default_error)))
                    }

                    is MessageState -> {
                        showErrorDialog(negativeButtonRes = 0, cancelable = true, screenName = "snoring_details")
                    }
                }
            }

            else -> {
                // Loading is turned on before the coroutine starts, so the spinner shows
                // immediately.
                uiState.isLoading.set(true)

                // The continuation picks the demo or live use case and clears loading when it
                // returns; if it throws, the spinner stays on.
                viewModelScope.launch {
                    SnoringLoadContinuation(this@SnoringDetailsViewModel, date).invoke()
                }
            }
        }
    }
}
