package app.asset2

import com.google.android.exoplayer2.ui.TimeBar

class TimeBarScrubListener : TimeBar.OnScrubListener {

    /**
     * Called when a scrub begins.
     */
    override fun onScrubStart(timeBar: TimeBar, position: Long) {
        // Each scrub callback disables the time bar again so the user cannot seek.
        timeBar.isEnabled = false
    }

    /**
     * Called when the scrub position moves.
     */
    override fun onScrubMove(timeBar: TimeBar, position: Long) {
        timeBar.isEnabled = false // make sure to always disable
    }

    /**
     * Called when a scrub stops.
     */
    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
        timeBar.isEnabled = false
    }

}
