/*
 * Binds the drawer screen: a header view, a progress bar, an included error layout (navBar) and a
 * view stub. They are fed by a ScreenListener and a DrawerUiItem whose observable fields drive
 * visibility and header content. Setting either variable, or a change in one of the observed
 * fields, sets a dirty bit. executeBindings snapshots the bits, re-registers the progress, error
 * and header fields when their bits require it, updates only the views whose mask matches, and
 * then runs the bindings of navBar and of the stub once it is inflated. invalidateAll sets bit 64,
 * which every mask contains, and also invalidates navBar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import app.chart.data.DrawerUiItem;
import app.chart.data.HeaderUiItem;
import app.chart.data.ScreenListener;
import app.chart.data.ViewSize;
import app.ui.binding.ConnectionViewBindings;

import com.galrario.uiComponents.drawer.HeaderView;

public final class DrawerHeaderBinding extends DrawerBinding
{
  /**
   * Records that the view at index 1 includes layout_drawer_error, whose binding takes index 4 of
   * the six slots.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
  public static final SparseIntArray viewIndexMap;
  /**
   * Bits: 1 progress field, 2 error field, 4 field index 2, 8 header field, 16 drawerState, 32
   * drawerItems, 64 full invalidation.
   */
  public long dirtyFlags;

  static
  {
    sIncludes.setIncludes(1, new String[] { "layout_drawer_error" }, new int[] { 4 }, new int[] { R.layout.layout_drawer_error });
    viewIndexMap = new SparseIntArray();
    // The view stub takes slot 5.
    viewIndexMap.put(R.id.stub, 5);
  }

  public DrawerHeaderBinding(@NonNull Object paramObject, @NonNull View paramView, DialogActionsBinding paramDialogActionsBinding, HeaderView paramHeaderView, ProgressBar paramProgressBar, ViewStubProxy paramViewStubProxy)
  {
    super(paramObject, paramView, paramDialogActionsBinding, paramHeaderView, paramProgressBar, paramViewStubProxy);
  }

  @Override
  public final void executeBindings()
  {
    long l1;
    // Snapshots and clears the bits under the lock; a change during the pass sets fresh bits for
    // the next one.
    synchronized (this)
    {
      l1 = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // The variables are read after the snapshot. A setter that runs later sets fresh bits, so any
    // value missed here is bound on the next pass.
    ScreenListener localScreenListener = this.drawerState;
    DrawerUiItem localDrawerUiItem = this.drawerItems;
    boolean progressVisible;
    int navBarVisibility;
    HeaderUiItem localHeaderUiItem;
    ViewSize localViewSize;
    // 0x6B covers the progress, error and header fields, drawerItems and invalidation. When none
    // of these bits is set, the defaults below are used and no view that needs them is updated.
    if ((l1 & 0x6BL) != 0L)
    {
      if ((l1 & 0x61L) != 0L)
      {
        ObservableField localObservableField3;
        if (localDrawerUiItem != null)
          localObservableField3 = localDrawerUiItem.getProgressVisibility();
        else
          localObservableField3 = null;
        // Observes the progress field at index 0 so that its changes come back through
        // onFieldChange as bit 1; passing null drops the previous observation.
        updateRegistration(0, localObservableField3);
        // A missing item or a null value unboxes to false.
        progressVisible = ViewDataBinding.safeUnbox(localObservableField3 != null ? (Boolean)localObservableField3.get() : null);
      }
      else
      {
        progressVisible = false;
      }
      // 0x62 covers the error field, drawerItems and invalidation.
      long l4 = l1 & 0x62L;
      if (l4 != 0L)
      {
        ObservableField localObservableField2;
        if (localDrawerUiItem != null)
          localObservableField2 = localDrawerUiItem.getErrorVisibility();
        else
          localObservableField2 = null;
        // Index 1 links the error field to bit 2.
        updateRegistration(1, localObservableField2);
        boolean errorVisible = ViewDataBinding.safeUnbox(localObservableField2 != null ? (Boolean)localObservableField2.get() : null);
        if (l4 != 0L)
          if (errorVisible)
            l1 |= 256L;
          else
            l1 |= 128L;
        // The error nav bar shows only when errorVisibility is true.
        if (errorVisible)
          navBarVisibility = View.VISIBLE;
        else
          navBarVisibility = View.GONE;
      }
      else
      {
        // Placeholder only: navBar visibility is applied under the same 0x62 mask that computes
        // it, so this value never reaches a view.
        navBarVisibility = View.VISIBLE;
      }
      if ((l1 & 0x68L) != 0L)
      {
        ObservableField localObservableField1;
        if (localDrawerUiItem != null)
          localObservableField1 = localDrawerUiItem.getHeaderUiItem();
        else
          localObservableField1 = null;
        // Index 3 links the header field to bit 8. The header type comes from the item, and both
        // stay null when the item or the field is absent.
        updateRegistration(3, localObservableField1);
        if (localObservableField1 != null)
          localHeaderUiItem = (HeaderUiItem)localObservableField1.get();
        else
          localHeaderUiItem = null;
        if (localHeaderUiItem != null)
          localViewSize = localHeaderUiItem.getHeaderType();
        else
          localViewSize = null;
      }
      else
      {
        localHeaderUiItem = null;
        localViewSize = null;
      }
    }
    else
    {
      progressVisible = false;
      localHeaderUiItem = null;
      navBarVisibility = View.VISIBLE;
      localViewSize = null;
    }
    if ((0x62L & l1) != 0L)
      this.navBar.getRoot().setVisibility(navBarVisibility);
    // 0x50 covers drawerState and invalidation; the same listener goes to navBar and to the header
    // view.
    if ((0x50L & l1) != 0L)
    {
      this.navBar.setFirstField(localScreenListener);
      this.headerView.setInteraction(localScreenListener);
    }
    // 0x60 covers drawerItems and invalidation; the whole item is passed to navBar.
    if ((0x60L & l1) != 0L)
      this.navBar.setSecondField(localDrawerUiItem);
    if ((0x68L & l1) != 0L)
    {
      // The header view takes no null size (it keeps its default until an item arrives).
      if (localViewSize != null)
        this.headerView.setHeaderType(localViewSize);
      this.headerView.setUiItem(localHeaderUiItem);
    }
    if ((l1 & 0x61L) != 0L)
      ConnectionViewBindings.setVisibleOrGone(this.progressBar, progressVisible);
    // Child bindings run last so they see the values this pass just set. The stub has a binding
    // only after it has been inflated.
    executeBindingsOn(this.navBar);
    if (this.stub.getBinding() != null)
      executeBindingsOn(this.stub.getBinding());
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L)
        return true;
    }
    // Pending work in navBar counts as pending work here too.
    if (this.navBar.hasPendingBindings())
      return true;
    return false;
  }

  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // 64 is part of every mask, so the next pass rebinds everything. navBar is invalidated as
      // well because it keeps its own dirty bits.
      this.dirtyFlags = 64L;
    }
    this.navBar.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // Maps each registration index to a dirty bit (0 to 1, 1 to 2, 2 to 4, 3 to 8) and reacts only
    // to field id 0, the whole-value change an ObservableField reports; other ids return false.
    switch (paramInt1)
    {
    default:
      return false;
    case 0:
      if (paramInt2 != 0)
        return false;
      synchronized (this)
      {
        this.dirtyFlags |= 1L;
        return true;
      }
    case 1:
      if (paramInt2 != 0)
        return false;
      synchronized (this)
      {
        this.dirtyFlags |= 2L;
        return true;
      }
    case 2:
      if (paramInt2 != 0)
        return false;
      synchronized (this)
      {
        this.dirtyFlags |= 4L;
        return true;
      }
    // Case 3 leaves the switch and falls to the code below, which sets bit 8.
    case 3:
    }
    if (paramInt2 != 0)
      return false;
    synchronized (this)
    {
      this.dirtyFlags |= 8L;
      return true;
    }
  }

  @Override
  public final void setDrawerItems(@Nullable DrawerUiItem paramDrawerUiItem)
  {
    this.drawerItems = paramDrawerUiItem;
    synchronized (this)
    {
      this.dirtyFlags |= 32L;
    }
    // Property 73 is the id that setVariable maps to drawerItems.
    notifyPropertyChanged(73);
    super.requestRebind();
  }

  @Override
  public final void setDrawerState(@Nullable ScreenListener paramScreenListener)
  {
    this.drawerState = paramScreenListener;
    synchronized (this)
    {
      this.dirtyFlags |= 16L;
    }
    // Property 34 is the id that setVariable maps to drawerState.
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner paramLifecycleOwner)
  {
    // navBar gets the same lifecycle owner as this binding.
    super.setLifecycleOwner(paramLifecycleOwner);
    this.navBar.setLifecycleOwner(paramLifecycleOwner);
  }

  @Override
  public final boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    // Id 34 sets drawerState and id 73 sets drawerItems; any other id returns false.
    if (34 == paramInt)
    {
      setDrawerState((ScreenListener)paramObject);
    }
    else
    {
      if (73 != paramInt)
        return false;
      setDrawerItems((DrawerUiItem)paramObject);
    }
    return true;
  }
}
