/*
 * Builds a CyrorenSleepDateUiItem for one calendar day from a SleepDateUiItem, the device and
 * Inspire date ranges, the user record and the day's sleep summaries. It first finds the summary
 * whose normalized date equals the day and copies it into observable fields, which also yields the
 * Inspire sleep time. Next it sets the sync and no-data flags from the ranges and tracker type,
 * and picks colors, icons and mood from the item's score and survey. Finally it chooses the
 * display value and score rating based on which source is active. The order matters: wearMinutes
 * can be overwritten before the rating reads it.
 */
package sleep

import androidx.databinding.ObservableBoolean
import app.chart.FeatureFlags
import app.model.UserRecord
import app.rating.BadgeUiItem
import app.sleep.SleepState
import app.sleep.cyroren.CyrorenSleepDateUiItem
import app.sleep.cyroren.CyrorenSleepSummaryUiItem
import app.util.DateTimeUtils
import com.galrario.R
import com.galrario.data.remote.models.sleep.CyrorenSleepSummaryResponse
import com.galrario.data.remote.models.sleep.SleepSurveyResponse
import com.galrario.data.remote.models.user.HealthTrackerType
import java.time.LocalDate
import java.time.LocalTime
import timber.log.Timber

/**
 * Extension function to map a SleepDateUiItem to a CyrorenSleepDateUiItem.
 */
