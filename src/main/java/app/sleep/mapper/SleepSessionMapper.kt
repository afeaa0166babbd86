/*
 * Converts one SleepSessionResponse into a SleepRecordHolder holding the session, its pauses, its
 * therapies and an optional survey. Each pause, therapy and survey gets a new random UUID and the
 * response's display date, so mapping the same response twice yields different ids that cannot
 * match records across mappings.
 */
package app.sleep.mapper

import base.Mapper
import app.sleep.SleepPause
import app.sleep.SleepSession
import app.sleep.SleepSurvey
import app.sleep.SleepTherapy
import com.galrario.data.remote.models.sleep.SleepSessionResponse
import java.util.UUID

class SleepSessionMapper() : Mapper<SleepSessionResponse, SleepRecordHolder>() {
  override fun map(response: SleepSessionResponse): SleepRecordHolder {
    val date: (String) = response.displayDate()
    val timeSlept: (String) = response.timeSlept
    val goalAccomplished: (Float) = response.goalAccomplishment
    val goal: (String) = response.sleepGoal
    val initialAmplitude: (Float) = response.initialAmplitude
    val initialAmplitudeLevel: (Int) = response.initialAmplitudeLevel
    val initialAmplitudeLampLevel: (Int) = response.initialAmplitudeLampLevel
    // Missing final values fall back to the initial ones; for example, initial level 3 with no
    // final level gives final level 3.
    val finalAmplitude: (Float) = response.finalAmplitude ?: response.initialAmplitude
    val finalAmplitudeLevel: (Int) = response.finalAmplitudeLevel ?: response.initialAmplitudeLevel
    val finalAmplitudeLampLevel: (Int) = response.finalAmplitudeLampLevel ?: response.initialAmplitudeLampLevel
    val startDelay: (String) = response.startDelay
    val pauseTimer: (String) = response.pauseTimer
    // rampUpDuration alone stays nullable and is passed through as is.
    val rampUpDuration: (String?) = response.rampUpDuration
    val sleepSession = SleepSession(date,
                          timeSlept,
                          goalAccomplished,
                          goal,
                          initialAmplitude,
                          initialAmplitudeLevel,
                          initialAmplitudeLampLevel,
                          finalAmplitude,
                          finalAmplitudeLevel,
                          finalAmplitudeLampLevel,
                          startDelay,
                          pauseTimer,
                          rampUpDuration)

    // The mapped pauses and therapies keep the order of the response's lists.
    val sleepPauses = response.pauses.map { pause -> SleepPause(UUID.randomUUID().toString(), response.displayDate(), pause) }
    
    val sleepTherapies = response.therapies.map { therapy -> SleepTherapy(UUID.randomUUID().toString(), response.displayDate(), therapy.start, therapy.end) }

    // A null survey in the response maps to a null survey. A null reason becomes 0, and the server
    // id is kept next to the new UUID.
    val survey: SleepSurvey? = response.sleepSurvey?.let { sleepSurvey ->
      val newRandomUuid3: (String) = UUID.randomUUID().toString()
      val id: (String) = sleepSurvey.id
      val date4: (String) = response.displayDate()
      val feeling = sleepSurvey.feeling
      val reason: Int = sleepSurvey.reason ?: 0
      SleepSurvey(newRandomUuid3,
                        id,
                        date4,
                        feeling,
                        reason)
    }
    val sleepSurvey = survey
    return SleepRecordHolder(sleepSession, sleepPauses, sleepTherapies, sleepSurvey)
  }
}
