/*
 * Converts one day's sleep summary into the calendar row item, copying score, dates and amplitudes
 * and deriving texts, colours and flags from them. It reads the display and real progress values
 * and the decimal-hour strings that SleepSessionRecordMapper produces, and resolves texts through
 * the string resolver.
 */
package app.sleep.mapper

import app.amplitude.SleepDateEntity
import base.Mapper
import app.sleep.SleepState
import app.ui.StringResolver
import java.time.LocalDate
import sleep.ScheduleType
import sleep.SleepDateUiItem
import timber.log.Timber

class SleepDayUiMapper(
    private val textResolver: StringResolver
) : Mapper<SleepDateEntity, SleepDateUiItem>() {
    override fun map(from: SleepDateEntity): SleepDateUiItem = with(from) {
        val date = SleepDateUiItem(
            id,
            localDate.dayOfMonth.toString(),
            sleepDateViewType,
            isNoSleepData
        ).apply {
            sleepScore = displayProgress
            goalMinutes = realProgress
            isExpanded = isFocused
            // True only when the date is today in local time, so every other date yields
            // false.
            isToday = localDate.isEqual(LocalDate.now())
            isEnabled = true
            nextDate = localDate
            sleepTime = this@with.localTime
            // An empty label gives 0F; a non-numeric one makes toFloat throw
            // NumberFormatException.
            averageHours = this@with.sleepLabel.takeIf { it.isNotEmpty() }?.toFloat() ?: 0F
            summaryText = textResolver.getFormattedStringArgs(
                R.string.sleep_different_daytime,
                if (averageHours == 0F) averageHours.toString() else this@with.sleepLabel
            )
            progress =
                (this@with.sleepDescription.takeIf { it.isNotEmpty() } ?: "6").toFloat()
            detailText = textResolver.getFormattedStringArgs(
                R.string.sleep_different_daytime, this@with.sleepDescription
            )
            // Only Regular rows set isVisible; other types keep their default and are only logged.
            when (sleepDateViewType) {
                ScheduleType.Regular -> isVisible = true
                else -> Timber.d("MONTHLY SLEEP DATE VIEW TYPE IS NOT SUPPORTED BECAUSE IT IS IMPLEMENTED IN SleepSessionEntityWrapperToUiItemMapper")
            }
            hasSurvey = sleepScore == 100
            rowIndex = if (localDate.isAfter(LocalDate.now())) R.color.row_future else R.color.row_current
            // Checked in order: 0 (no therapy) is transparent, 1 to 33 is bad, 34 to 66 is
            // really_bad and above 66 is good. The 1 that marks a zero-percent night with therapy
            // lands in bad.
            colorResId = when {
                displayProgress == 0 -> android.R.color.transparent
                displayProgress <= 33 -> R.color.bad
                displayProgress <= 66 -> R.color.really_bad
                else -> R.color.good
            }
            maxScore = when (this@with.sleepState) {
                SleepState.Unknown -> 0
                SleepState.Tired -> R.drawable.ic_sleep_awful
                SleepState.WellRested -> R.drawable.ic_sleep_amazing
                SleepState.Ok -> R.drawable.ic_sleep_okay
                else -> 0
            }
            isCompleted = !isNoSleepData
            tipContent = this@with.primaryAmplitude
            secondaryTip = this@with.secondaryAmplitude
            this.moodType = this@with.sleepState
        }
        date
    }
}
