/*
 * Binds a video source to a PlayerView by attaching the player obtained for the data string,
 * resuming playback, and registering a ToggleCallback that reports play state changes for key to
 * the listener. The time bar is made read-only, and the close button inside the ui_group view gets
 * an action listener for the same data.
 */
package app.ui.binding

import android.view.View
import app.callbacks.StatusCallback
import app.signin.ActionClickListener
import app.ui.AppUtils
import app.ui.VideoPlayerHolder
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerView
import kotlin.jvm.internal.Ref

abstract class PlayerViewHelper {

    companion object {
        @JvmStatic
        fun PlayerView.bindPlayerView(
            key: String?,
            listener: StatusCallback?,
            data: String?,
            playerPriority: Int?
        ) {
            // Nothing is bound without a non-empty data string and a key.
            if (data.isNullOrEmpty() || key == null) {
                return
            }

            val context = this.context
            val priority = playerPriority ?: 85
            // The flag starts false and is shared with the ToggleCallback, which keeps it in step
            // with the last reported play state.
            val playing = Ref.BooleanRef()
            val players = VideoPlayerHolder.players

            AppUtils.getOrCreateInternedString(data).also { holder ->
                holder.attachPlayer(context, this, priority)
                val timeCallback = ToggleCallback(
                    playerControl = listener,
                    key = key,
                    playing
                )
                holder.playerView = this
                holder.resumePlayback()
                holder.progressListeners.add(timeCallback)

                val gone = this.findViewById<View>(R.id.ui_group)
                // Disabling the bar, hiding its scrubber at once and adding ScrubDisableListener
                // together keep the user from seeking.
                findViewById<DefaultTimeBar?>(R.id.exo_progress)?.also {
                    it.isEnabled = false
                    it.hideScrubber(0L)
                    it.addListener(
                        ScrubDisableListener()
                    )
                }
                gone?.findViewById<View>(R.id.close)?.apply {
                    setOnClickListener(
                        ActionClickListener(context, data, 2)
                    )
                }
            }
        }

    }
}
