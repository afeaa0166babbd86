/*
 * Applies fixed text appearances to eight views of a text screen whose view fields live in the
 * base class. invalidateAll sets bit 0x1 and requests a rebind. executeBindings takes and clears
 * the flags under the lock and styles the views when that bit is present. No variable or
 * observable drives it, so the styles are set only after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import app.R;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;

public final class ScreenTextBinding extends BaseScreenTextBinding {

  /**
   * Maps seven layout ids to binding slots 9 through 15.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  static {
    sViewsWithIds.put(R.id.toolbar, 9);
    sViewsWithIds.put(R.id.subtitle_two_text, 10);
    sViewsWithIds.put(R.id.subtitle_three_text, 11);
    sViewsWithIds.put(R.id.paragraph_two_text, 12);
    sViewsWithIds.put(R.id.overlineText, 13);
    sViewsWithIds.put(R.id.paragraph_three_text, 14);
    sViewsWithIds.put(R.id.caption_text, 15);
  }
  /**
   * Starts at 0, so nothing is styled until invalidateAll sets bit 0x1.
   */
  public long mDirtyFlags;

  @Override
  public final void executeBindings() {
    // Taking and clearing the flags under the lock means an invalidateAll during the styling below
    // is kept for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
        ConnectionViewBindings.applyTextAppearance(this.bodyRadio, TextAppearance.Heading3);
        ConnectionViewBindings.applyTextAppearance(this.buttonOne, TextAppearance.ButtonNormal);
        ConnectionViewBindings.applyTextAppearance(this.primaryRadio, TextAppearance.Heading3);
        ConnectionViewBindings.applyTextAppearance(this.paragraphOneText, TextAppearance.Paragraph);
        ConnectionViewBindings.applyTextAppearance(this.titleOneText, TextAppearance.Heading3);
        ConnectionViewBindings.applyTextAppearance(this.subtitleOneText, TextAppearance.Heading3);
        ConnectionViewBindings.applyTextAppearance(this.titleTwoText, TextAppearance.Heading1);
        ConnectionViewBindings.applyTextAppearance(this.subtitleThreeText, TextAppearance.Heading3);
    }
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
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no registered observables, every change report returns false.
    switch (localFieldId) {
      default:
        return false;
    }
  }
  /**
   * Passes the nine views to the base class in the same order. It does not schedule a bind itself.
   */
  public ScreenTextBinding(@Nullable Object bindingComponent, @NonNull View root,
      @Nullable RadioButton bodyRadio, @Nullable Button buttonOne, @Nullable RadioButton primaryRadio,
      @Nullable Toolbar toolbar,
      @Nullable TextView paragraphOneText, @Nullable TextView titleOneText,
      @Nullable TextView subtitleOneText,
      @Nullable TextView titleTwoText, @Nullable TextView subtitleThreeText
      ) {
    super(bindingComponent, root, bodyRadio, buttonOne, primaryRadio, toolbar, paragraphOneText, titleOneText, subtitleOneText, titleTwoText, subtitleThreeText);

  }

}
