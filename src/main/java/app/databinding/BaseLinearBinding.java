/*
 * Abstract data-binding base for a layout whose bound views include a LinearLayout container;
 * subclasses implement setItemModel to store and bind the FeatureCallbacks item model.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import sleep.FeatureCallbacks;

public abstract class BaseLinearBinding extends ViewDataBinding {

    public FeatureCallbacks itemModel;

    public final LinearLayout container;

    public BaseLinearBinding(Object bindingComponent, View root, LinearLayout container1) {
        super(bindingComponent, root, 0);
        this.container = container1;
    }

    public abstract void setItemModel(FeatureCallbacks itemModel);

}
