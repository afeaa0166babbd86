package app.ble

/**
 * What a countdown flow emits: a Timer tick with the time as text, then SyncTimeoutEvent when the
 * count runs out.
 */
abstract class TimerState
