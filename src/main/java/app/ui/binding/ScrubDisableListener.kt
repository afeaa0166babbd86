/*
 * Keeps an ExoPlayer time bar disabled by disabling it again on every scrub start, move and stop,
 * so any scrub that still begins is cut off.
 */
package app.ui.binding

import com.google.android.exoplayer2.ui.TimeBar

class ScrubDisableListener : TimeBar.OnScrubListener {
    override fun onScrubMove(timeBar: TimeBar, position: Long) {
        timeBar.isEnabled = false
    }

    override fun onScrubStart(timeBar: TimeBar, position: Long) {
        timeBar.isEnabled = false
    }

    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
        timeBar.isEnabled = false
    }
}
