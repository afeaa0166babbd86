/*
 * Concrete binding for a profile preview sheet that connects a diagnostic logs button to the view
 * model. Construction finds four views, clears their binding tags and schedules a first binding
 * pass. That pass, marked by bit 0x2, attaches a click listener built around this binding.
 * setVariable stores a DeviceLink and sets bit 0x1, which the binding pass ignores, so a click
 * reads the stored object at click time, logs an analytics event and requests navigation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.listeners.ClickListener;
import app.binding.listeners.ItemClickCallback;
import app.navigation.SimpleNavigation;
import app.profile.DeviceLink;

import com.galrario.features.account.profile.preview.ProfileViewModel;
import com.galrario.features.base.BaseViewModel;

public final class ProfilePreviewBinding2 extends MultipleChoiceSheetBinding implements ItemClickCallback {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
   * any binding pass runs.
   */
  public long mDirtyFlags = -1;

  public final ClickListener mInternalCallback2;

  static {
    sViewsWithIds.put(R.id._oldVal_title, 2);
    sViewsWithIds.put(R.id._oldVal_label, 3);
  }

  public ProfilePreviewBinding2(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a four-slot array: slot 0 is the root layout, slot 1 is the view handed to
    // the superclass, and slots 2 and 3 are the views listed in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ProfilePreviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1]);
    final TextView _oldVal_label = (TextView) bindings[3];
    final TextView _oldVal_title = (TextView) bindings[2];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Clearing the tags removes the layout's binding markers now that mapping has found the views.
    diagnosticLogsButton.setTag(null);
    setRootTag(root);
    // Created once with this binding as its ItemClickCallback, and attached to the button only
    // during the first binding pass.
    mInternalCallback2 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet;
    // 34 is the binding variable id of the screen's view model
    if (34 == variableId) {
      pendingData = (DeviceLink) variable;
      synchronized(this) {
          // Only bit 0x1 is set. For example, with flags at 0 after the first pass, storing a link
          // leaves them at 0x1, and the next pass finds 0x1 & 0x2 == 0, skips the listener and
          // resets the flags to 0.
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(34);
      super.requestRebind();
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Runs only after invalidateAll, so the listener is attached once and is not replaced when the
    // variable changes.
    if ((dirtyFlags & 0x2L) != 0) {
        diagnosticLogsButton.setOnClickListener(mInternalCallback2);
    }
  }

  @Override
  public final void onItemClick(final int index, final View view) {
    // Reads the stored object at click time; when nothing has been stored, the click does nothing.
    DeviceLink data = (DeviceLink) pendingData;
    if (data != null) {
      // The cast fails at runtime if the object set is a DeviceLink but not a
      // ProfileViewModel.
      BaseViewModel viewModel = (ProfileViewModel) data;
      viewModel.logEvent("Interaction", "Button Press", "Diagnostic logs", null);
      viewModel.navigate(new SimpleNavigation(13));
    }
  }
}
