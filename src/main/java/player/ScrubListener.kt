/*
 * Disables the time bar on every scrub event, so any scrub attempt leaves it disabled.
 */
package player

import com.google.android.exoplayer2.ui.TimeBar

internal class ScrubListener : TimeBar.OnScrubListener {
    override fun onScrubMove(timeBar: TimeBar, position: Long) {
        timeBar.setEnabled(false)
    }

    override fun onScrubStart(timeBar: TimeBar, position: Long) {
        timeBar.setEnabled(false)
    }

    /**
     * This runs even when the scrub is canceled, because canceled is never checked.
     */
    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
        timeBar.setEnabled(false)
    }
}
