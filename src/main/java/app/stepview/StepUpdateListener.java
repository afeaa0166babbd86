/*
 * Copies each frame's animated fraction into the StepView and invalidates it, so the view's next
 * draw renders that point of the step animation.
 */
package app.stepview;

import android.animation.ValueAnimator;

import com.galrario.stepview.StepView;

public final class StepUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final StepView stepView;

    public StepUpdateListener(StepView stepView) {
        this.stepView = stepView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedFraction = valueAnimator.getAnimatedFraction();
        this.stepView.animatedFraction = animatedFraction;
        this.stepView.invalidate();
    }
}