fun SleepDateUiItem.mapSleepDate(
    mainDeviceStartDate: LocalDate?,
    mainDeviceEndDate: LocalDate?,
    inspireStartDate: LocalDate?,
    inspireEndDate: LocalDate?,
    userRecord: UserRecord?,
    sleepSummaries: List<CyrorenSleepSummaryResponse>?
): CyrorenSleepDateUiItem {
    // Set only inside the summaries block, so it stays null when sleepSummaries is null, and
    // isInspireNoData then becomes true.
    var welveTorTime: LocalTime? = null
    val original = this  // “this” is the SleepDateUiItem
    val wrapperSleepSummaryItem = CyrorenSleepDateUiItem(original.id, original.date, original.sleepDateViewType).apply {
        // id must be an ISO date string such as 2024-03-05, or parse throws.
        endDate = LocalDate.parse(id)
        bedtime = original.sleepTime
    }

    // Null when the list is null or when no summary's normalized displayDate string equals
    // endDate.toString().
    val summaryItem = sleepSummaries?.let { summaries ->
        val findSummary = summaries.find {
                DateTimeUtils.normalizeToIsoDate(it.displayDate) == wrapperSleepSummaryItem.endDate.toString()
        }
        findSummary
            ?.let {
                CyrorenSleepSummaryUiItem().apply {
                    displayDate.set(it.displayDate)
                    timeSlept.set(it.timeSlept)
                    goalAccomplishment.set(it.goalAccomplishment)
                    sleepGoal.set(it.sleepGoal)
                    greatSleepRange.set(it.greatSleepRange)
                    sleepSummary.set(it.sleepSummary)
                    sleepQuality.set(it.sleepQuality)
                    sleepSurveyResponse.set(it.sleepSurvey)
                }
        }.also { item ->
            wrapperSleepSummaryItem.summary.set(item)
            // A time comes out only when the integration is not InspireRemote2580 and both Inspire
            // dates exist. With no summary and an endDate after the Inspire start or before its
            // end, the time is midnight; with a summary, it is the summary's timeSlept. Example:
            // endDate inside the range and no summary gives 0:00, which is non-null, so the day is
            // not treated as Inspire no-data.
            welveTorTime = when {
                userRecord?.enabledIntegrations != HealthTrackerType.InspireRemote2580 &&
                        inspireStartDate != null &&
                        inspireEndDate != null -> when {
                    item == null && (wrapperSleepSummaryItem.endDate.isAfter(inspireStartDate) ||
                            wrapperSleepSummaryItem.endDate.isBefore(inspireEndDate)) -> LocalTime.of(0, 0, 0)
                    item != null -> item.timeSlept.get()
                    else -> null
                }
                else -> null
            }
        }
    }
    // A null user or null integration counts as None, so the noData switch below falls to its else
    // branch and reports true.
    val trackerType = userRecord?.enabledIntegrations
        ?: HealthTrackerType.None
    val bedtime = wrapperSleepSummaryItem.bedtime
    // Directly update the wrapper fields
    wrapperSleepSummaryItem.apply {
        this.trackerType = trackerType
        this.mainDeviceStartDate = mainDeviceStartDate
        this.inspireStartDate = inspireStartDate
        this.inspireEndDate = inspireEndDate
        // When all four range dates are null, hasDeviceSync, loaded and noData keep the values the
        // constructor gave them.
        if (mainDeviceStartDate != null ||
            mainDeviceEndDate != null ||
            inspireStartDate != null ||
            inspireEndDate != null
        ) {
            // With a null start or end date, isBefore or isAfter would throw, so a null device
            // date counts as no device data and a non-null Inspire time needs both Inspire
            // dates.
            val isDeviceNoData =
                    bedtime == null || mainDeviceStartDate == null || mainDeviceEndDate == null ||
                            endDate.isBefore(mainDeviceStartDate) || endDate.isAfter(mainDeviceEndDate)
            val isInspireNoData =
                    welveTorTime == null || endDate.isBefore(inspireStartDate) || endDate.isAfter(inspireEndDate)

            hasDeviceSync = !isDeviceNoData
            loaded = !isInspireNoData

            // Example: for Both, a day inside the device range but outside the Inspire range gives
            // false && true, so noData is false.
            noData = when (trackerType) {
                HealthTrackerType.CyrorenMat -> isInspireNoData
                HealthTrackerType.InspireRemote2580 -> isDeviceNoData
                HealthTrackerType.Both -> isDeviceNoData && isInspireNoData
                else -> true
            }
        }
    }
    // From here on, unqualified names such as isExpanded, sleepScore and summaryText are read from
    // the source SleepDateUiItem. wearMinutes and inspireProgress take its sleepScore, while the
    // wrapper's sleepScore takes averageHours.
    wrapperSleepSummaryItem.expanded = ObservableBoolean(isExpanded)
    wrapperSleepSummaryItem.userRecord.set(userRecord)
    wrapperSleepSummaryItem.isSelected = false
    wrapperSleepSummaryItem.visible = true
    wrapperSleepSummaryItem.wearMinutes = sleepScore
    // The calendar's bars: the remote night's score and the mat night's share of its goal, in percent.
    wrapperSleepSummaryItem.inspireProgress = sleepScore
    wrapperSleepSummaryItem.cyrorenProgress = wrapperSleepSummaryItem.computeScorePercent()
    wrapperSleepSummaryItem.title = summaryText
    wrapperSleepSummaryItem.sleepScore = averageHours
    wrapperSleepSummaryItem.bedtime = sleepTime
    wrapperSleepSummaryItem.subtitle = detailText
    wrapperSleepSummaryItem.manualSleepHours = progress
    // Only Regular sets isMainDevice; any other type is logged, and isMainDevice is left unset
    // here.
    when (sleepDateViewType) {
        ScheduleType.Regular -> wrapperSleepSummaryItem.isMainDevice = true
        else -> {
            Timber.d("MONTHLY SLEEP DATE VIEW TYPE IS NOT SUPPORTED BECAUSE IT IS IMPLEMENTED IN SleepSessionEntityWrapperToUiItemMapper")
        }
    }
    // A day whose parsed id is after today gets the _2 day color.
    wrapperSleepSummaryItem.dayIndex = if (LocalDate.parse(wrapperSleepSummaryItem.id).isAfter(LocalDate.now())) R.color.sleep_date_mapper_day_index_2 else R.color.sleep_date_mapper_day_index
    // Buckets: 0 is transparent, up to 33 (negatives included) is _2, 34 to 66 is _3, and above 66
    // is the base color. Example: 50 gives sleep_date_mapper_3. This value can be replaced or
    // copied into textColor further down.
    wrapperSleepSummaryItem.backgroundColor = when {
        sleepScore == 0      -> android.R.color.transparent
        sleepScore <= 33     -> R.color.sleep_date_mapper_2
        sleepScore <= 66     -> R.color.sleep_date_mapper_3
        else                 -> R.color.sleep_date_mapper
    }
    wrapperSleepSummaryItem.sleepDataSource = tipContent
    wrapperSleepSummaryItem.secondarySleepSource = secondaryTip
    // These thresholds start at 1, not 0. Example: a score of 1 gets ic_sleep_date_mapper_3 here,
    // yet the _2 background above.
    wrapperSleepSummaryItem.sourceRank = when{
        sleepScore <= 1    -> R.drawable.ic_sleep_date_mapper_3
        sleepScore <= 33   -> R.drawable.ic_sleep_date_mapper_4
        sleepScore <= 66   -> R.drawable.ic_sleep_date_mapper
        else               -> R.drawable.ic_sleep_date_mapper_2
    }

    val feelingFromSummary = summaryItem?.sleepSurveyResponse?.get()?.feeling
    // The item's own mood wins unless it is Unknown. Next comes the survey feeling from the
    // matched summary, and then Unknown.
    val finalMoodType = when {
        this.moodType != null && this.moodType != SleepState.Unknown -> this.moodType
        feelingFromSummary != null && feelingFromSummary != SleepState.Unknown -> feelingFromSummary
        else -> SleepState.Unknown
    }

    // The three icon sets map the same mood. Unknown and any other state give 0, which is not a
    // valid drawable id.
    wrapperSleepSummaryItem.stateInfo.set(when (finalMoodType) {
        SleepState.Ok    -> R.drawable.ic_sleep_date_mapper_okay_2
        SleepState.WellRested   -> R.drawable.ic_sleep_date_mapper_great_2
        SleepState.Tired   -> R.drawable.ic_sleep_date_mapper_awful_2
        else               -> 0
    })


    wrapperSleepSummaryItem.iconRes.set(when (finalMoodType) {
        SleepState.Ok    -> R.drawable.ic_sleep_date_mapper_okay
        SleepState.Tired   -> R.drawable.ic_sleep_date_mapper_awful
        SleepState.WellRested -> R.drawable.ic_sleep_date_mapper_great
        else               -> 0
    })

    wrapperSleepSummaryItem.statusIconRes.set(when (finalMoodType) {
        SleepState.Ok        -> R.drawable.ic_load_history_range_coroutine_color_res_ids_5
        SleepState.Tired       -> R.drawable.ic_load_history_range_coroutine_color_res_ids
        SleepState.WellRested       -> R.drawable.ic_load_history_range_coroutine_color_res_ids_6
        else                   -> 0
    })

    wrapperSleepSummaryItem.status = finalMoodType

    // Takes the source item's dayIndex, not the color resource just stored in the wrapper's
    // dayIndex.
    wrapperSleepSummaryItem.scoreLevel = this.dayIndex
    wrapperSleepSummaryItem.sessions = this.sectionList
    // Determine the selection and loading state based on whether this item falls after the current date.
    val isAfterToday = wrapperSleepSummaryItem.endDate.isAfter(LocalDate.now())
    // Future days are marked loading and selected, which overrides the isSelected = false set
    // earlier.
    wrapperSleepSummaryItem.isLoading = isAfterToday
    wrapperSleepSummaryItem.isSelected = isAfterToday
    // Only checks that a list was passed; an empty list still counts as having a summary.
    val hasSummary = (sleepSummaries != null)

    val isCyrorenActive =  wrapperSleepSummaryItem.isCyrorenActive()
    if (isCyrorenActive) {
        wrapperSleepSummaryItem.displayValue = wrapperSleepSummaryItem.computeScorePercent()
        wrapperSleepSummaryItem.hasNotes.set(false)
        wrapperSleepSummaryItem.textColor = R.color.sleep_date_mapper_text_color
        // Replaces the score-based background color chosen above.
        wrapperSleepSummaryItem.backgroundColor = R.color.sleep_date_mapper_text_color
        // When Cyroren is active, wearMinutes is overwritten with the computed percent, so the
        // rating below sees that value.
        wrapperSleepSummaryItem.wearMinutes = wrapperSleepSummaryItem.displayValue
    } else {
        // With Inspire active or no summary list, the raw wearMinutes are shown and the text color
        // copies the background. Otherwise the computed percent is shown and notes are enabled.
        if (wrapperSleepSummaryItem.isInspireActive() || !hasSummary) {
            wrapperSleepSummaryItem.hasNotes.set(false)
            wrapperSleepSummaryItem.displayValue = wrapperSleepSummaryItem.wearMinutes
            wrapperSleepSummaryItem.textColor = wrapperSleepSummaryItem.backgroundColor
        } else {
            wrapperSleepSummaryItem.displayValue = wrapperSleepSummaryItem.computeScorePercent()
            wrapperSleepSummaryItem.hasNotes.set(true)
        }
    }

    val isCyrorenActiveForRating = wrapperSleepSummaryItem.isCyrorenActive()
    // A rating from wearMinutes is used unless Cyroren is active or the item has a missing
    // source, a start time and zero wear minutes.
    if (!isCyrorenActiveForRating && (!wrapperSleepSummaryItem.hasMissingSource() || !wrapperSleepSummaryItem.hasStartTime() || wrapperSleepSummaryItem.wearMinutes != 0)) {
        // A missing source with zero wear minutes and a zero display value gets a fixed rating of
        // 1. Otherwise the rating comes from wearMinutes.
        if (wrapperSleepSummaryItem.hasMissingSource() && wrapperSleepSummaryItem.wearMinutes == 0 && wrapperSleepSummaryItem.displayValue == 0) {
            wrapperSleepSummaryItem.scoreRating.set(
                BadgeUiItem(value = 1)
            )
        } else {
            wrapperSleepSummaryItem.scoreRating.set(
                CyrorenSleepDateUiItem.ratingForScore(wrapperSleepSummaryItem.wearMinutes)
            )
        }
    } else if (FeatureFlags.demoMode) {
        // In demo mode the rating comes from displayValue rather than from the summary.
        wrapperSleepSummaryItem.scoreRating.set(
            CyrorenSleepDateUiItem.ratingForScore(wrapperSleepSummaryItem.displayValue)
        )
    } else {
        // Uses the summary's own color and text; with no matched summary, scoreRating is left
        // unchanged.
        summaryItem?.sleepSummary?.get()?.let { sleepSummary ->
            wrapperSleepSummaryItem.scoreRating.set(
                BadgeUiItem(
                    sleepSummary.color.value,
                    sleepSummary.text
                )
            )
        }
    }

    return wrapperSleepSummaryItem
}
