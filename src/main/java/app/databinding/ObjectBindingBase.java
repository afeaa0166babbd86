/*
 * Abstract binding base that adds an untyped public boundValue slot and forwards the local field
 * count unchanged to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class ObjectBindingBase extends ViewDataBinding{
    public Object boundValue;

    public  ObjectBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
