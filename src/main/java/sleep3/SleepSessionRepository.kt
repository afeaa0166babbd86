/*
 * Keeps sleep sessions, pauses, therapies and surveys in local DAOs, and downloads sessions from
 * the remote service. syncSleepData picks a start day from the stored sessions. fetchSleepSessions
 * requests the range and hands the responses to saveSessions, which writes each record on a
 * background IO scope. Reads go the other way: getSessionsBetween joins each session with its
 * date's pauses, therapies and survey, then maps the result to entities.
 */
package sleep3

import app.amplitude.SleepIssue
import app.amplitude.SleepSurveyEntity
import app.clinicaltrial.ClinicalTrialRepository
import app.network.errors.HttpError
import app.network.errors.ProfileSectionTwo
import app.remote.InspireRemoteSource
import app.sleep.SleepSession
import app.sleep.SleepState
import app.sleep.SleepSurvey
import app.sleep.mapper.SleepRecordHolder
import app.sleep.mapper.SleepRecordToEntityMapper
import app.sleep.mapper.SleepSessionMapper
import app.sleep4.SleepPauseDao
import app.sleep4.SleepSessionDao
import app.sleep4.SleepSurveyDao
import app.sleep4.SleepTherapyDao
import app.util.DateTimeUtils
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.sleep.SleepSessionResponse
import com.galrario.domain.entities.sleep.SleepSessionEntity
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Handles the interaction with the different types of sleep related data
 * including download of this data and management of local databases
 */

