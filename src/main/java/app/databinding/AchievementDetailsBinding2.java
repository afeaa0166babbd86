/*
 * Binds an achievement details screen: a toolbar, a header, a recycler list and an included image
 * layout that shows the current AchievementItem. setViewModel stores the item, registers it in
 * observable slot 0 and marks bit 0x1. onFieldChange sets 0x1 or 0x2 when the item or the included
 * binding reports a whole-object change. executeBindings pushes the item into the included binding
 * when 0x1 or the full-invalidate bit 0x8 is set, then always runs the included binding's own
 * pending work. invalidateAll, hasPendingBindings and setLifecycleOwner each also reach the
 * included binding, so both layouts stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.R;
import app.achievements.AchievementItem;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.galrario.features.achievements.details.AchievementViewModel;

public final class AchievementDetailsBinding2 extends RecyclerToolbarBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  
  static {
    // Seven views are mapped. The view at index 1 includes the social_media_image_rectangle
    // layout, and that layout's binding lands in slot 2 of the bindings array.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(1, 
    new String[] {"social_media_image_rectangle"},
    new int[] {2},
    new int[] {R.layout.social_media_image_rectangle});
    // Views found by id go to slots 3 to 6, matching the casts in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.titleText, 4);
    sViewsWithIds.put(R.id.header_view, 5);
    sViewsWithIds.put(R.id.recyclerView, 6);
  }

  /**
   * Bits: 0x1 item changed, 0x2 included binding changed, 0x8 full invalidation. The constructor's
   * invalidateAll replaces this starting value with 0x8.
   */
  public long mDirtyFlags = -1;

  public AchievementDetailsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private AchievementDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order: 5 header view, 6 recycler, 2 included image binding, 3 toolbar. Slot 4 holds the
    // title text, which is only kept in a local.
    super(bindingComponent, root, (View) bindings[5], (EpoxyRecyclerView) bindings[6], (SharedImageBinding) bindings[2], (Toolbar) bindings[3]);
    TextView titleText = (TextView) bindings[4];
    // Registers the included binding as a child of this one, so the two bind together.
    setContainedBinding(this.includedImage);
    ((ScrollView) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    // Tags the root with this binding, then schedules the first full bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AchievementItem viewModel = this.viewModel;
    // 0x9 covers a new or changed item (0x1) and a full invalidation (0x8). A change reported only
    // by the included binding (0x2) skips this step and just runs the included binding below.
    if ((dirtyFlags & 0x9L) != 0) {

        this.includedImage.setRankModel(viewModel);
    }
    // Runs outside any flag check, so the included layout catches up on its own pending changes in
    // every pass.
    ViewDataBinding.executeBindingsOn(includedImage);
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (includedImage.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Resets the flags to the full-invalidate bit alone. The included binding is invalidated
        // too, so its views are rebound in the same pass.
        mDirtyFlags = 0x8L;
    }
    includedImage.invalidateAll();
    requestRebind();
  }
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    switch(variableId) {
        case 41 : {
          setViewModel((AchievementItem) variable);
          return true;
        }
        case 34 : {
          AchievementViewModel achievementViewModel = (AchievementViewModel) variable;
          return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModel((AchievementItem) object, fieldId);
        case 1 :
            return onChangeIncludedImage((SharedImageBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(AchievementItem viewModel, int fieldId) {
    // Only field id 0, a change to the whole object, marks the item dirty. Changes to single
    // properties return false and trigger nothing.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncludedImage(SharedImageBinding includedImage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includedImage.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public final void setViewModel(@Nullable AchievementItem viewModel) {
    // Moves the observable registration in slot 0 to the new item, so later changes to it arrive
    // at onFieldChange with local id 0. Passing null drops the earlier registration.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Property id 41 is the same id that setVariable routes here.
    notifyPropertyChanged(41);
    super.requestRebind();
  }

}
