/*
 * Plays a video full screen through a shared player holder, looked up by the video URI from the
 * launching intent. Once content is bound, the holder attaches its player to this screen's view
 * and resumes. The controls get a pause icon, a disabled time bar and a full-screen button
 * listener. Pause and resume act on that same holder, and destroy hands the player back to the
 * view the holder keeps. A runnable is posted 100 ms after creation.
 */
package com.galrario.features.fullscreenVideo

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import app.base.BaseActivity
import com.galrario.features.base.BaseViewModel
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.galrario.R
import app.chart.data.ActionClickListener
import app.databinding.VideoPlayerBinding2
import kotlin.reflect.KClass
import player.FullscreenRunnable
import player.ScrubListener
import app.ui.AppUtils

class FullscreenVideoActivity : BaseActivity() {

    /**
     * Key for every holder lookup. onPause, onResume and onDestroy read it, so onContentBound must
     * set it first or they throw UninitializedPropertyAccessException.
     */
    lateinit var videoUri: String
    /**
     * Handler() with no arguments binds to the looper of the constructing thread, which for an
     * activity is the main thread.
     */
    val handler = Handler()

    companion object {
        const val DEFAULT_STATE = 0
    }

    override val screenName: String? get() = ""

    override val layoutResId: Int get() = R.layout.activity_fullscreen_asset_video

    override val viewModelClass: KClass<out BaseViewModel> get() = FullScreenViewModel::class

    override fun onContentBound() {

        val playerView = (binding as VideoPlayerBinding2).playerView
        val controller = playerView.findViewById<View>(R.id.exo_controller)
        // A missing extra becomes an empty string, so a holder lookup still happens rather than
        // failing on null.
        val videoUri = intent.getStringExtra("video_uri") ?: ""

        this.videoUri = videoUri

        // Get preserved player or create new one
        val holder = AppUtils.getOrCreateInternedString(videoUri)

        // Setup player view
        holder.attachPlayer(this, playerView, 85)
        holder.resumePlayback()

        // Custom controls
        val pauseButton = controller.findViewById<ImageView>(R.id.exo_pause)
        pauseButton.setImageResource(R.drawable.ic_pause)

        val timeBar = playerView.findViewById<DefaultTimeBar>(R.id.exo_progress)
        // findViewById returns null when the layout has no exo_progress view, and the time bar
        // setup is then skipped. hideScrubber(0L) hides the scrubber with no disappear animation.
        if (timeBar != null) {
            timeBar.setEnabled(false)
            timeBar.hideScrubber(0L)
            timeBar.addListener(ScrubListener())
        }

        controller.findViewById<View>(R.id.exo_fullscreen_icon)
            .setOnClickListener(
                ActionClickListener(
                    this,
                    25
                )
            )
    }

    override fun onDestroy() {
        val holder = AppUtils.getOrCreateInternedString(videoUri)
        // Re-attach the shared player to the view the holder keeps
        holder.attachPlayer(
            holder.playerView?.context,
            holder.playerView,
            85
        )
        holder.resumePlayback()
        // The superclass teardown runs only after the player has been handed back and resumed.
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        AppUtils.getOrCreateInternedString(videoUri).pausePlayback()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Removing any pending post first keeps at most one copy of the runnable queued on the
        // handler.
        handler.removeCallbacks(hideControlsRunnable)
        handler.postDelayed(hideControlsRunnable, 100L)
    }

    override fun onResume() {
        super.onResume()
        AppUtils.getOrCreateInternedString(videoUri).resumePlayback()
    }

    /**
     * Property initialisers run in declaration order during construction. Both runnables therefore
     * exist before any lifecycle callback posts them, even though they are declared below
     * onPostCreate.
     */
    private val hideControlsRunnable =
        FullscreenRunnable(this, 1)

    internal val updateProgressRunnable = FullscreenRunnable(this, 0)

}
