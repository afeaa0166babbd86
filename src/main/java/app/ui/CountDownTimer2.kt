/*
 * Formats a minutes-and-seconds countdown as mm:ss and hands it to a MessageCallback once a second
 * through a Handler. The constructor rejects a start where both values are zero or below, then
 * seeds minutes and seconds through clampTime. resume re-seeds both values from the start values,
 * clears paused and calls postTick. postTick reports the current time and schedules tickRunnable
 * one second later. pause sets the flag and removes any pending tick, and postTick posts nothing
 * while paused.
 */
package app.ui

import android.os.Handler
import app.sync.scheduling.DispatchRunnable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class CountDownTimer2(
    private var minutesStart: Long,
    private var secondsStart: Long,
    onCountDownListener: MessageCallback
) {

    val listener = onCountDownListener
    private val calendar = Calendar.getInstance()
    val handler = Handler()
    private val interval = 1L
    var minutes = 0L
    var seconds = 0L
    var paused = false

    init {
        if (this.minutesStart <= 0 && this.secondsStart <= 0)
            throw (IllegalStateException(CountDownTimer2::class.java.simpleName + " can't work in state 0:00"))

        clampTime()
    }

    private val timeFormat = SimpleDateFormat("mm:ss", Locale.getDefault())

    // One tick: DispatchRunnable case 11 counts down one second and posts the next tick
    val tickRunnable = DispatchRunnable(this, 11)

    /**
     * Post a tick, using timeFormat to convert minutes and seconds to a string
     */
    fun postTick() {
        if (!paused) {
            calendar.set(Calendar.MINUTE, minutes.toInt())
            calendar.set(Calendar.SECOND, seconds.toInt())

            // The values go through Calendar fields, so minutes 5 and seconds 7 come out as
            // "05:07".
            val time = timeFormat.format(calendar.time)

            listener.onMessage(time)

            handler.postDelayed(tickRunnable, TimeUnit.SECONDS.toMillis(interval))
        }
    }

    /**
     * Pause
     */
    fun pause() {
        paused = true
        handler.removeCallbacks(tickRunnable)
    }

    /**
     * Clamp time
     */
    private fun clampTime() {
        minutes = minutesStart
        seconds = secondsStart

        minutesStart = minutes
        secondsStart = seconds

        // A start of (3, 0) gives 0 seconds, (3, 45) keeps 45, and (3, 75) falls to 59.
        if (minutesStart > 0 && secondsStart <= 0)
            seconds = 0
        else if (secondsStart > 0 && secondsStart <= 59)
            seconds = secondsStart
        else
            seconds = 59
    }

    /**
     * Resume
     */
    fun resume() {
        clampTime()

        paused = false
        postTick()
    }
}
