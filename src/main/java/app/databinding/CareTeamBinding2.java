/*
 * Holds the views of a care-team screen layout, including a list, tabs, toolbar, title and
 * subtitle texts, and two groups, together with two bound variables: a view model and a click
 * handler. Concrete subclasses implement the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.galrario.features.careTeam.CareTeamViewModel;

import app.careteam.CareTeamScreenUiItem;

public abstract class CareTeamBinding2 extends ViewDataBinding {

    public final Group groupEmpty;

    public final Group groupPrimary;

    public final EpoxyRecyclerView careTeamList;

    public final ConstraintLayout rootLayout;

    public final TabLayout tabLayout;

    public final TextView subtitleText;

    public final TextView titleText;

    public final Toolbar toolbar;

    /**
     * Both variable fields start as null, since nothing here assigns them.
     */
    public CareTeamViewModel mViewModel;

    public CareTeamScreenUiItem mClickHandler;

    public CareTeamBinding2(Object _bindingComponent, View _root
        , Group groupEmpty, Group groupPrimary, ConstraintLayout rootLayout,
        EpoxyRecyclerView careTeamList, TextView titleText, TabLayout tabLayout,
        Toolbar toolbar, TextView subtitleText) {
        // The 4 reserves that many observable local field slots in the data-binding base class.
        super(_bindingComponent, _root, 4);
        // Each view is stored under its own name. The constructor's parameter order differs from
        // the field order, so callers must pass views in parameter order.
        this.groupEmpty = groupEmpty;
        this.groupPrimary = groupPrimary;
        this.rootLayout = rootLayout;
        this.careTeamList = careTeamList;
        this.titleText = titleText;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(CareTeamViewModel viewModel);

    public abstract void setClickHandler(CareTeamScreenUiItem clickHandler);
}
