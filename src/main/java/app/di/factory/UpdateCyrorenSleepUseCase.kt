/*
 * handleEvent casts its event to UpdateCyrorenDataParams and passes it on. The range's dates are
 * sent to the remote source as ISO date strings. Only on success is the cache reset and refilled.
 * A failure returns its error unchanged and leaves the cache as it was.
 */
package app.di.factory

import app.ble.RemoteHelpers
import app.di.switching.SleepSummaryCache
import app.util.toIsoDateString
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.sleep.CyrorenSleepSummaryResponse
import sleep3.FetchCyrorenSleepSummaryTaskParams
import sleep3.SleepSessionRepository

/**
 * Replaces the cached sleep summaries with one fetched range each time an UpdateCyrorenDataParams
 * event is handled.
 */
class UpdateCyrorenSleepUseCase(
    val sleepRepository: SleepSessionRepository,
    val cyrorenSleepData: SleepSummaryCache,
) : RemoteHelpers()
{
    /**
     * Any other event type makes the cast throw ClassCastException.
     */
    override suspend fun handleEvent(event: Any?): Result<Boolean, Exception> = updateCyrorenData(event as UpdateCyrorenDataParams)

    suspend fun updateCyrorenData(params: UpdateCyrorenDataParams) =
        when (val task = sleepRepository.sleepRemoteSource.fetchCyrorenSleepSummaryTask(FetchCyrorenSleepSummaryTaskParams(params.startDate.toIsoDateString(), params.endDate.toIsoDateString())) as Result<List<CyrorenSleepSummaryResponse>?, Exception>)
        {
            is Ok ->
            {
                // drop previously cached sleep data before storing the freshly fetched range
                cyrorenSleepData.summaries.clear()
                // These fields are reset together with the summaries, so nothing from an earlier
                // fetch stays next to the new range.
                cyrorenSleepData.uploadDates = null
                cyrorenSleepData.coveredFrom = null
                cyrorenSleepData.coveredTo = null
                cyrorenSleepData.extendCoveredRange(params.startDate, params.endDate)
                // A null body is stored as an empty list, while the range is still recorded as
                // covered.
                cyrorenSleepData.addSummaries(task.value ?: listOf())
                Ok(true)
            }

            is Err -> Err(task.error)
        }
}
