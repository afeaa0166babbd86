/*
 * Applies the normal button text appearance to the inherited primary and secondary buttons and
 * keeps no variables or observed fields; its only dirty bit is the one invalidateAll sets. The
 * static table maps eight layout view ids to slot indices 3 through 10.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class ToolbarButtonsBinding extends ServiceAgreementBinding
{
  public static final SparseIntArray viewIndexMap = new SparseIntArray();
  public long dirtyFlags;

  static
  {
    viewIndexMap.put(R.id.toolbar2, 3);
    viewIndexMap.put(R.id.action_list_binding_2, 4);
    viewIndexMap.put(R.id.toolbar_buttons_binding_2, 5);
    viewIndexMap.put(R.id.toolbar_buttons_binding_3, 6);
    viewIndexMap.put(R.id.bar2, 7);
    viewIndexMap.put(R.id.search_form_binding_4, 8);
    viewIndexMap.put(R.id.account_form_binding, 9);
    viewIndexMap.put(R.id.toolbar_buttons_binding, 10);
  }

  public ToolbarButtonsBinding(@NonNull Object paramObject, @NonNull View paramView, Button paramButton1, Button paramButton2, ConstraintLayout paramConstraintLayout, Group paramGroup1, Group paramGroup2, EpoxyRecyclerView paramEpoxyRecyclerView, Toolbar paramToolbar, View paramView2)
  {
    // Passes both buttons, the layout, the two groups, the list, the toolbar and the further view
    // to the parent in the same order.
    super(paramObject, paramView, paramButton1, paramButton2, paramConstraintLayout, paramGroup1, paramGroup2, paramEpoxyRecyclerView, paramToolbar, paramView2);
  }

  @Override
  public final void executeBindings()
  {
    long l1;
    synchronized (this)
    {
      l1 = this.dirtyFlags;
      // Because the bits are taken and cleared under the lock, a second call without another
      // invalidateAll does nothing.
      this.dirtyFlags = 0L;
    }
    long l2 = l1 & 0x1;
    if (l2 != 0L)
    {
      ConnectionViewBindings.applyTextAppearance(this.primaryButton, TextAppearance.ButtonNormal);
      ConnectionViewBindings.applyTextAppearance(this.secondaryButton, TextAppearance.ButtonNormal);
    }
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L)
        return true;
      return false;
    }
  }

  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 1 is the only bit executeBindings checks. dirtyFlags starts at 0 and the constructor
      // does not invalidate, so the styling waits for this call.
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // Nothing is observed, so no change marks the binding dirty.
    return false;
  }

  @Override
  public final boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    return true;
  }
}
