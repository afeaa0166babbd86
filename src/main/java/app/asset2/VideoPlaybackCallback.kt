/*
 * Forwards one video's playback events to the model's optional listener, tagged with its assetId.
 */
package app.asset2

import app.ui.PlaybackListenerBase
import kotlin.jvm.internal.Ref

class VideoPlaybackCallback(
    private val model: AssetVideoModel,
    private val playingState: Ref.BooleanRef,
) : PlaybackListenerBase() {

    override fun onFinished() {
        model.onVideoEventListener?.onStatus(model.assetId)
    }

    override fun onPlayingChanged(isPlaying: Boolean) {
        // Reports only changes against the shared flag, so the events true, true, false produce
        // two calls.
        if (playingState.element != isPlaying) {
            model.onVideoEventListener?.onStatusChanged(model.assetId, isPlaying)
            playingState.element = isPlaying
        }
    }

}
