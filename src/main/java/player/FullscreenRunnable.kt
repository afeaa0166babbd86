/*
 * Does one of two UI jobs chosen by page. 0 sets the system UI flags on the player root view, and
 * any other value schedules the activity's progress update runnable to run in 300 milliseconds.
 */
package player

import app.databinding.VideoPlayerBinding2
import com.galrario.features.fullscreenVideo.FullscreenVideoActivity

internal class FullscreenRunnable(val activity: FullscreenVideoActivity, val page: Int) : Runnable {
    override fun run() {
        when (page) {
            // Immersive sticky fullscreen: hides the status and navigation bars
            0 -> (activity.binding as VideoPlayerBinding2).root.systemUiVisibility = 4871
            else ->
                activity.handler.postDelayed(activity.updateProgressRunnable, 300L)
        }
    }
}
