/*
 * Drives the sleep history calendar over one SleepHistoryState, with a week tab and a month tab.
 * refreshData runs on every resume and onSwipe runs on gestures; both pick a target date and call
 * loadDateRange. loadDateRange works out the week or month bounds, brackets
 * loadHistoryRangeCoroutine with the loading flag and hands the loaded entries to a callback. The
 * week tab's callback is InspireDocumentationModelsLambda. The month tab's callback launches
 * loadSleepData to fill the utilization card. The loading flag also acts as a guard: refreshes and
 * swipes that arrive while it is set do nothing.
 */
package com.galrario.features.sleep.history

import app.sleep2.GetSleepStartDate
import app.sleep2.GetSleepUtilization
import app.sleep2.SleepDateResolver
import androidx.lifecycle.viewModelScope
import app.evaluation.ui.ChartMarker
import app.evaluation.ui.Indicator
import app.evaluation.ui.RangeUiItem
import com.github.michaelbull.result.fold
import com.galrario.features.base.BaseViewModel
import app.util.DateTimeUtils
import app.util.toIsoDateString
import app.sleep.cyroren.Direction
import java.time.LocalDate
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import app.navigation.StartActivityNavigation
import sleep3.GetAverageTherapyUtilizationTaskParams
import app.list.SuccessResult
import app.di.factory.SleepSummaryLoader
import app.sleep.history.Interval
import app.sleep.history.IntervalSource
import app.sleep.history.SleepHistoryState
import app.sleep.history.loadHistoryRangeCoroutine
import app.documentation.InspireDocumentationModelsLambda
import app.sleep.cyroren.CyrorenSleepDateUiItem
import com.galrario.data.remote.models.user.HealthTrackerType

