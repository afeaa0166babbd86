package sleep3

import app.sleep.mapper.SleepRecordHolder

/**
 * Stores one night's records, replacing any therapies, pauses and survey already saved for that
 * sleep date.
 */
class SyncTherapyDataLambda(
    private val repository: SleepSessionRepository, private val sleepRecordHolder: SleepRecordHolder
) {
    /**
     * Each delete must run before its insert, or the fresh rows would be wiped along with the
     * stale ones. The steps are not wrapped in a transaction, so a failure midway can leave a date
     * partly replaced.
     */
    suspend operator fun invoke() {
        // Insert sleep session as it is
        repository.sleepSessionDao.insertSession(sleepRecordHolder.sleepSessionRecord)
        // For the therapies delete any that are already stored for this sleep date
        repository.sleepTherapyDao.deleteTherapyByDate(sleepRecordHolder.sleepSessionRecord.displayDate)
        // And re-add the latest ones
        repository.sleepTherapyDao.insertTherapies(sleepRecordHolder.listSleepTherapyRecord)
        // For the pauses delete any that are already stored for this sleep date
        repository.sleepPauseDao.deletePausesByDate(sleepRecordHolder.sleepSessionRecord.displayDate)
        // And re-add the latest ones
        repository.sleepPauseDao.insertPauses(sleepRecordHolder.listSleepPauseRecord)
        // Same approach for surveys
        sleepRecordHolder.sleepSurveyRecord?.let { surveyRecord ->
            repository.sleepSurveyDao.deleteBySleepDate(sleepRecordHolder.sleepSessionRecord.displayDate)
            // With no survey record, any survey already stored for the date is kept.
            repository.sleepSurveyDao.saveSurvey(surveyRecord)
        }
    }
}
