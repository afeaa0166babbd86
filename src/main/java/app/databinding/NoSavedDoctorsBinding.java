package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of NoSavedDoctorsFragmentBinding: holds the binding of the included content layout.
 */
public abstract class NoSavedDoctorsBinding extends ViewDataBinding {
  public Object boundValue;

  public NoSavedDoctorsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
