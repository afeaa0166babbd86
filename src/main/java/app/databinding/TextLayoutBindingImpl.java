/*
 * Implements the text layout binding with two dirty bits: setText sets 0x1 and invalidateAll sets
 * 0x2. setText stores the string, marks its bit, notifies property 69 and requests a rebind.
 * executeBindings takes the flags and copies mText into the text view if either bit was set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextLayoutBindingImpl extends TextLayoutBinding  {

  public long dirtyFlags;

  public TextLayoutBindingImpl(Object _bindingComponent, View _root, ConstraintLayout rootView,
      TextView progressLabel) {
    super(_bindingComponent, _root, rootView, progressLabel);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x2 is kept apart from setText's 0x1 bit, and executeBindings checks both bits through the
      // mask 0x3.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 69, the same id that setText notifies, is handled; any other id returns false.
    if (69 == variableId) {
      setText((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void setText(String Text) {
    this.mText = Text;
    synchronized(this) {
      // The bit is ORed in so that a pending 0x2 from invalidateAll is kept.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(69);
    super.requestRebind();
  }


  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // mText is read after the flags are cleared, so a setText that arrives later sets 0x1 again
    // and is applied on the next pass.
    java.lang.String Text = mText;
    // After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2; after setText they are 0x1, and
    // 0x1 & 0x3 = 1. In both cases the text is applied, and a null mText is passed as it is.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, Text);
    }
  }
}
