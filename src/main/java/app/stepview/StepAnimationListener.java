/*
 * Animator listener that commits a step change when its animation finishes: it sets the StepView's
 * state to 1, makes targetStep the current step and requests a redraw. Start, repeat and cancel
 * are ignored, but Animator.cancel() also calls onAnimationEnd, so a cancelled animation still
 * commits the step.
 */
package app.stepview;

import android.animation.Animator;

import com.galrario.stepview.StepView;

public final class StepAnimationListener implements Animator.AnimatorListener {
    public final int targetStep;
    public final StepView stepView;

    public StepAnimationListener(StepView stepView, int targetStep) {
        this.stepView = stepView;
        this.targetStep = targetStep;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.stepView.state = 1;
        this.stepView.currentStep = this.targetStep;
        this.stepView.invalidate();
    }
}
