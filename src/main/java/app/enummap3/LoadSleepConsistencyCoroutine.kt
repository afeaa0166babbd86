/*
 * Loads a sleep consistency summary for the seven days ending on the given date and copies it into
 * the view model's observable state. On success it sets the badge and picks a description string
 * from the badge's score level. It also refills the chart lists in place. On failure it posts an
 * inline network-error event whose retry reloads the same date. Both branches clear the loading
 * flag.
 */
package app.enummap3

import app.list.InlineErrorEvent
import app.di.switching.GetCyrorenSleepConsistencyParams
import app.rating.ScoreLevel
import app.ui.DialogConfigs
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.R
import com.galrario.features.sleep.cyroren.sleepConsistency.SleepConsistencyViewModel
import java.time.LocalDate

suspend fun loadSleepConsistency(
    date: LocalDate,
    viewModel: SleepConsistencyViewModel
) {
    // Subtracting six days gives a range of seven days, counting both ends.
    val lastSelectedDay = date.minusDays(6)
    // LocalDate.toString gives ISO-8601 text in yyyy-MM-dd form, so both ends reach the request as
    // date strings.
    val params: GetCyrorenSleepConsistencyParams =
        GetCyrorenSleepConsistencyParams(lastSelectedDay.toString(), date.toString())

    when (val result = viewModel.getSleepConsistencyDetailsAction.getSleepConsistency(params)) {
        is Ok -> {
            // The success value is treated as a SleepConsistencyUiState, and its observable fields
            // are copied into the view model's own state below.
            val uiState = result.value as SleepConsistencyUiState
            viewModel.state.isToolbarTitleVisible.set(true)
            viewModel.state.badgeViewUiItem.set(uiState.badgeViewUiItem.get())
            viewModel.state.descriptionText.set(
                when (viewModel.state.badgeViewUiItem.get()?.findBadgeType()) {
                    ScoreLevel.Great -> R.string.message_high_consistency
                    ScoreLevel.Good -> R.string.message_mid_consistency
                    ScoreLevel.PayAttention -> R.string.message_low_consistency
                    else -> {
                        R.string.select_an_option
                    }
                }
            )
            viewModel.state.sleepDetailsBarUiItem.set(uiState.sleepDetailsBarUiItem.get())
            // Replaces the existing chart items with all items from the result.
            viewModel.state.sleepConsistencyGraphicUiItem.get()?.items?.let { items ->
                val newItems = uiState.sleepConsistencyGraphicUiItem.get()!!.items.toList()
                // The result's items are copied with toList before the clear. The existing list
                // instance is kept, so listeners bound to it see the change. If the current chart
                // or its items is null, nothing is copied.
                items.clear()
                items.addAll(newItems)
            }
            viewModel.state.inspireUseChartVisibility.set(uiState.inspireUseChartVisibility.get())
            // The inspire-use chart items are replaced only when the result marks it visible.
            if (uiState.inspireUseChartVisibility.get()) {
                viewModel.state.inspireUseGraphicUiItem.get()?.items?.let { items ->
                    val newItems = uiState.inspireUseGraphicUiItem.get()!!.items.toList()
                    items.clear()
                    items.addAll(newItems)
                }
            }
            // The loading flag is cleared only after every field has been updated.
            viewModel.state.loadingState.set(false)
        }
        is Err -> {
            val error = result.error
            // postValue delivers the event on the main thread, so it can be called from whichever
            // dispatcher runs this coroutine.
            viewModel.eventLiveData.postValue(
                InlineErrorEvent(
                    inlineError = DialogConfigs.networkError,
                    onRetry = SleepDateSelectAction(viewModel, date)
                )
            )
            viewModel.state.loadingState.set(false)
            // Hides the toolbar title again after a failure, undoing the success branch's setting.
            viewModel.state.isToolbarTitleVisible.set(false)
        }
    }
}
