/*
 * Abstract binding that keeps a recycler view, set once at construction, and two listener
 * variables that stay null until something assigns them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.chart.data.DrawerUiItem;
import app.chart.data.ScreenListener;

public abstract class EpoxyListBinding2 extends ViewDataBinding {
    public DrawerUiItem itemListener;
    public ScreenListener clickListener;
    public final EpoxyRecyclerView recyclerView;
    
    public EpoxyListBinding2(Object bindingComponent, View view, EpoxyRecyclerView epoxyRecyclerView, int variant) {
        // The variant picks how many local observable fields the base binding tracks: variant 1
        // gives none, and any other value, for example 0, gives one.
        super(bindingComponent, view, variant == 1 ? 0 : 1);
        this.recyclerView = epoxyRecyclerView;
    }
}