class SleepHistoryViewModel(
    val getCyrorenDataAction: SleepSummaryLoader,
    val findFirstDayToSwipeToAction: GetSleepStartDate,
    val decideDefaultActiveSelectedDateAction: SleepDateResolver,
    val getAverageTherapyUtilizationAction: GetSleepUtilization,
) : BaseViewModel(), IntervalSource {

    val uiItem = SleepHistoryState()

    init {
        resultLiveData.value = SuccessResult(uiItem)
    }

    /** The calendar loads its range each time the screen comes back (also after a demo upload). */
    override fun onResume() = refreshData()

    fun refreshData() {
        // With no selected date yet, the range is built around today.
        val date = uiItem.selectedDate.get() ?: LocalDate.now()
        if (uiItem.isWeekTab()) {
            // The week callback fills the week entries and moves the selected date, as the
            // Today and Week buttons do.
            loadDateRange(date, true, InspireDocumentationModelsLambda(this, date, 17))
        } else {
            loadDateRange(date, false) {
                viewModelScope.launch { loadSleepData(date) }
            }
        }
    }

    /**
     * A failed utilization request leaves the card fields at their previous values.
     */
    suspend fun loadSleepData(date: LocalDate) {
        val dateIso = date.toIsoDateString()
        getAverageTherapyUtilizationAction.getSleepUtilization(GetAverageTherapyUtilizationTaskParams(dateIso)).fold(
            success = { sleepAveragesItem ->
                // The card binds utilizationTitle as hours, utilizationSubtitle as minutes,
                // utilizationColor as the range bar and utilizationIcon as the goal mark. The
                // utilization and goal come in decimal hours.
                with(uiItem.requests) {
                    (sleepAveragesItem.currentPeriodAverageUtilization * 60).roundToInt().let {
                        utilizationTitle.set(it / 60)
                        utilizationSubtitle.set(it % 60)
                    }
                    // The arrow position is the utilization capped at the goal, in tenths and
                    // truncated; with a goal of 9 and an average of 10.2 the arrow sits at 90, and
                    // an average of 6.46 gives 64.
                    utilizationColor.set(
                        RangeUiItem(
                            sleepAveragesItem.lastDaySleepGoal,
                            67,
                            100,
                            arrayListOf(
                                Indicator(
                                    ChartMarker.PrimaryArrow,
                                    (
                                            (sleepAveragesItem.currentPeriodAverageUtilization
                                                .takeIf { it <= sleepAveragesItem.lastDaySleepGoal }
                                                ?: sleepAveragesItem.lastDaySleepGoal) * 10
                                            ).toInt()
                                )
                            )
                        )
                    )
                    // The goal shows when the utilization reaches 67% of the sleep goal, compared
                    // in tenths; for a goal of 9 hours the threshold is (0.67 × 9 × 10).toInt() =
                    // 60, so 6.0 hours or more qualifies.
                    utilizationIcon.set(sleepAveragesItem.currentPeriodAverageUtilization * 10 >= (0.67f * sleepAveragesItem.lastDaySleepGoal * 10).toInt())
                }
            },
            failure = { uiItem.showEmpty.set(false) }
        )
    }

    /**
     * Null dates and future dates are ignored.
     */
    override fun onDateSelected(date: LocalDate?) {
        if (date != null && !date.isAfter(LocalDate.now())) {
            // On the week tab the second date is the current selection; on the month tab it is
            // derived from the tapped date.
            val selectedDate =
                (if (uiItem.isWeekTab()) uiItem.selectedDate.get() else DateTimeUtils.lastWeekSameDay(date))
            // The second date must also not be after today; only then is the tap logged and
            // navigation started.
            if (selectedDate != null && !selectedDate.isAfter(LocalDate.now())) {
                logEvent("Interaction", "Button Press", date.toString(), null)
                navigate(StartActivityNavigation(date, selectedDate))
            }
        }
    }

    fun loadDateRange(date: LocalDate, isWeek: Boolean, onLoaded: (List<CyrorenSleepDateUiItem>) -> Any?) {
        // A second load is dropped while one is running, so the loaded range cannot be overwritten
        // out of order.
        if (uiItem.loading.get() == true) {
            return
        }
        // Only month loads reset showEmpty before loading.
        if (!isWeek) {
            uiItem.showEmpty.set(false)
        }
        // A week ends on the given date, a month covers the whole calendar month
        val startDate = if (isWeek) date.minusDays(6) else date.withDayOfMonth(1)
        // For the 15th of a leap-year February, a month load covers the 1st to the 29th, and a
        // week load covers the 9th to the 15th, seven days inclusive.
        val endDate = if (isWeek) date else date.withDayOfMonth(date.month.length(date.isLeapYear))
        viewModelScope.launch {
            uiItem.loading.set(true)
            // The loaded entries reach the callback; the month tab also refreshes the averages
            // when the range is today's.
            loadHistoryRangeCoroutine(startDate, endDate, !isWeek, date) { onLoaded(it) }
            // The flag clears when the range load returns. The month callback starts loadSleepData
            // in its own coroutine, which can finish after this point.
            uiItem.loading.set(false)
        }
    }

    /**
     * An account counts as present once any shown entry is tracked by the mat, alone or with the
     * remote.
     */
    fun hasCyrorenAccount(): Boolean = uiItem.visibleEntries().any {
        it.trackerType == HealthTrackerType.CyrorenMat || it.trackerType == HealthTrackerType.Both
    }

    /**
     * Swipes are ignored during a load or when no date is selected.
     */
    override fun onSwipe(direction: Direction) {
        if (uiItem.loading.get() == true) {
            return
        }

        uiItem.selectedDate.get()?.also { selectedDate ->
            var dateToSwipeFor: LocalDate
            with(uiItem) {
                if (isWeekTab()) {
                    // On the week tab, RIGHT steps back one week and any other direction steps
                    // forward.
                    dateToSwipeFor = selectedDate.minusWeeks(1).takeIf { direction == Direction.RIGHT }
                        ?: selectedDate.plusWeeks(1)
                } else {
                    // On the month tab, UP steps forward one month and any other direction steps
                    // back.
                    dateToSwipeFor = selectedDate.plusMonths(1).takeIf { direction == Direction.UP }
                        ?: selectedDate.minusMonths(1)
                }

                // The target is rejected if it lies after today (week) or after the end of the
                // current month (month), or if its month is before the month of startDate.
                if (dateToSwipeFor.isAfter(if (isWeekTab()) LocalDate.now() else LocalDate.now().withDayOfMonth(LocalDate.now().lengthOfMonth())) ||
                    dateToSwipeFor.withDayOfMonth(1).isBefore(startDate.withDayOfMonth(1))
                ) {
                    return
                }
                // The month tab moves the selection to a date derived from the first day of the
                // target month. The week tab leaves the selection to its load callback.
                if (selectedHistoryTab.get() == Interval.Month) {
                    val currentLastDay = dateToSwipeFor.withDayOfMonth(1)
                    uiItem.selectedDate.set(DateTimeUtils.lastWeekSameDay(currentLastDay))
                }
            }
            // This shadows the direction parameter with the label used in the swipe event.
            val direction = when (direction) {
                Direction.LEFT -> "Left"
                Direction.RIGHT -> "Right"
                Direction.UP -> "Up"
                Direction.DOWN -> "Down"
            }
            logEvent("Interaction", "Swipe Gesture", direction, null)
            with(uiItem) {
                if (isWeekTab()) {
                    loadDateRange(dateToSwipeFor, true, InspireDocumentationModelsLambda(this@SleepHistoryViewModel, dateToSwipeFor, 17))
                } else {
                    loadDateRange(dateToSwipeFor, false) {
                        viewModelScope.launch { loadSleepData(dateToSwipeFor) }
                    }
                }
            }
        }
    }

}
