/*
 * Writes every TimerState to the debug log, with a label taken from the timer type.
 */
package app.ble

/**
 * Every type other than 1 and 2, including 3, is labelled Sync.
 */
internal fun timerLabel(timerType: Int): String = when (timerType) {
    1 -> "Pairing"
    2 -> "Pairing confirmation"
    else -> "Sync"
}

internal class TimerLogger(
    private val timerType: Int,
    private val manager: RemoteConnectionManager
) {

    suspend fun log(value: TimerState) {
        RemoteConnectionManager.logDebug("${timerLabel(timerType)} timer: $value")
    }
}
