/*
 * When a player message fires, computes the playback percentage and, once it reaches intArg, flags
 * each unfinished progress listener and calls its onFinished.
 */
package app.ui

import com.google.android.exoplayer2.PlayerMessage
import com.google.android.exoplayer2.SimpleExoPlayer

/**
 * Player message target: primary is the VideoPlayerHolder and secondary the player.
 */
class DeferredCall(val primary: Any?, val secondary: Any?, val intArg: Int)
    : PlayerMessage.Target {

    override fun handleMessage(messageType: Int, message: Any?) {
        val simple = (secondary as SimpleExoPlayer)
        (primary as VideoPlayerHolder).progressListeners.forEach { listener ->
            if ((simple.currentPosition * 100.0 / simple.duration) >= intArg && listener.finished.not()) {
                listener.finished = true
                listener.onFinished()
            }
        }
    }
}
