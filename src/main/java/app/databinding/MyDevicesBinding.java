/*
 * Holds the views of a device-list screen, including an add button, a device list, an empty-state
 * group and title, subtitle and status texts. It also declares two bound variables, a view model
 * and a device handler. Concrete subclasses implement the two abstract setters that take them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.galrario.features.myDevices.MyDevicesViewModel;
import com.galrario.uiComponents.buttons.primary.largeNoIcon.ButtonPrimaryLargeNoIcon;

import app.viewmodels.factory.MyDevicesUiItem;

public abstract class MyDevicesBinding extends ViewDataBinding {

    public final ButtonPrimaryLargeNoIcon addButton;

    public final EpoxyRecyclerView devicesList;

    public final Group emptyGroup;

    public final LinearLayout rootLayout;

    public final TextView statusText;

    public final TextView subtitleText;

    public final TextView titleText;

    public final Toolbar toolbar;

    /**
     * Both variable fields start as null, since nothing here assigns them.
     */
    public MyDevicesViewModel mViewModel;

    public MyDevicesUiItem mDeviceHandler;

    public MyDevicesBinding(Object _bindingComponent, View _root
        , ButtonPrimaryLargeNoIcon addButton, Group emptyGroup, LinearLayout rootLayout,
        EpoxyRecyclerView devicesList, Toolbar toolbar, TextView titleText, TextView subtitleText,
        TextView statusText) {
        // Five observable local field slots are reserved with the base class.
        super(_bindingComponent, _root, 5);
        // Fields are assigned by name. Callers must follow the constructor's parameter order,
        // which differs from the field declaration order.
        this.addButton = addButton;
        this.emptyGroup = emptyGroup;
        this.rootLayout = rootLayout;
        this.devicesList = devicesList;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
    }

    public abstract void setViewModel(MyDevicesViewModel viewModel);

    public abstract void setDeviceHandler(MyDevicesUiItem deviceHandler);
}
