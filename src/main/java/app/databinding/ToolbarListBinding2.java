/*
 * Abstract binding for a screen with a toolbar, a search field, an icon, a grouped content area
 * and a recycler list. Three variables, a list of items and two callback objects, are supplied
 * through abstract setters, while the view references are fixed at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import java.util.List;

import app.callbacks2.EventCallback;
import app.callbacks2.ResultCallback;

public abstract class ToolbarListBinding2 extends ViewDataBinding {
    public final ImageView icon;
    public final EditText searchInput;
    public final Group contentGroup;
    public final ConstraintLayout container;
    public final EpoxyRecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView title;
    /**
     * Mutable public variables that stay null until assigned, unlike the final view fields.
     */
    public EventCallback dataState;
    public List items;
    public ResultCallback presenterState;

    public ToolbarListBinding2(
            Object bindingComponent,
            View view,
            ImageView img,
            EditText findInput,
            Group group,
            ConstraintLayout constraintLayout,
            EpoxyRecyclerView epoxyRecyclerView,
            Toolbar toolbar,
            TextView textView) {
        // The zero asks the base binding to track no local observable fields.
        super(bindingComponent, view, 0);
        this.icon = img;
        this.searchInput = findInput;
        this.contentGroup = group;
        this.container = constraintLayout;
        this.recyclerView = epoxyRecyclerView;
        this.toolbar = toolbar;
        this.title = textView;
    }

    public abstract void setPresenterState(ResultCallback presenterState);
    public abstract void setItems(List items);
    public abstract void setDataState(EventCallback dataState);
}
