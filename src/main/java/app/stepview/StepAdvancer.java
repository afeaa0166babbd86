/*
 * Runnable that walks a StepView one step at a time toward a limit, reposting itself on the given
 * Handler every 800 ms. The constructor starts one step past the view's current step in the chosen
 * direction. Each run() shows the stored position, then moves it on, and reposts only while the
 * position just shown had not yet reached the limit.
 */
package app.stepview;

import android.os.Handler;

import com.galrario.stepview.StepView;

public final class StepAdvancer implements Runnable {
    public final int direction;
    public final StepView stepView;
    public int position;
    public final int limit;
    public final Handler handler;

    // direction 1 walks backwards from the current step, any other value walks forwards
    public StepAdvancer(StepView stepView, int limit, Handler handler, int direction) {
        this.direction = direction;
        switch (direction) {
            case 1:
                this.stepView = stepView;
                this.limit = limit;
                this.handler = handler;
                this.position = stepView.currentStep - 1;
                return;
            default:
                this.stepView = stepView;
                this.limit = limit;
                this.handler = handler;
                this.position = stepView.currentStep + 1;
                return;
        }
    }

    @Override
    public final void run() {
        switch (this.direction) {
            case 0:
                {
                    int currentPosition = this.position;
                    this.stepView.goToStep(currentPosition, true);
                    // The post-increment compares the position just shown. Starting from step 2
                    // with limit 4, it shows 3, then 4, and stops because 4 < 4 fails; a start
                    // already past the limit still shows one step.
                    if (this.position++ < this.limit) {
                        this.handler.postDelayed(this, 800L);
                    }
                    return;
                }
            default:
                {
                    int currentPosition = this.position;
                    this.stepView.goToStep(currentPosition, true);
                    // Mirror of the forward case: starting from step 3 with limit 0, it shows 2, 1
                    // and 0, then stops when 0 > 0 fails.
                    if (this.position-- > this.limit) {
                        this.handler.postDelayed(this, 800L);
                    }
                    return;
                }
        }
    }
}
