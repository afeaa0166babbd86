package com.galrario.stepview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.stepview.StepAnimationListener;
import app.stepview.StepUpdateListener;

/**
 * A row of step dots joined by a line, filled up to the current step. goToStep with animate set
 * grows the fill towards the new step (animatedFraction, 0 to 1) and commits the step when the
 * animation ends (state back to 1).
 */
public class StepView extends View {
    // The user journey has five stages, from learning about therapy to a connected device.
    public int stepCount = 5;
    public int currentStep;
    // 0 while animating to another step, 1 when settled
    public int state = 1;
    public float animatedFraction;
    private int nextStep;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void goToStep(int step, boolean animate) {
        if (step < 0 || step >= stepCount || step == currentStep) {
            return;
        }
        if (!animate) {
            currentStep = step;
            state = 1;
            invalidate();
            return;
        }
        nextStep = step;
        state = 0;
        animatedFraction = 0f;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new StepUpdateListener(this));
        animator.addListener(new StepAnimationListener(this, step));
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (stepCount < 2) {
            return;
        }
        float radius = getHeight() / 4f;
        float cy = getHeight() / 2f;
        float left = getPaddingLeft() + radius;
        float gap = (getWidth() - getPaddingRight() - radius - left) / (stepCount - 1);
        float filled = state == 0 ? currentStep + (nextStep - currentStep) * animatedFraction : currentStep;
        paint.setStrokeWidth(radius / 2f);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(left, cy, left + gap * (stepCount - 1), cy, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(left, cy, left + gap * filled, cy, paint);
        for (int i = 0; i < stepCount; i++) {
            paint.setColor(i <= filled ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(left + gap * i, cy, radius, paint);
        }
    }
}
