/*
 * Abstract holder for a list screen with a content group, a container and an Epoxy recycler view.
 * It also carries a home view model that a concrete subclass stores and binds through
 * setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.list2.HomeUiItem;

public abstract class RecyclerListBinding2 extends ViewDataBinding {

    public final Group contentGroup;

    public final ConstraintLayout container;

    public final EpoxyRecyclerView recyclerView;

    public HomeUiItem viewModel;

    public RecyclerListBinding2(Object _bindingComponent, View _root, Group contentGroup,
            ConstraintLayout container, EpoxyRecyclerView recyclerView) {
        // Reserves two observable local fields for the subclass.
        super(_bindingComponent, _root, 2);
        this.contentGroup = contentGroup;
        this.container = container;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(HomeUiItem model);
}
