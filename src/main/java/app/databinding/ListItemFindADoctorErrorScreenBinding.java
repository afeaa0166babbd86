package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the find-a-doctor error include; its title and message are set by the including
 * screen's binding.
 */
public abstract class ListItemFindADoctorErrorScreenBinding extends ViewDataBinding {
    public String title;
    public String message;

    public ListItemFindADoctorErrorScreenBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setTitle(String title);

    public abstract void setMessage(String message);
}
