/*
 * Declares a binding for a layout that holds one Epoxy recycler view. Its variables, an observable
 * item list and a listener, are set through setters that a subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.sleep.cyroren.TooltipView;

public abstract class RecyclerListBinding extends ViewDataBinding {

    public final EpoxyRecyclerView recyclerView;

    public ObservableArrayList mItems;
    public TooltipView mListener;

    public RecyclerListBinding(Object _bindingComponent, View _root
        , EpoxyRecyclerView recyclerView) {
        // 1 is the number of observable-field slots a subclass may register.
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
    }

    public abstract void setItems(ObservableArrayList items);

    public abstract void setListener(TooltipView listener);

}
