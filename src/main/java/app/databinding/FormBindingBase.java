/*
 * Abstract base holding the five views of a form layout: an avatar, a text input, a group, a
 * container and a list. It also holds two bindable values, the form actions and the field state,
 * whose setters subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.resources.ResourcesUiItem;
import app.resources.ScreenLifecycle;

public abstract class FormBindingBase extends ViewDataBinding {
    /**
     * Non-final so these can change after construction, unlike the view references that the
     * constructor fixes.
     */
    public ResourcesUiItem formActions;
    public ScreenLifecycle formFieldState;
    public final ImageView avatar;
    public final EditText inputField;
    public final Group group;
    public final ConstraintLayout container;
    public final EpoxyRecyclerView listView;

    public FormBindingBase(Object bindingComponent, View view, ImageView avatar, EditText inputField, Group group,
            ConstraintLayout container, EpoxyRecyclerView listView) {
        // Reserves four local observable field slots for listener registration.
        super(bindingComponent, view, 4);
        this.avatar = avatar;
        this.inputField = inputField;
        this.group = group;
        this.container = container;
        this.listView = listView;
    }

    public abstract void setFormFieldState(ScreenLifecycle formFieldState);

    public abstract void setFormActions(ResourcesUiItem formActions);
}
