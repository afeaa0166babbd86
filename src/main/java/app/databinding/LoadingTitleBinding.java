/*
 * Abstract binding base that keeps a reference to a title text view and, as the 0 passed to the
 * superclass shows, observes no fields of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingTitleBinding extends ViewDataBinding {

    public final TextView titleView;

    public LoadingTitleBinding(final Object bindingComponent, final View view, final ProgressBar progressBar, final TextView titleView) {
        super(bindingComponent, view, 0);
        this.titleView = titleView;
    }
}
