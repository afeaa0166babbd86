/*
 * Loads the sleep day items for a date range and merges them with Cyroren mat summaries, returning
 * the items together with an optional Cyroren failure. handleEvent casts its argument and calls
 * loadSleepData. That method reads the local user and the week day items, then takes summaries
 * from the SleepSummaryCache. When needed, it fetches mat status, upload dates and summaries and
 * writes them back into that cache. buildSleepSessions then maps each day item with the date
 * bounds and sets its mat status and alert through fetchSyncState. The cache's summaries, covered
 * range and upload dates are the only state that lasts across calls.
 */
package app.di.factory

import app.ble.RemoteHelpers
import app.account.coroutine.DataSourceType
import app.chart.Config.FeatureFlags
import app.di.switching.SleepSummaryCache
import app.di.switching.CyrorenRemoteHolder
import app.inject.UserRepository
import app.model.UserRecord
import app.sleep.history.Interval
import app.sleep.cyroren.AlertType
import app.sleep.cyroren.CyrorenSleepDateUiItem
import app.sleep2.LoadRequest
import app.sleep2.ScreenOrigin
import app.sleep2.SleepWeekUseCases
import app.sleep2.GetUserWeekSleepDataActionParams
import app.sleep2.CyrorenMatStatusUseCase
import app.storage.JsonFileStore
import app.util.toIsoDateString
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.getOr
import com.galrario.data.remote.models.sleep.FailedToFetchCyrorenException
import com.galrario.data.remote.models.sleep.CyrorenMatStatusData
import com.galrario.data.remote.models.sleep.CyrorenMatUploadDatesResponse
import com.galrario.data.remote.models.sleep.CyrorenSleepSummaryResponse
import com.galrario.data.remote.models.user.HealthTrackerType
import sleep.mapSleepDate
import sleep.SleepDateUiItem
import sleep3.FetchCyrorenSleepSummaryTaskParams
import sleep3.SleepSessionRepository
import timber.log.Timber
import java.time.LocalDate

/**
 * The class keeps only read-only dependencies, so every value that persists between loads lives in
 * cyrorenSleepData.
 */
