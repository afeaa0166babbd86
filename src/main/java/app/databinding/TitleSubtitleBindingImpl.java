/*
 * Binds two strings to a title and a subtitle view with fixed text styles. Each setter stores its
 * value, sets its own bit and requests a rebind. executeBindings then updates only the matching
 * views, applying styles only on a pass that includes the static bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TitleSubtitleBindingImpl extends TitleSubtitleBinding  {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon4, 3);
  }

  public TitleSubtitleBindingImpl(Object bindingComponent, View root, TextView subtitleView, TextView titleView) {
    super(bindingComponent, root, subtitleView, titleView);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Only the static bit 0x4 is set, but both text masks include it, so a full pass also sets
        // both texts.
        mDirtyFlags = 0x4L;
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
    boolean variableSet = true;
    // Ids 22 and 23 match the ids the setters pass to notifyPropertyChanged; any other id returns
    // false.
    if (22 == variableId) {
      setSubtitle((java.lang.String) variable);
    }
    else if (23 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setSubtitle(String Subtitle) {
    this.subtitle = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }
  @Override
  public final void setTitle(String Title) {
    this.title = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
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
    java.lang.String title = this.title;
    java.lang.String subtitle = this.subtitle;

    if ((dirtyFlags & 0x4L) != 0) {
      ConnectionViewBindings.applyTextAppearance(this.subtitleView, TextAppearance.Paragraph);
      ConnectionViewBindings.applyTextAppearance(this.titleView, TextAppearance.Heading1);
    }
    // For example, calling setSubtitle alone gives 0x2. Then 0x2 & 0x6 is set and 0x2 & 0x5 is
    // not, so only subtitleView changes, and a null subtitle is passed to setText as it is.
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleView, subtitle);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, title);
    }
  }
  // dirty flag
  public long mDirtyFlags;
  /* flag mapping
      flag 0 (0x1L): title
      flag 1 (0x2L): subtitle
      flag 2 (0x4L): static bindings
    flag mapping end*/
}
