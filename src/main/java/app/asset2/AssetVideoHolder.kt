/*
 * Connects the video row's player view to playback when Epoxy binds the item view. bindView keeps
 * the item view, registers the player view in AssetVideoModel.playerViews under the model's
 * videoUri, and then runs setupPlayer. setupPlayer attaches a player for that URI and adds a
 * VideoPlaybackCallback that shares a fresh playing flag. It also locks the time bar and routes
 * fullscreen clicks to an ActionClickListener.
 */
package app.asset2

import android.view.View
import app.R
import app.signin.ActionClickListener
import app.ui.AppUtils
import com.airbnb.epoxy.EpoxyHolder
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerView
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

class AssetVideoHolder(var model: AssetVideoModel) : EpoxyHolder() {

    lateinit var playerView: PlayerView
    /**
     * Kept so AssetVideoModel.bind can rerun bindView on the same view when a recycled holder is
     * given another video.
     */
    lateinit var itemView: View

    public override fun bindView(itemView: View) {
        this.itemView = itemView
        AssetVideoModel.playerViews[model.videoUri] = WeakReference(itemView.findViewById(R.id.pv_video_asset))
        playerView = itemView.findViewById(R.id.pv_video_asset)
        setupPlayer(itemView)
    }

    private fun setupPlayer(itemView: View) {
        val player = itemView.findViewById<PlayerView>(R.id.pv_video_asset)
        val videoUri = model.videoUri
        // Starts false on every setup, so the callback reports the first switch to playing but not
        // an initial paused state.
        val playingState = Ref.BooleanRef()

        AppUtils.getOrCreateInternedString(videoUri).apply {
            playerView = player
            attachPlayer(model.context, player, 85)
            progressListeners.add(VideoPlaybackCallback(model, playingState))
            // Disabled with its scrubber hidden; the scrub listener disables it again on every
            // scrub event, so it stays disabled.
            player?.findViewById<DefaultTimeBar>(R.id.time_bar)?.also {
                it.isEnabled = false
                it.hideScrubber(0)
                // The ActionClickListener is given action 6 and the video URI as second view, with
                // the model as view.
                it.addListener(TimeBarScrubListener())
            }
            player?.findViewById<View>(R.id.layout_exo_video_playback)?.let { playbackControlView ->
                playbackControlView.findViewById<View>(R.id.layout_exo_video_playback)
                    ?.findViewById<View>(R.id.exo_fullscreen)
                    ?.setOnClickListener(
                        ActionClickListener(view = model, secondView = videoUri, action = 6),
                    )
            }
        }
    }

}