class SleepSummaryLoader(
    private val userRepository: UserRepository,
    private val sleepRepository: SleepSessionRepository,
    private val getUserWeekSleepDataAction: SleepWeekUseCases,
    private val cyrorenSleepData: SleepSummaryCache,
    private val getCyrorenSleepSummaryState: CyrorenUploadStateUseCase,
    private val demoFileOperator: JsonFileStore,
    private val requestCurrentMatStatus: CyrorenMatStatusUseCase,
    private val cyrorenRepository: CyrorenRemoteHolder,
) : RemoteHelpers() {

    /**
     * Any argument that is not a SleepDataParams, including null, makes the cast throw before
     * loading starts.
     */
    override suspend fun handleEvent(model: Any?) = loadSleepData(model as SleepDataParams)

    suspend fun buildSleepSessions(
        inspireStartDate: LocalDate?,
        inspireEndDate: LocalDate?,
        cyrorenStartDate: LocalDate?,
        cyrorenEndDate: LocalDate?,
        userRecord: UserRecord?,
        sleepDateList: List<SleepDateUiItem>,
        sleepData: List<CyrorenSleepSummaryResponse>?,
        matStatus: CyrorenMatStatusData?
    ): List<CyrorenSleepDateUiItem> {
        // With an empty list both ends log as null, and the map below returns an empty list.
        Timber.d(
            "First upload dates for dates ${sleepDateList.firstOrNull()?.date} - ${sleepDateList.lastOrNull()?.date}, Inspire: first > $inspireStartDate, last > $inspireEndDate, Cyroren: first > $cyrorenStartDate, last > $cyrorenEndDate"
        )
        // The output has the same length and order as sleepDateList, one mapped item per input
        // day.
        return sleepDateList.map { baseSleepDate ->
            val sleepDate = baseSleepDate.mapSleepDate(
                inspireStartDate,
                inspireEndDate,
                cyrorenStartDate,
                cyrorenEndDate,
                userRecord,
                sleepData
            )
            // This is assigned on every item, so a null matStatus clears any earlier value.
            sleepDate.cyrorenMatStatus = matStatus?.matStatus
            // fetchSyncState suspends once per day, so the upload-state lookups run one after
            // another.
            sleepDate.tendency.set(fetchSyncState(sleepDate))
            return@map sleepDate
        }
    }

    suspend fun loadSleepData(sleepDataParams: SleepDataParams): Result<Pair<List<CyrorenSleepDateUiItem>, FailedToFetchCyrorenException?>, Exception> {
        // A failed local user load gives a null record, which makes cyrorenAssociated false and
        // turns off all Cyroren fetching.
        val userRecord =
            userRepository.loadLocalUserResult().component1()

        // Only Both or CyrorenMat counts as associated; InspireRemote2580 or a null record gives
        // false.
        val cyrorenAssociated =
            (userRecord?.enabledIntegrations == HealthTrackerType.Both || userRecord?.enabledIntegrations == HealthTrackerType.CyrorenMat)

        val weekSleepParams =
            GetUserWeekSleepDataActionParams(
                sleepDataParams.startDate,
                sleepDataParams.endDate,
                cyrorenAssociated,
                sleepDataParams.firstDayToClick
            )
        // These items become the day list for buildSleepSessions, and their dayIndex is set
        // further down.
        val welveTorData =
            getUserWeekSleepDataAction.handleEvent(weekSleepParams)

        // The cached summaries stay the result whenever no fetch happens and demo mode is off.
        var cyrorenData: List<CyrorenSleepSummaryResponse>? =
            cyrorenSleepData.getSummaries(sleepDataParams.startDate, sleepDataParams.endDate)

        // Only hit the API for month views or an empty cache, and only when dates are still missing
        val shouldFetchCyroren =
            (sleepDataParams.selectedHistoryTab == Interval.Month || cyrorenData.isNullOrEmpty()) && cyrorenAssociated
                    && cyrorenSleepData.hasMissingDates(
                sleepDataParams.startDate,
                sleepDataParams.endDate
            )

        var matStatusData: CyrorenMatStatusData? = null

        // For example, a week tab with non-empty cached summaries never fetches, even with missing
        // dates, while a month tab for an associated user with missing dates does.
        if (shouldFetchCyroren) {
            val matStatus = requestCurrentMatStatus.handleEvent(
                LoadRequest(
                    DataSourceType.ApiIfMissing,
                    ScreenOrigin.Other
                )
            ).component1()

            // Mat status is only loaded when a Cyroren fetch happens; otherwise it stays null and
            // every item gets a null mat status.
            matStatusData = matStatus

            // Upload dates are requested only when either bound is absent from the cache; a failed
            // request leaves the cache as it was, so the next fetching load asks again.
            if (cyrorenSleepData.uploadDates?.firstDateOfUpload == null || cyrorenSleepData.uploadDates?.lastDateOfUpload == null) {
                val uploadDates =
                    cyrorenRepository.remoteSource.getCyrorenMatUploadDatesTask()
                if (uploadDates is Ok) {
                    cyrorenSleepData.uploadDates = uploadDates.value as CyrorenMatUploadDatesResponse?
                }
            }

            // The range goes out as ISO date strings, and the response is cast to a Result of a
            // nullable summary list.
            val cyrorenResponse = sleepRepository.sleepRemoteSource.fetchCyrorenSleepSummaryTask(
                FetchCyrorenSleepSummaryTaskParams(
                    sleepDataParams.startDate.toIsoDateString(),
                    sleepDataParams.endDate.toIsoDateString()
                )
            ) as Result<List<CyrorenSleepSummaryResponse>?, Exception>

            val responseData = when (cyrorenResponse) {
                is Ok -> {
                    val result = cyrorenResponse.value
                    // The covered range grows on any success, including a null body.
                    cyrorenSleepData.extendCoveredRange(
                        sleepDataParams.startDate,
                        sleepDataParams.endDate
                    )
                    // Only a non-null body adds summaries to the cache.
                    result?.let {
                        cyrorenSleepData.addSummaries(it)
                    }
                    // A successful but null body becomes an empty list, so it is not reported as a
                    // failure.
                    result ?: listOf()
                }

                is Err -> {
                    // A failed fetch yields null rather than an empty list, and that null is what
                    // sends FailedToFetchCyrorenException back to the caller.
                    null
                }
            }
            // This replaces the cached list entirely, and on Err it sets cyrorenData to null.
            cyrorenData = responseData
        }

        if (FeatureFlags.demoMode && cyrorenAssociated) {

            // Demo data overrides anything loaded or fetched above and is never null, so it also
            // clears a failure signal. Item 0 is dated today and item 2 two days ago. An
            // unreadable asset gives an empty list.
            cyrorenData =
                (demoFileOperator.readJson(
                    demoFileOperator.resolveAssetFile("CYROREN_SLEEP_DATA.json"),
                    true,
                    CyrorenSleepSummaryResponse::class.java
                ) as List<CyrorenSleepSummaryResponse>?)?.mapIndexed { index, item ->
                    item.displayDate = LocalDate.now().minusDays(index.toLong()).toString()
                    item
                } ?: listOf()
            cyrorenSleepData.addSummaries(cyrorenData)
        }

        welveTorData.forEach {
            // Missing levels count as 0; for example, secondary level 5 and tip level 3 give 2,
            // and secondary 4 with no tip gives 4.
            it.dayIndex = (it.secondaryTip?.level ?: 0) - (it.tipContent?.level ?: 0)
        }

        // The result is always Ok; a Cyroren failure travels beside the items as the second
        // value, so Inspire data still shows when Cyroren fails.
        return Ok(
            Pair(
            buildSleepSessions(
                if (userRecord?.enabledIntegrations == HealthTrackerType.CyrorenMat) null else sleepRepository.getLatestSleepDate(),
                if (userRecord?.enabledIntegrations == HealthTrackerType.CyrorenMat) null else sleepRepository.sleepSessionDao.getLatestSession()?.displayDate?.let {
                    // CyrorenMat users get null Inspire bounds and InspireRemote2580 users get
                    // null Cyroren bounds, while Both or a null record gets all four. A
                    // displayDate that is not ISO yyyy-MM-dd makes LocalDate.parse throw, which
                    // escapes loadSleepData instead of returning Ok.
                    LocalDate.parse(
                        it
                    )
                },
                if (userRecord?.enabledIntegrations != HealthTrackerType.InspireRemote2580) cyrorenSleepData.uploadDates?.firstDateOfUpload?.toLocalDate() else null,
                if (userRecord?.enabledIntegrations != HealthTrackerType.InspireRemote2580) cyrorenSleepData.uploadDates?.lastDateOfUpload?.toLocalDate() else null,
                userRecord,
                welveTorData,
                cyrorenData,
                matStatusData,
            ), if (cyrorenData == null) FailedToFetchCyrorenException() else null
        ))
    }

    private suspend fun fetchSyncState(sleepDate: CyrorenSleepDateUiItem): AlertType {
        // A failed upload-state lookup falls back to NORMAL rather than failing the whole load.
        val state = getCyrorenSleepSummaryState.getUploadState(sleepDate).getOr(AlertType.NORMAL)
        // Only the disassociated state on an active Cyroren day is rewritten; every other state is
        // returned unchanged.
        if (state == AlertType.CYROREN_MAT_DISASSOCIATED && sleepDate.isCyrorenActive()) {
            // A disassociated mat on an active Cyroren day reads as "data unavailable" unless the
            // date key matches today's day of month; only that day keeps the disassociated alert.
            return if (sleepDate.date != LocalDate.now().dayOfMonth.toString()) {
                // For example, item date "14" checked on the 15th of the month gives
                // CYROREN_DATA_UNAVAILABLE, while "15" keeps the disassociated state.
                AlertType.CYROREN_DATA_UNAVAILABLE
            } else {
                state
            }
        }
        return state
    }
}
