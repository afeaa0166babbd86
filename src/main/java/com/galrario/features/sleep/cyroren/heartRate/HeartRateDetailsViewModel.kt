/*
 * Loads heart-rate details for one date into a single HeartRateDetailsState, published once as a
 * SuccessResult. Later changes reach the screen through that state's observable fields. A null
 * date goes straight to the empty state. Outside demo mode, a missing connection clears the
 * loading flag and posts a no-internet inline error whose retry repeats the same load. Otherwise
 * the flag is set and runHeartRateLoad runs in viewModelScope. The empty state posts a no-data
 * error with a reload retry and clears both loaded and loading.
 */
package com.galrario.features.sleep.cyroren.heartRate

import app.sleep2.GetHeartRateDetails
import androidx.lifecycle.viewModelScope
import com.galrario.R
import com.galrario.features.base.BaseViewModel
import app.chart.Config
import app.state.IdleState
import app.state.MessageState
import network.NoInternet
import app.util.toIsoDateString
import app.ui.DialogConfigs
import app.enummap.HeartRateDetailsState
import java.time.LocalDate
import kotlinx.coroutines.launch
import app.enummap.runHeartRateLoad
import app.list.InlineErrorEvent
import app.list.ShareContent
import app.list.SuccessResult

class HeartRateDetailsViewModel(
    val getHeartRateDetailsAction: GetHeartRateDetails,
) : BaseViewModel() {

    val uiItem = HeartRateDetailsState()

    init {
        // The result is set once at construction, so the screen observes this same uiItem instance
        // for its whole life.
        resultLiveData.value = SuccessResult(uiItem)
    }

    fun loadHeartRateDetails(selectedDate: LocalDate?) {
        if (selectedDate == null) {
            showEmptyState(null)
        } else {
            val coverState: Any = NoInternet
            // The retry captures the same date, so it repeats exactly this request.
            val onRetry = { loadHeartRateDetails(selectedDate) }
            val onNoInternet = { uiItem.loading.set(false) }
            // The connection check is skipped in demo mode
            if (!Config.demoMode && !isNetworkAvailable()) {
                onNoInternet()
                when (coverState) {
                    NoInternet -> {
                        logEvent("Network", "Error", "No internet", null)
                        eventLiveData.postValue(
                            InlineErrorEvent(
                                DialogConfigs.noInternet
                                    .apply {
                                        colorRes = R.color.load_doctors_job_res_id
                                    },
                                onRetry
                            )
                        )
                        // Returning here keeps the loading flag cleared and starts no load while
                        // offline.
                        return
                    }
                    is IdleState -> eventLiveData.setValue(ShareContent(stringResolver.getString(R.string.load_doctor_details_value)))
                    is MessageState -> showErrorDialog(0, 0, {}, 0, {}, true, "heart_rate_details")
                }
                return
            }
            // The loading flag is cleared on success by runHeartRateLoad and on failure by
            // showEmptyState.
            uiItem.loading.set(true)
            viewModelScope.launch {
                runHeartRateLoad(selectedDate)
            }
        }
    }

    fun showEmptyState(selectedDate: LocalDate?) {
        // The retry reloads with the date given here; when called from a null date it passes null,
        // so retrying posts this same empty state again.
        eventLiveData.postValue(
            InlineErrorEvent(
                DialogConfigs.noData,
                { loadHeartRateDetails(selectedDate) }
            )
        )

        with(uiItem) {
            loaded.set(false)
            loading.set(false)
        }
    }

}
