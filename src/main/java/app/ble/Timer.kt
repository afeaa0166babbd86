/*
 * TimerState subtype that holds its time as a string.
 */
package app.ble

data class Timer(val time: String) : TimerState()
