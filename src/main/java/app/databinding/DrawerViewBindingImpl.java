/*
 * Binds a layout whose single view is a DrawerView to two variables: an item to display and an
 * interaction listener. Each setter stores its value, ORs its own bit into dirtyFlags and requests
 * a rebind. executeBindings then passes only the changed values to the drawer. Nothing is
 * observed, so later changes inside the item do not redraw the drawer unless the setter is called
 * again.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrario.uiComponents.drawer.DrawerView;

public final  class DrawerViewBindingImpl extends DetailBindingBase  {

    /**
     * Starts at -1 so every bit is set and the binding reports pending work before the first pass.
     */
    public long dirtyFlags = -1;
    @NonNull
    
    public final DrawerView drawer;




    public DrawerViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // The layout holds one view with no ids map, so slot 0 is the DrawerView root.
        final Object[] bindings_ = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.drawer = ((DrawerView) bindings_[0]);
        this.drawer.setTag(null);

        setRootTag(root);
        invalidateAll();
    }





    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x4 is in both masks 0x5 and 0x6, so the next pass pushes both current
                // values, even null ones, to the drawer.
                dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 73 sets the drawer item and id 34 the interaction; any other id returns false.
        if (73 == variableId) {
            setDrawerItem((app.chart.data.DrawerUiItem) variable);
        }
        else if (34 == variableId) {
            setDrawerInteraction((app.chart.data.ScreenListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDrawerItem(@Nullable app.chart.data.DrawerUiItem DrawerItem) {
        this.drawerItem = DrawerItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setDrawerInteraction(@Nullable app.chart.data.ScreenListener DrawerInteraction) {
        this.drawerInteraction = DrawerInteraction;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because nothing is registered for observation, so every field change
        // is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.chart.data.DrawerUiItem drawerItem = this.drawerItem;
        app.chart.data.ScreenListener drawerInteraction = this.drawerInteraction;
        // Example: after only setDrawerItem, dirtyFlags is 0x1. Then 0x1 & 0x5 is nonzero and 0x1
        // & 0x6 is zero, so only setDrawerUiItem runs.
        if ((dirtyFlags & 0x5L) != 0) {

            this.drawer.setDrawerUiItem(drawerItem);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.drawer.setInteraction(drawerInteraction);
        }
    }
}
