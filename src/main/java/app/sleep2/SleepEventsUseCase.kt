/*
 * Builds a day's sleep event list from locally stored session, therapy and pause records.
 * handleEvent reduces the request's start timestamp to its date part and passes it to
 * getSleepEventsForDate, which needs a saved session for that date and otherwise returns an error.
 * Each therapy becomes an on and an off event, each pause becomes one pause event, and session
 * timing values are then attached as durations according to event type.
 */
package app.sleep2

import app.ble.RemoteHelpers
import app.sleep3.SleepEvent
import app.sleep3.SleepPhase
import sleep3.SleepSessionRepository
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.sleep.SleepDurationResponse
import com.galrario.data.remote.models.sleep.SleepEventResponse
import com.galrario.data.remote.models.sleep.SleepEventsRequest
import sleep.DeviceVendor
import java.time.LocalDate

class SleepEventsUseCase(
    val sleepRepository: SleepSessionRepository) : RemoteHelpers() {
    override suspend fun handleEvent(event: Any?): Result<List<SleepEventResponse>, Exception> {
        val request = event as SleepEventsRequest
        // Keeps the text before the first T, turning a date-time string into the date key the DAOs
        // are queried with.
        val localDate = request.startDate.split("T").firstOrNull() ?: LocalDate.now().toString()
        return getSleepEventsForDate(localDate)
    }

    private suspend fun getSleepEventsForDate(date: String): Result<List<SleepEventResponse>, Exception> {
        // get sleep session for the day
        val sleepSession = sleepRepository.sleepSessionDao.getSessionByDate(date) ?: return Err(RuntimeException("No result found"))

        // get all therapy durations
        val sleepSessionTherapies = sleepRepository.sleepTherapyDao.getTherapiesByDate(date)

        // define on event & one off event from db results
        val therapies = sleepSessionTherapies.flatMap {
            // Each therapy yields two events, on at its start and off at its end; for example, two
            // therapies and one pause give five events.
            listOf(SleepEventResponse(it.start, SleepEvent.InspireOn, DeviceVendor.Inspire, emptyList()), SleepEventResponse(it.end, SleepEvent.InspireOff, DeviceVendor.Inspire, emptyList()))
        }
        val pauses = sleepRepository.sleepPauseDao.getPausesByDate(date).map {
            SleepEventResponse(it.pausedAt, SleepEvent.Pause, DeviceVendor.Inspire, emptyList())
        }
        // Therapy events come first, then pauses; the list is not sorted by time.
        val events = therapies + pauses

        return Ok(events.map { event ->
            val durationList = when (event.eventType) {
                SleepEvent.InspireOn -> {
                    listOf(
                        // Add start delay duration
                        SleepDurationResponse(
                            type = SleepPhase.StartDelay,
                            duration = sleepSession.startDelay,
                        ),
                        // Add ramp up duration
                        SleepDurationResponse(
                            type = SleepPhase.RampDuration,
                            duration = sleepSession.rampUpDuration ?: ""
                        )
                    ).filter {
                        // A null ramp-up was turned into an empty string, and this filter leaves
                        // such an empty duration out, so an on event carries zero, one or two
                        // durations.
                        it.duration.isNotBlank() || it.duration.isNotEmpty()
                    }
                }
                SleepEvent.InspireOff -> { // Add Pause Timer
                    listOf(
                        SleepDurationResponse(
                            type = SleepPhase.PauseTimer,
                            duration = sleepSession.pauseTimer,
                        )
                    )
                }
                else -> listOf()
            }
            // copy keeps the time, type and vendor and replaces only the empty durations list;
            // pause events keep an empty list.
            event.copy(durations = durationList)
        })
    }
}
