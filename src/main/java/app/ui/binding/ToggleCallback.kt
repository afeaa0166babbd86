/*
 * Relays playback events for one key to a StatusCallback, reporting play state only when it
 * differs from the shared flag.
 */
package app.ui.binding

import app.callbacks.StatusCallback
import app.ui.PlaybackListenerBase
import kotlin.jvm.internal.Ref

class ToggleCallback(
    private val playerControl: StatusCallback?,
    private val key: String,
    private val flag: Ref.BooleanRef
) : PlaybackListenerBase() {

    override fun onFinished() {
        playerControl?.onStatus(key)
    }

    override fun onPlayingChanged(playing: Boolean) {
        // With the flag starting false, a first false is not reported, a true is reported and
        // stored, and a repeated true is then ignored.
        when (flag.element != playing) {
            true -> {
                playerControl?.onStatusChanged(key, playing)
                flag.element = playing
            }
            false -> {}
        }
    }

}
