/*
 * Binds a heading: a String set as variable 72 is kept in secondLabel and written into the
 * firstLabel view. firstLabel also gets the Heading2 style on a full invalidate. Bit 0x1 marks a
 * new text and bit 0x2 a full invalidate.
 */
package app.databinding;

import android.view.View;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class HeadingTextBinding2 extends LabelBinding4 {
  public long mDirtyFlags;
  public HeadingTextBinding2(Object contentView, View root, View firstLabel, TextView secondLabel) {
    super(contentView, root, firstLabel, secondLabel);
  }
  @Override
  public final void executeBindings() {
    long jDirtyFlags;
    synchronized (this) {
      jDirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // secondLabel is read here as the text value, not as a view; a null text is passed on to
    // TextViewBindingAdapter.setText as is.
    String textValue = (String) this.secondLabel;
    if ((2 & jDirtyFlags) != 0) {
      ConnectionViewBindings.applyTextAppearance((TextView) this.firstLabel, TextAppearance.Heading2);
    }
    // Mask 3 covers both bits, so after invalidateAll (flags 0x2) the text is written again even
    // if it has not changed, while a new text alone (0x1) skips the style step.
    if ((3 & jDirtyFlags) != 0) {
      TextViewBindingAdapter.setText((TextView) this.firstLabel, textValue);
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other id returns false, which tells the caller the variable does not belong to this
    // layout.
    if (72 == variableId) {
      this.secondLabel = (String) variable;
      synchronized (this) {
        mDirtyFlags |= 1L;
      }
      notifyPropertyChanged(72);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
