/*
 * Abstract binding for a section with a title, a subtitle and a recycler list, plus three
 * variables that are set through abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.listener.EventListener;
import app.listener.MultipleChoiceBaseViewModel;
import app.listener.MultipleChoiceBottomSheetUiItem;

public abstract class ListSectionBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final EpoxyRecyclerView recyclerView;
    public EventListener item;
    public MultipleChoiceBaseViewModel header;
    public MultipleChoiceBottomSheetUiItem state;

    /**
     * Unlike the other bindings here, this constructor takes the binding component last; it is
     * moved to the first argument of super.
     */
    public ListSectionBinding(
            View view,
            TextView title,
            TextView subtitle,
            EpoxyRecyclerView epoxyRecyclerView,
            Object obj) {
        // The final argument asks the base binding to track one local observable field.
        super(obj, view, 1);
        this.titleText = title;
        this.subtitleText = subtitle;
        this.recyclerView = epoxyRecyclerView;
    }
    public abstract void setItem(EventListener listener);
    public abstract void setHeader(MultipleChoiceBaseViewModel viewModel);

    public abstract void setState(MultipleChoiceBottomSheetUiItem uiItem);
}
