/*
 * Abstract base holding a panel screen's action button, container, list, toolbar and title, plus a
 * profile and a title view model; only the title view model has an abstract setter here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.profile.DeviceLink;
import app.profile.ProfileUiItem;

public abstract class ToolbarPanelBindingBase extends ViewDataBinding {
    public ProfileUiItem profile;
    public DeviceLink titleViewModel;
    public final Button actionButton;
    public final ConstraintLayout container;
    public final EpoxyRecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView titleText;

    public ToolbarPanelBindingBase(Object bindingComponent, View view, Button actionButton,
            ConstraintLayout container, EpoxyRecyclerView recyclerView, Toolbar toolbar, TextView titleText) {
        // Reserves one local observable field slot for listener registration.
        super(bindingComponent, view, 1);
        this.actionButton = actionButton;
        this.container = container;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    public abstract void setTitleViewModel(DeviceLink titleViewModel);
}
