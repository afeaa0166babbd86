/*
 * Assembles the domain sleep session from the stored session and its related records. Date and
 * timestamp strings are parsed into java.time values, and duration strings go through
 * DateTimeUtils. Amplitudes are rebuilt from their three stored fields, and the survey's reason
 * bitmask is expanded into a list of issues. A malformed date or timestamp makes the parse calls
 * throw DateTimeParseException.
 */
package app.sleep.mapper

import app.amplitude.AmplitudeEntity
import app.amplitude.SleepIssue
import app.amplitude.SleepSurveyEntity
import app.amplitude.SleepTherapyEntity
import base.Mapper
import app.util.DateTimeUtils
import com.galrario.domain.entities.sleep.SleepSessionEntity
import java.time.LocalDate
import java.time.OffsetDateTime

class SleepRecordToEntityMapper : Mapper<SleepRecordHolder, SleepSessionEntity>() {
    override fun map(from: SleepRecordHolder): SleepSessionEntity {
        val sleepSession = from.sleepSessionRecord
        val displayDate = LocalDate.parse(sleepSession.displayDate)
        val timeSlept = DateTimeUtils.parseSleepTime(sleepSession.timeSlept)
        val sleepGoal = DateTimeUtils.parseSleepTime(sleepSession.sleepGoal)
        val initialAmplitude = AmplitudeEntity(sleepSession.initialAmplitude, sleepSession.initialAmplitudeLevel, sleepSession.initialAmplitudeLampLevel)
        // Each null final field falls back to its initial counterpart on its own, so the final
        // amplitude is never null here and may mix stored and initial values.
        val finalAmplitude = AmplitudeEntity(
            sleepSession.finalAmplitude ?: sleepSession.initialAmplitude,
            sleepSession.finalAmplitudeLevel ?: sleepSession.initialAmplitudeLevel,
            sleepSession.finalAmplitudeLampLevel ?: sleepSession.initialAmplitudeLampLevel
        )
        val startDelay = DateTimeUtils.parseSleepTime(sleepSession.startDelay)
        val pauseTimer = DateTimeUtils.parseSleepTime(sleepSession.pauseTimer)
        val therapies = from.listSleepTherapyRecord.map {
            // toLocalDateTime keeps the wall-clock time written in the string and drops its
            // offset, without converting to the device zone.
            SleepTherapyEntity(start = OffsetDateTime.parse(it.start).toLocalDateTime(), end = OffsetDateTime.parse(it.end).toLocalDateTime())
        }
        val pauses = from.listSleepPauseRecord.map {
            OffsetDateTime.parse(it.pausedAt).toLocalDateTime()
        }
        // An issue is kept when its flag shares any set bit with the mask, in enum declaration
        // order; a null mask gives an empty list.
        val survey = from.sleepSurveyRecord?.let {
            // each issue is a bit flag in the stored bitmask
            val reasons = it.reason?.let { bitmask ->
                SleepIssue.values().filter { issue -> (issue.flag and bitmask) > 0 }.toList()
            } ?: emptyList()
            SleepSurveyEntity(
                localId = it.localId,
                surveyId = it.remoteId,
                feeling = it.feeling,
                reasons = reasons
            )
        }

        return SleepSessionEntity(
            displayDate = displayDate,
            timeSlept = timeSlept,
            goalAccomplishment = sleepSession.goalAccomplishment,
            sleepGoal = sleepGoal,
            initialAmplitude = initialAmplitude,
            finalAmplitude = finalAmplitude,
            startDelay = startDelay,
            pauseTimer = pauseTimer,
            therapy = therapies,
            pauses = pauses,
            survey = survey
        )
    }
}
