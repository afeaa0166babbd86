package app.callbacks2

import android.animation.ValueAnimator
import com.galrario.features.common.CircularProgressBar

class ProgressBarUpdateListener(
    private val progressBar: CircularProgressBar
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Pushes each frame's value into the progress bar and redraws it; the animator must produce
     * Float values or the cast fails.
     */
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        progressBar.progress = valueAnimator.animatedValue as Float
        progressBar.invalidate()
    }
}
