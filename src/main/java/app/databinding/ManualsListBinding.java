/*
 * Abstract base for a list screen with a title, a subtitle, a button and a list inside a
 * container. It keeps those views and leaves the step item and view model fields for subclasses to
 * fill and bind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.article4.ArticleView;
import app.ui.item.SurveyStepUiItem;

public abstract class ManualsListBinding extends ViewDataBinding {
    public final Button button;
    public final ConstraintLayout container;
    public final EpoxyRecyclerView recyclerView;
    public SurveyStepUiItem mManualItem;
    public ArticleView mViewModel;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * The variant only sets how many observed-field slots the base binding reserves; it does not
     * change how any view is stored.
     */
    public ManualsListBinding(Object bindingComponent, View view, Button button, ConstraintLayout constraintLayout, EpoxyRecyclerView epoxyRecyclerView, TextView textView, TextView textView2, int variant) {
        // Variant 1 observes three fields, every other variant two.
        super(bindingComponent, view, variant == 1 ? 3 : 2);
        this.button = button;
        this.container = constraintLayout;
        this.recyclerView = epoxyRecyclerView;
        this.titleText = textView;
        this.subtitleText = textView2;
    }
}
