/*
 * Counts a timer up one second at a time, then signals that it has run out. collectCountdown picks
 * a length from the timer type and emits each elapsed second as an mm:ss Timer, one second apart.
 * After the last second it emits SyncTimeoutEvent.
 */
package app.ble

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Timer types: 1 waits for a remote to pair, 2 for the user's confirmation, 3 for a sync to end;
 * each type's slot picks its length in collectCountdown.
 */
internal fun timerSlot(timerType: Int): Int = timerType - 1

internal class CountdownFlow(
    private val timerType: Int,
    private val manager: RemoteConnectionManager
) {

    suspend fun FlowCollector<TimerState>.collectCountdown() {
        // Type 1 gives 60 seconds, type 2 gives 30 and type 3 gives 120; any other type throws
        // before anything is emitted.
        val limit = when (timerSlot(timerType)) {
            0 -> TimeUnit.MINUTES.toSeconds(1L)
            1 -> TimeUnit.SECONDS.toSeconds(30L)
            2 -> TimeUnit.MINUTES.toSeconds(2L)
            else -> throw NoWhenBranchMatchedException()
        }

        (0..<limit).forEach { elapsedSeconds ->
            val minutes = TimeUnit.SECONDS.toMinutes(elapsedSeconds)
            // For example, an elapsed value of 75 splits into 1 minute and 15 seconds and is shown
            // as 01:15.
            val seconds = TimeUnit.SECONDS.toSeconds(elapsedSeconds) - TimeUnit.MINUTES.toSeconds(minutes)
            val calendar = Calendar.getInstance().apply {
                set(Calendar.MINUTE, minutes.toInt())
                set(Calendar.SECOND, seconds.toInt())
            }
            val formatted = SimpleDateFormat("mm:ss", Locale.getDefault()).format(calendar.time)
            emit(Timer(formatted))
            delay(TimeUnit.SECONDS.toMillis(1))
        }

        emit(SyncTimeoutEvent.instance)
    }
}
