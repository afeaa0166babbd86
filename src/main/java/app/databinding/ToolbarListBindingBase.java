/*
 * Abstract base that keeps the icon, action button, list, toolbar and title of a list screen, plus
 * a connection status and a header as bindable values whose setters subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.clinician.connection.SetupWizardView;
import setup.RemoteSetupStep;

public abstract class ToolbarListBindingBase extends ViewDataBinding {
    /**
     * Non-final, unlike the views, so these can be replaced after construction.
     */
    public RemoteSetupStep connectionStatus;
    public SetupWizardView connectionHeader;
    public final ImageView icon;
    public final Button actionButton;
    public final EpoxyRecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView titleText;

    public ToolbarListBindingBase(Object bindingComponent, View view, ImageView icon, Button actionButton,
            EpoxyRecyclerView recyclerView, Toolbar toolbar, TextView titleText) {
        // No observable field slots are reserved, so this base registers no listener on either
        // value.
        super(bindingComponent, view, 0);
        this.icon = icon;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    public abstract void setConnectionStatus(RemoteSetupStep connectionStatus);

    public abstract void setConnectionHeader(SetupWizardView connectionHeader);
}
