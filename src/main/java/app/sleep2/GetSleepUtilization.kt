/*
 * Loads the average therapy utilization from the sleep repository's remote source and maps it to a
 * highlights card item. handleEvent casts its event to the params type and delegates to
 * getSleepUtilization.
 */
package app.sleep2

import app.ble.RemoteHelpers
import app.highlights.HighlightsCardUiItem
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import com.galrario.data.remote.models.sleep.SleepSessionUtilizationResponse
import com.galrario.data.remote.models.sleep.toUiItem
import sleep3.GetAverageTherapyUtilizationTaskParams
import sleep3.SleepSessionRepository

class GetSleepUtilization(
    private val sleepRepository: SleepSessionRepository
) : RemoteHelpers() {

    override suspend fun handleEvent(event: Any?): Result<HighlightsCardUiItem, Exception> {
        val params = event as GetAverageTherapyUtilizationTaskParams

        return getSleepUtilization(params)
    }

    suspend fun getSleepUtilization(params: GetAverageTherapyUtilizationTaskParams
    ): Result<HighlightsCardUiItem, Exception> {
        @Suppress("UNCHECKED_CAST")
        val either = sleepRepository.sleepRemoteSource.getAverageTherapyUtilizationTask(params) as Result<SleepSessionUtilizationResponse?, Exception>

        // map touches only the success value, so an Err passes through unchanged. A null success
        // body becomes a default HighlightsCardUiItem instead of an error.
        val result = either.map {
            it?.toUiItem() ?: HighlightsCardUiItem()
        }

        return result
    }
}
