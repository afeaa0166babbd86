/*
 * Abstract base for a layout with a toolbar, a title and a list; it keeps those views as final
 * fields and reserves one observed-field slot in the base binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class ListToolbarBinding extends ViewDataBinding {
    public final EpoxyRecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView title;

    public ListToolbarBinding(Object bindingComponent, View view, EpoxyRecyclerView epoxyRecyclerView, Toolbar toolbar, TextView textView) {
        super(bindingComponent, view, 1);
        this.recyclerView = epoxyRecyclerView;
        this.toolbar = toolbar;
        this.title = textView;
    }
}
