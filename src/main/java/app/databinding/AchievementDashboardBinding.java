/*
 * Abstract holder for a dashboard screen's views: a title text, a subtitle text and a recycler
 * view, plus public slots for a loading flag, an item list and the dashboard view model that a
 * subclass can bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.galrario.features.achievements.AchievementDashboardViewModel;

import java.util.List;

public abstract class AchievementDashboardBinding extends ViewDataBinding {
    public boolean loading;
    public List items;
    public AchievementDashboardViewModel viewModel;
    public final EpoxyRecyclerView recyclerView;
    public final TextView titleView;
    public final TextView subtitleView;

    public AchievementDashboardBinding(View _root, TextView titleView, TextView subtitleView, EpoxyRecyclerView recyclerView, Object _bindingComponent) {
        // Passes 0 as the local field count, so this binding registers no observable fields of its
        // own.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
