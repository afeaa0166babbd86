/*
 * Abstract holder for a titled list: a title text, a recycler view and a text slot that subclasses
 * fill through setText.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class ItemListBinding2 extends ViewDataBinding {
    public String text;
    public final EpoxyRecyclerView recyclerView;
    public final TextView titleView;

    public ItemListBinding2(View _root, TextView titleView, EpoxyRecyclerView recyclerView, Object _bindingComponent) {

        // No local field slots are reserved.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.titleView = titleView;

    }

    public abstract void setText(String text);

}
