package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the find-a-doctor initial include; it has no variables of its own.
 */
public abstract class ListItemFindADoctorInitialScreenBinding extends ViewDataBinding {
    public ListItemFindADoctorInitialScreenBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
