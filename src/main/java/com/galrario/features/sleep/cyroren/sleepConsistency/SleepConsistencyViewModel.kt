/*
 * Loads sleep consistency details for one date into a single SleepConsistencyUiState, which is
 * published as the screen's result as soon as the view model is built. loadDetails picks a path
 * before launching anything. In demo mode, or with a network, it marks the state as loading and
 * runs loadSleepConsistency in viewModelScope. Without a network it clears loading, records the
 * error and posts an inline error whose retry repeats the same call. Header expand and collapse
 * presses are only recorded as analytics events.
 */
package com.galrario.features.sleep.cyroren.sleepConsistency

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.base.ShowResultRunnable
import app.chart.Config
import app.chart.data.HeaderUiItem
import app.chart.data.ScreenListener
import app.chart.data.SingleLineUiItem
import app.enummap3.loadSleepConsistency
import app.enummap3.SleepConsistencyUiState
import app.list.InlineErrorEvent
import app.list.ShareContent
import app.list.SuccessResult
import app.sleep2.GetSleepConsistency
import app.state.EmptyState
import app.state.IdleState
import app.state.MessageState
import app.ui.DialogConfigs
import com.galrario.R
import com.galrario.features.base.BaseViewModel
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SleepConsistencyViewModel(
    val getSleepConsistencyDetailsAction: GetSleepConsistency) : BaseViewModel(), ScreenListener {
    val state = SleepConsistencyUiState()

    init {
        val result = SuccessResult(state)
        // LiveData values can only be set directly on the main thread, so from any other thread
        // the same result is delivered through the main-thread executor.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            resultLiveData.value = result
        } else {
            appExecutors().mainThread.execute(ShowResultRunnable(this, result))
        }
    }

    fun loadDetails(date: LocalDate) {
        // Without a connection the error is always reported as "no internet"
        val result: Any = EmptyState.instance
        // The retry keeps the original date, so tapping retry runs loadDetails again for that same
        // day.
        val retry = { loadDetails(date) }
        val finishRefresh = { state.loadingState.set(false) }
        val load: suspend CoroutineScope.() -> Unit = { loadSleepConsistency(date, this@SleepConsistencyViewModel) }
        val resolveCoroutine = when {
            Config.FeatureFlags.demoMode -> {
                state.loadingState.set(true)
                load
            }

            isNetworkAvailable().not() -> {
                finishRefresh.invoke()
                when (result) {
                    is EmptyState -> {
                        trackEvent("Network", "Error", "No internet", null)
                        val message = DialogConfigs.noInternet
                        message.iconRes = R.drawable.ic_error_message_no_internet
                        // postValue hands the event over to the main thread, unlike the setValue
                        // used for the share event below.
                        eventLiveData.postValue(InlineErrorEvent(message, retry))
                        return
                    }
                    is IdleState -> {
                        eventLiveData.setValue(ShareContent(stringResolver.getString(R.string.error_pro_benefit_winback_later)))
                        return
                    }
                    is MessageState -> {
                        showErrorDialog(negativeButtonRes = 0, cancelable = true, screenName = SCREEN_NAME)
                        return
                    }
                    else -> return
                }
            }

            else -> {
                state.loadingState.set(true)
                load
            }
        }
        viewModelScope.launch(block = resolveCoroutine)
    }

    override fun refresh() {}

    override fun attachListener(item: SingleLineUiItem) {}

    override fun setCallback(callback: HeaderUiItem?) {
        callback?.let {
            // A null expansion flag counts as collapsed. For example, an expanded header titled
            // drawer_header_cyroren_use is recorded as "Collapse - Inspire Use", and any other
            // title as "Collapse - Sleep consistency".
            val isExpanded = it.isExpanded.get() ?: false
            val action = if (isExpanded) "Collapse" else "Expand"
            val section = if (it.title == R.string.drawer_header_cyroren_use) "Inspire Use" else "Sleep consistency"
            trackEvent("Interaction", "Section Press", action + " - " + section, null)
        }
    }

    companion object {
        private const val SCREEN_NAME = "sleep_consistency_details"
    }
}
