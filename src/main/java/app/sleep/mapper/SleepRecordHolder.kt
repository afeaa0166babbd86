/*
 * Groups one stored sleep session with its pause, therapy and optional survey records so they can
 * be mapped together into one entity.
 */
package app.sleep.mapper

import app.sleep.SleepPause
import app.sleep.SleepSession
import app.sleep.SleepSurvey
import app.sleep.SleepTherapy

data class SleepRecordHolder(
    val sleepSessionRecord: SleepSession,
    val listSleepPauseRecord: List<SleepPause>,
    val listSleepTherapyRecord: List<SleepTherapy>,
    val sleepSurveyRecord: SleepSurvey?
)
