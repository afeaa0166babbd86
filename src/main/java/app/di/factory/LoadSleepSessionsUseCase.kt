/*
 * Builds the list of sleep day UI items. Demo sessions are loaded from an asset JSON. Sessions
 * already stored in the repository for that date span are preferred; otherwise the demo ones are
 * mapped and saved. The shared Cyroren summary cache is seeded from a second asset when it is
 * empty and the user's integration differs. Each day is then mapped to UI, its alert resolved
 * through CyrorenUploadStateUseCase and stored on the item's tendency.
 */
package app.di.factory

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.sleep.SleepSessionResponse
import com.galrario.data.remote.models.sleep.CyrorenSleepSummaryResponse
import com.galrario.data.remote.models.user.HealthTrackerType
import app.inject.UserRepository
import app.ble.RemoteHelpers
import app.sleep.mapper.SleepDayUiMapper
import app.sleep.mapper.SleepSessionMapper
import app.sleep.mapper.SleepRecordToEntityMapper
import app.sleep.mapper.SleepSessionRecordMapper
import app.sleep.cyroren.AlertType
import app.storage.JsonFileStore
import app.di.switching.SleepSummaryCache
import sleep3.SleepSessionRepository
import sleep.mapSleepDate
import timber.log.Timber
import java.time.LocalDate

class LoadSleepSessionsUseCase(
    private val demoFileOperator: JsonFileStore,
    private val uiItemMapper: SleepDayUiMapper,
    private val sleepSessionResponseToRecordMapper: SleepSessionMapper,
    private val sleepSessionRecordToEntityMapper: SleepRecordToEntityMapper,
    private val sleepSessionEntityToSleepDateEntityMapper: SleepSessionRecordMapper,
    private val cyrorenSleepData: SleepSummaryCache,
    private val sleepRepository: SleepSessionRepository,
    private val userRepository: UserRepository,
    private val getCyrorenSleepSummaryState: CyrorenUploadStateUseCase,
) : RemoteHelpers() {
    override suspend fun refresh(): Result<*, *> {
        // Demo sessions are dated backwards from today, one day per entry.
        val sessionsRemote = (demoFileOperator.readJson(
            demoFileOperator.resolveAssetFile("CYROREN_SLEEP_SESSIONS.json"), true, SleepSessionResponse::class.java
        ) as List<SleepSessionResponse>?)
            ?.mapIndexed { index, row -> row.apply { displayDate = LocalDate.now().minusDays(index.toLong()).toString() } }
            ?: emptyList()

        // Stored sessions take precedence; otherwise the demo sessions are mapped and saved.
        val localSleepSessions = try {
            // The range runs from the last, oldest demo date to today; with no demo sessions
            // last() throws, which is logged below and gives an empty list.
            sleepRepository.getSessionsBetween(LocalDate.parse(sessionsRemote.last().displayDate), LocalDate.now()).toList()
        } catch (e: Exception) {
            Timber.e(e)
            emptyList()
        }

        val localSessions = if (localSleepSessions.isNotEmpty()) {
            sleepSessionEntityToSleepDateEntityMapper.mapList(localSleepSessions)
        } else {
            // Responses become records, then entities, then sleep-date models, through three
            // mappers in that order.
            val records = sleepSessionResponseToRecordMapper.mapList(sessionsRemote)
            val sleepDates = sleepSessionEntityToSleepDateEntityMapper
                .mapList(sleepSessionRecordToEntityMapper.mapList(records)).toList()
            // The raw responses are saved, not the mapped records, so the next call finds them as
            // stored sessions.
            sleepRepository.saveSessions(sessionsRemote)
            sleepDates
        }

        // component1 takes the Result's success value, so a failed load gives a null user.
        val user = userRepository.loadLocalUserResult().component1()

        // A null user also passes this check, so demo summaries load unless the integration is
        // InspireRemote2580.
        if (cyrorenSleepData.summaries.isEmpty() &&
            user?.enabledIntegrations != HealthTrackerType.InspireRemote2580) {
            val summaries = (demoFileOperator.readJson(
                demoFileOperator.resolveAssetFile("CYROREN_SLEEP_DATA.json"), true, CyrorenSleepSummaryResponse::class.java
            ) as List<CyrorenSleepSummaryResponse>?)
                ?.mapIndexed { index, row -> row.apply { displayDate = LocalDate.now().minusDays(index.toLong()).toString() } }
                ?: emptyList()
            // Filled before the mapping below, which reads these summaries for every day.
            cyrorenSleepData.addSummaries(summaries)
        }

        // Bounds of the mapped days; with no days both default to today, and every item gets the
        // same pair.
        var min = localSessions.minOfOrNull { it.localDate } ?: LocalDate.now()
        var max = localSessions.maxOfOrNull { it.localDate } ?: LocalDate.now()

        val items = localSessions.map { local ->
            val dateUi = uiItemMapper.map(local)
            val ui = dateUi.mapSleepDate(min, max, null, null, user, cyrorenSleepData.summaries)
            // getUploadState always returns Ok, so the Err branch only falls back to NORMAL.
            val state = when (val result = getCyrorenSleepSummaryState.getUploadState(ui)) {
                is Ok -> result.value as AlertType
                is Err -> AlertType.NORMAL
            }
            // The alert is written into the item's tendency holder, so callers read it from each
            // returned item.
            ui.tendency.set(state)
            ui
        }

        // Always Ok; when nothing loads, the list is simply empty.
        return Ok(items)
    }
}
