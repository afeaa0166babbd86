/*
 * Binds one string to a label view and gives the label the Heading2 appearance. Bit 0x1 marks new
 * text and bit 0x2 the setup pass; setVariable sets the first, invalidateAll sets the second, and
 * executeBindings clears both and applies what they ask for.
 */
package app.databinding;

import android.view.View;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;


public final class HeadingTextBinding extends LabelBinding2 {
  public long mDirtyFlags;

  public HeadingTextBinding(Object bindingComponent, View root, TextView labelView) {
    super(bindingComponent, root, labelView);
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
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 4 carries the text; any other id returns false.
    if (4 == variableId) {
      this.text = (String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(4);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable slots are registered, so no field change ever marks this binding dirty.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String text = this.text;
    // Only the setup pass restyles the label.
    if ((dirtyFlags & 0x2L) != 0) {
      ConnectionViewBindings.applyTextAppearance(this.labelView, TextAppearance.Heading2);
    }
    // 0x3 matches either bit. For example, setVariable(4, "Hi") after the first bind sets only
    // 0x1, so only setText runs.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.labelView, text);
    }
  }
}
