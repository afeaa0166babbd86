/*
 * Binds a layout whose bound content is a single included binding, reached through boundValue.
 * Execute, pending-check, invalidate and lifecycle-owner calls each handle this binding's own
 * flags, then pass the call on to that child. The child is observed in local slot 0, so a
 * whole-object change in it sets bit 0x1 here and makes this binding report pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public final class NoSavedDoctorsFragmentBinding extends NoSavedDoctorsBinding {
  public static final ViewDataBinding.IncludedLayouts includedLayouts;
  public static final SparseIntArray viewIdMap;
  static {
    // Sized for six views. Index 0 holds the include, the included binding goes to index 1, and
    // the views listed below take indices 2 to 5.
    includedLayouts = new ViewDataBinding.IncludedLayouts(6);
    includedLayouts.setIncludes(0, new String[]{"fragment_no_saved_doctors"}, new int[]{1}, new int[]{R.layout.fragment_no_saved_doctors});

    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.topGuide, 2);
    viewIdMap.put(R.id.bottomGuide, 3);
    viewIdMap.put(R.id.viewTopDivider, 4);
    viewIdMap.put(R.id.findCat, 5);
  }

  public long dirtyFlags;

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
    // Clears this binding's flags first, then runs the child's pending bindings so that both
    // update in the same pass.
    ViewDataBinding.executeBindingsOn((LayoutBindingBase) boundValue);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false
        || ((LayoutBindingBase) boundValue).hasPendingBindings();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // invalidateAll uses bit 0x2 and child changes use 0x1. executeBindings reads neither bit;
      // it clears both and always forwards to the child.
      dirtyFlags = 2;
    }
    ((LayoutBindingBase) boundValue).invalidateAll();
    requestRebind();
  }

  public NoSavedDoctorsFragmentBinding(Object bindingComponent, View root,
      int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only slot handled; any other slot returns false and changes nothing.
    switch(localFieldId) {
      case 0: {
        return onChangeContent((LayoutBindingBase) object, fieldId);
      }
    }
    return false;
  }

  private boolean onChangeContent(LayoutBindingBase contentBinding, int fieldId) {
    // Only fieldId 0 marks this binding dirty; a change reported for any other field id returns
    // false.
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Passes the same owner to the child, so anything the child binds follows the same lifecycle
    // as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    ((LayoutBindingBase) boundValue).setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(final int variableId, final Object value) {
    return true;
  }
}
