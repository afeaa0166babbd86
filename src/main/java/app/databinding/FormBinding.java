/*
 * Abstract holder for a form screen's views: title, subtitle and caption texts, two edit fields,
 * and label, hint and error texts, all fixed at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FormBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static block below and not read anywhere in this class.
     */
    public static final int DEFAULT_ID;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView captionView;
    public final EditText firstInput;
    public final EditText secondInput;
    public final TextView labelView;
    public final TextView hintView;
    public final TextView errorView;

    static {
        DEFAULT_ID = 0;
    }

    public FormBinding(Object _bindingComponent, View _root, TextView titleView, TextView subtitleView, TextView captionView, EditText firstInput, EditText secondInput, TextView labelView, TextView hintView, TextView errorView) {
        // Zero local field slots, so the form binding observes no fields itself.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.labelView = labelView;
        this.hintView = hintView;
        this.errorView = errorView;
    }
}
