/*
 * Abstract binding shared by several layouts, each served by its own constructor overload.
 * secondView is the only final field, and every overload sets it. firstView, thirdView and
 * fourthView are untyped and hold whatever views an overload receives; they stay null when it does
 * not take them. The overloads also differ in the local field count passed to ViewDataBinding:
 * three pass 1 and the rest pass 0.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galrario.uiComponents.cyroren.section.SectionView;
import com.galrario.util.chart.SleepConsistencyBarChart;

abstract public class SectionConsistencyBinding extends ViewDataBinding {
    /**
     * Typed as Object, so a caller must cast it back to the view type its overload stored, such as
     * TextView or SectionView.
     */
    public Object firstView;
    public final View secondView;
    public Object thirdView;
    public Object fourthView;

    /**
     * Sets only secondView; the three Object fields stay null.
     */
    public SectionConsistencyBinding(Object _bindingComponent, View _root, View secondView) {
        super(_bindingComponent, _root, 0);
        this.secondView = secondView;
    }
    public SectionConsistencyBinding(Object _bindingComponent, View _root, View secondView, TextView firstView) {
        super(_bindingComponent, _root, 1);
        this.secondView = secondView;
        this.firstView = firstView;
    }
    public SectionConsistencyBinding(Object _bindingComponent, View _root, TextView firstView, TextView secondView, TextView thirdView) {
        super(_bindingComponent, _root, 0);
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }
    public SectionConsistencyBinding(Object _bindingComponent, View _root, ImageView secondView, TextView firstView) {
        super(_bindingComponent, _root, 0);
        this.secondView = secondView;
        this.firstView = firstView;
    }
    public SectionConsistencyBinding(Object _bindingComponent, View _root, TextView firstView, TextView secondView) {
        super(_bindingComponent, _root, 0);
        this.firstView = firstView;
        this.secondView = secondView;
    }
    /**
     * Here secondView and firstView receive SectionView instances and thirdView the bar chart,
     * with a local field count of 1.
     */
    public SectionConsistencyBinding(Object _bindingComponent, View _root, SectionView secondView, SectionView firstView, SleepConsistencyBarChart thirdView) {
        super(_bindingComponent, _root, 1);
        this.secondView = secondView;
        this.firstView = firstView;
        this.thirdView = thirdView;
    }
    /**
     * secondView is declared as View, so this overload can store a ConstraintLayout in it.
     */
    public SectionConsistencyBinding(Object _bindingComponent, View _root, ConstraintLayout secondView, TextView firstView, TextView thirdView, TextView fourthView) {
        super(_bindingComponent, _root, 0);
        this.secondView = secondView;
        this.firstView = firstView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }
    public SectionConsistencyBinding(Object _bindingComponent, View _root, TextView firstView, TextView secondView, TextView thirdView, TextView fourthView) {
        super(_bindingComponent, _root, 1);
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }
}
