/*
 * Reduces a domain sleep session to the per-day summary that SleepDayUiMapper renders. Goal
 * accomplishment becomes percentages, and durations become decimal-hour strings.
 */
package app.sleep.mapper

import app.amplitude.SleepDateEntity
import app.sleep.SleepState
import base.Mapper
import app.util.DateTimeUtils
import com.galrario.domain.entities.sleep.SleepSessionEntity
import kotlin.math.roundToInt

class SleepSessionRecordMapper : Mapper<SleepSessionEntity, SleepDateEntity>() {
    override fun map(from: SleepSessionEntity): SleepDateEntity = with(from) {
        // An accomplishment of 0.874 becomes 87.
        val sleepGoalAchieved = (goalAccomplishment * 100).roundToInt()
        val displayProgress = when {
            therapy.isEmpty() -> 0
            // With therapy but 0 percent the score is raised to 1. This keeps it distinct from 0,
            // which means no therapy and matches isNoSleepData.
            sleepGoalAchieved == 0 -> 1
            else -> sleepGoalAchieved
        }

        SleepDateEntity(
            displayDate.toString(),
            displayProgress,
            sleepGoalAchieved,
            displayDate,
            isFocused = false
        ).apply {
            localTime = this@with.timeSlept
            sleepLabel = DateTimeUtils.toDecimalHours(this@with.timeSlept)
            sleepDescription = DateTimeUtils.toDecimalHours(sleepGoal)
            // A session without a survey gets Unknown.
            sleepState = this@with.survey?.feeling ?: SleepState.Unknown
            primaryAmplitude = this@with.initialAmplitude
            secondaryAmplitude = this@with.finalAmplitude
            isNoSleepData = therapy.isEmpty()
        }
    }
}
