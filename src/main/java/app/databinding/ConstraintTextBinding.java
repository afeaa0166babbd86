/*
 * Holds the constraint root layout and text label of a layout whose binding tracks no observable
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintTextBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextView label;

    public ConstraintTextBinding(
            Object bindingComponent,
            View view,
            ConstraintLayout constraintLayout,
            TextView textView) {
        // The zero tells ViewDataBinding to track no local observable fields; the two views are
        // fixed for the binding's life.
        super(bindingComponent, view, 0);
        this.rootLayout = constraintLayout;
        this.label = textView;
    }
}
