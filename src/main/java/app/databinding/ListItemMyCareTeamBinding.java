package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.contract.ServiceContract;

/**
 * Binding of the my-care-team include; the listener is forwarded from the including screen.
 */
public abstract class ListItemMyCareTeamBinding extends ViewDataBinding {
    public ServiceContract listener;

    public ListItemMyCareTeamBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setListener(ServiceContract listener);
}
