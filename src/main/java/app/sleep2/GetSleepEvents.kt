package app.sleep2

import app.ble.RemoteHelpers
import app.di.switching.CyrorenRemoteHolder
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.getOr
import com.galrario.data.remote.models.sleep.SleepEventResponse
import com.galrario.data.remote.models.sleep.SleepEventsRequest
import com.galrario.data.remote.models.sleep.toUiItem
import sleep.DeviceVendor
import sleep2.SleepTimelineUiItem
import java.time.ZonedDateTime

class GetSleepEvents(
    private val cyrorenRepository: CyrorenRemoteHolder,
    private val getTherapySleepEventsAction: SleepEventsUseCase
) : RemoteHelpers() {

    override suspend fun handleEvent(event: Any?): Result<List<SleepTimelineUiItem>, Exception> {
        val request = event as SleepEventsRequest

        return getSleepEvents(request)
    }

    suspend fun getSleepEvents(request: SleepEventsRequest): Result<List<SleepTimelineUiItem>, Exception> {
        val either = cyrorenRepository.remoteSource.getSleepEventsTask(request) as Result<List<SleepEventResponse>?, Exception>
        val eventsOrDefault = when(either) {
            is Err -> return either
            is Ok -> either.value ?: return Ok(listOf())
        }
        // Only Cyroren-sourced events are kept from the remote list; therapy events come from the
        // use case.
        val onlyCyroren = eventsOrDefault.filter { it.dataSource == DeviceVendor.Cyroren }
        val inspireEvents = getTherapySleepEventsAction.processAsync(request) as Result<List<SleepEventResponse>, Exception>

        // A failed therapy fetch is treated as no therapy events, so Cyroren events still show.
        val combinedWithinAndInspire = onlyCyroren + inspireEvents.getOr(listOf())

        val groupBy = combinedWithinAndInspire.groupBy { it.eventType }

        // At most five events of each type
        val map = groupBy.values.flatMap {
            it.take(5)
        }

        // Sorting happens after the cap, so the output is chronological across all types.
        return Ok(map.sortedBy { ZonedDateTime.parse(it.timestamp).toEpochSecond() }.toUiItem() ?: listOf())
    }
}
