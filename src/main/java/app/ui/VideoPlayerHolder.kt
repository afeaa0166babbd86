/*
 * Owns one ExoPlayer for a single video URI and binds it to a PlayerView. attachPlayer builds and
 * prepares the player on first use, then registers a PlaybackPositionListener and attaches the
 * surface; releaseAndGetProgress tears it down and reports how far playback got. pausePlayback
 * records whether playback was active so resumePlayback can restore that state.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.view.SurfaceView
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

class VideoPlayerHolder(uriString: String) {
    val videoUri: Uri = Uri.parse(uriString)
    var player: SimpleExoPlayer? = null
    val progressListeners = arrayListOf<PlaybackListenerBase>()
    /**
     * Set only by pausePlayback; false until then, so resuming without a prior pause leaves
     * playback stopped.
     */
    var resumePlayWhenReady = false
    var playerView: PlayerView? = null

    companion object {
        /**
         * Process-wide map of holders keyed by string, shared by all instances.
         */
        val players = HashMap<String, VideoPlayerHolder>()
    }

    fun attachPlayer(context: Context?, playerView: PlayerView?, progressNotifyThreshold: Int) {
        if (context != null && playerView != null) {
            // Created and prepared once; later calls reuse the player and only rebind surface and
            // view.
            if (player == null) {
                val adaptiveTrackSelectionFactory = AdaptiveTrackSelection.Factory()
                val trackSelector = DefaultTrackSelector(context, adaptiveTrackSelectionFactory)
                player = SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build()
                val exoFactory = DefaultExtractorsFactory()
                val dataSourceFactory = DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getString(R.string.app_name)))
                val videoSource = ProgressiveMediaSource.Factory(dataSourceFactory, exoFactory).createMediaSource(MediaItem.fromUri(videoUri))
                player?.prepare(videoSource)
            }
            // Each call adds a new listener, so repeated attaches register several.
            player?.addListener(PlaybackPositionListener(this, progressNotifyThreshold))
            player?.clearVideoSurface()
            player?.setVideoSurfaceView(playerView.videoSurfaceView as SurfaceView)
            // re-seek one millisecond ahead after the surface has been attached
            player?.seekTo((player?.currentPosition ?: 0) + 1)
            playerView.player = player
        }
    }

    fun releaseAndGetProgress(): Double? {
        // Percentage played, e.g. 30000 of 120000 ms gives 25.0; null when no player exists.
        val ret = player?.let { it.currentPosition * 100.0 / it.duration }
        player?.release()
        player = null
        return ret
    }

    fun pausePlayback() {
        if (player != null) {
            resumePlayWhenReady = player?.playWhenReady == true
            player?.playWhenReady = false
        }
    }

    fun resumePlayback() {
        player?.playWhenReady = resumePlayWhenReady
    }
}
