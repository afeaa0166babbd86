/*
 * Drives CountDownTimer2 on Robolectric's main looper, whose clock the test advances by whole
 * seconds, and records each text and dismissal the callback receives, in order.
 */
package app.ui

import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The pairing and upload countdowns: one tick a second, minutes roll over, 0:00 dismisses and stops. */
@RunWith(RobolectricTestRunner::class)
class CountDownTimer2Test {
    private val events = mutableListOf<String>()
    private val listener = object : MessageCallback {
        override fun onMessage(text: String) { events += text }
        override fun onDismiss() { events += "dismissed" }
    }

    private fun seconds(n: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n))

    @Test
    fun countsDownAcrossTheMinuteAndStopsAtZero() {
        // With 1 and 0 the first text is 01:00, then each idled second adds one tick, so two
        // seconds give 00:59 and 00:58.
        val pairing = CountDownTimer2(1L, 0L, listener)
        pairing.resume()
        seconds(2)
        pairing.pause()
        assertEquals(listOf("01:00", "00:59", "00:58"), events)

        events.clear()
        CountDownTimer2(0L, 2L, listener).resume()
        // Five seconds pass but only three events arrive: 00:02, then 00:01, then the dismissal
        // where 00:00 would be, and nothing after.
        seconds(5)
        assertEquals(listOf("00:02", "00:01", "dismissed"), events)
    }
}