class SleepSessionRepository(
    /**
     * Map network responses to non remote and non persistent session
     */
    private val sleepSessionResponseToRecordMapper: SleepSessionMapper,
    val serviceOperator: InspireRemoteSource,
    val sleepSessionDao: SleepSessionDao,
    val sleepTherapyDao: SleepTherapyDao,
    val sleepPauseDao: SleepPauseDao,
    val sleepSurveyDao: SleepSurveyDao,
    val sleepSessionRecordToEntityMapper: SleepRecordToEntityMapper,
    val sleepRemoteSource: SleepAndUtilizationTasks,
) {
    /**
     * SupervisorJob keeps one failed save from cancelling the other save coroutines, and all
     * writes run on the IO dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Parses the display date of the session that getEarliestSession returns, and falls back to
     * today when none is stored.
     */
    fun getLatestSleepDate(): LocalDate =
        sleepSessionDao.getEarliestSession()?.displayDate?.let { LocalDate.parse(it) } ?: LocalDate.now()

    /**
     * Both bounds reach the DAO as ISO date strings. Each returned session then costs three more
     * lookups in toSessionRecord before mapping.
     */
    fun getSessionsBetween(
        from: LocalDate,
        to: LocalDate,
    ): List<SleepSessionEntity> =
        sleepSessionDao.getSessionsBetween(
            DateTimeUtils.toIsoDateString(from),
            DateTimeUtils.toIsoDateString(to),
        )
            .map { toSessionRecord(it) }
            .let { sleepSessionRecordToEntityMapper.mapList(it) }

    fun getSurveyForDate(date: LocalDate): SleepSurveyEntity? {
        return sleepSurveyDao.findBySleepDate(DateTimeUtils.toIsoDateString(date))?.let { survey ->
            SleepSurveyEntity(
                localId = survey.localId,
                surveyId = survey.remoteId,
                feeling = survey.feeling,
                reasons = if (survey.feeling == SleepState.Tired) {
                    // Reasons are kept only for a Tired feeling and are read as a bit set. With
                    // flags 1, 2 and 4, a stored 5 yields the issues flagged 1 and 4. A null value
                    // yields an empty list.
                    survey.reason?.let { reasonFlags ->
                        SleepIssue.values().filter { (it.flag and reasonFlags) > 0 }
                    } ?: listOf()
                } else {
                    listOf()
                },
            )
        }
    }

    /**
     * Pairs every stored sleep date with its survey and drops the dates whose lookup returns null.
     */
    fun getSurveys(): List<Pair<LocalDate, SleepSurveyEntity?>> =
        sleepSurveyDao.getSleepDates().map(LocalDate::parse)
            .map { day ->
                day to getSurveyForDate(day)
            }.filter { it.second != null }

    /**
     * Deletes every stored sleep session with its therapies and pauses; surveys are kept.
     */
    fun clear() {
        sleepSessionDao.deleteAll()
        sleepTherapyDao.deleteAll()
        sleepPauseDao.deleteAll()
    }

    /**
     * Pauses, therapies and the survey are all looked up by the session's displayDate string.
     */
    fun toSessionRecord(it: SleepSession): SleepRecordHolder = SleepRecordHolder(
        sleepSessionRecord = it,
        listSleepPauseRecord = sleepPauseDao.getPausesByDate(it.displayDate),
        listSleepTherapyRecord = sleepTherapyDao.getTherapiesByDate(it.displayDate),
        sleepSurveyRecord = sleepSurveyDao.findBySleepDate(it.displayDate),
    )

    fun saveSurvey(
        date: LocalDate,
        sleepSurveyEntity: SleepSurveyEntity,
    ) {
        // Reasons are packed by summing their flags for the bit test in getSurveyForDate. An empty
        // list stores null, which reads back as no reasons, and a null feeling is stored as
        // Unknown.
        sleepSurveyDao.insertSurvey(
            SleepSurvey(
                localId = sleepSurveyEntity.localId,
                remoteId = sleepSurveyEntity.surveyId,
                sleepDate = date.toString(),
                feeling = sleepSurveyEntity.feeling ?: SleepState.Unknown,
                reason = if (sleepSurveyEntity.reasons.isEmpty()) null else
                    sleepSurveyEntity.reasons.sumOf { (it as SleepIssue).flag },
            ),
        )
    }

    fun syncSleepData(): Result<Boolean, Exception> {
        return when {
            // With no stored session, everything is fetched from a fixed early start through
            // tomorrow.
            sleepSessionDao.countSessions() == 0 -> {
                LocalDateTime.of(2000, 1, 1, 0, 0)
                    .fetchSleepSessions(LocalDateTime.now().plusDays(1))
            }

            else -> {
                // Otherwise fetching restarts at midnight of the day before the latest stored
                // display date, so that day is fetched again. The !! throws if getLatestSession
                // returns null.
                LocalDate.parse(sleepSessionDao.getLatestSession()!!.displayDate)
                    .minusDays(1)
                    .atStartOfDay()
                    .fetchSleepSessions(LocalDateTime.now().plusDays(1))
            }
        }
    }

    private fun LocalDateTime.fetchSleepSessions(endDate: LocalDateTime): Result<Boolean, Exception> {
        // ISO_DATE drops the time of day, so the request covers whole days.
        val start = this.format(DateTimeFormatter.ISO_DATE)
        val end = endDate.format(DateTimeFormatter.ISO_DATE)
        val result: Result<List<SleepSessionResponse>, Exception> = when {
            // Without a connection, no request is made.
            serviceOperator.deviceSettingsManager.hasInternetConnection(true).not() -> Err(ProfileSectionTwo())
            else -> try {
                // execute() blocks the calling thread. A null body counts as an empty list, and a
                // failed response becomes HttpError with its code and error text. Exceptions are
                // logged and returned as Err.
                serviceOperator.inspireService.getSleepSessions(start, end).execute().run {
                    if (isSuccessful) {
                        Ok(body() ?: listOf())
                    } else {
                        Err(HttpError(code(), errorBody()?.string() ?: ""))
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
                Err(e)
            }
        }
        return when (result) {
            is Ok -> {
                Timber.d("Starting to save sleep data")
                // Drops any response whose display date, read without its zone, equals the start
                // exactly, such as one at the start's midnight.
                val myData = result.value.filter { ZonedDateTime.parse(it.displayDate).toLocalDateTime() != this }
                saveSessions(myData)
                Timber.d("Successfully updated sleep data $this-$endDate")
                // Ok(true) means only that the writes were scheduled, not that they finished.
                Ok(true)
            }

            is Err -> result

            else -> Err(RuntimeException("Unexpected error while downloading sleep data"))
        }
    }


    /**
     * Saves all sleep sessions.  This is action quick and will return
     * right away, after scheduling the actual writes
     */
    fun saveSessions(list: List<SleepSessionResponse>) {
        sleepSessionResponseToRecordMapper.mapList(list).forEach {
            // Each record gets its own coroutine, so records are written concurrently in no fixed
            // order.
            scope.launch { saveSessionRecord(it) }
        }
    }

    /**
     * Stores one downloaded session with its pauses and therapies, replacing those already stored
     * for its date, and its survey when it has one.
     */
    private suspend fun saveSessionRecord(record: SleepRecordHolder) {
        val date = record.sleepSessionRecord.displayDate
        sleepSessionDao.insertSession(record.sleepSessionRecord)
        // Deleting the date's pauses and therapies before inserting makes a re-download replace
        // them instead of adding to them.
        sleepPauseDao.deletePausesByDate(date)
        sleepPauseDao.insertPauses(record.listSleepPauseRecord)
        sleepTherapyDao.deleteTherapyByDate(date)
        sleepTherapyDao.insertTherapies(record.listSleepTherapyRecord)
        // Without a downloaded survey, the stored one for that date is left unchanged.
        record.sleepSurveyRecord?.let { sleepSurveyDao.saveSurvey(it) }
    }


}
