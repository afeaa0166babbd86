/*
 * Implements the player item binding by tracking changes in a bit mask and applying them in
 * executeBindings: bit 0x1 marks the item, 0x2 the event source, and 0x4 a full invalidation.
 * Setters and observable callbacks only set bits and call requestRebind, so the views are updated
 * later in one pass that reads the current item and state. Only the item is registered as an
 * observable, so property changes on it schedule a rebind while changes inside the event source do
 * not.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;

import app.player.EventSource;
import app.player.ExoPlayerUiItem;
import app.ui.binding.ConnectionViewBindings;
import app.ui.binding.PlayerViewHelper;

public final class PlayerItemBindingImpl extends PlayerItemBinding  {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.frame, 4);
  }

  public PlayerItemBindingImpl(Object bindingComponent, View root, ImageView coverImage, ConstraintLayout container, ImageView actionIcon, PlayerView playerView) {
    super(bindingComponent, root, coverImage, container, actionIcon, playerView);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Replaces all pending bits with 0x4; since 0x4 falls inside both the 0x5 and 0x7 masks,
        // the next pass rebinds the icons' visibility and the player view.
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
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable ids 34 and 73 route to setState and setItem; any other id returns false so the
    // caller knows the variable does not belong to this layout.
    if (34 == variableId) {
      setState((EventSource) variable);
    }
    else if (73 == variableId) {
      setItem((ExoPlayerUiItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setState(@Nullable EventSource State) {
    this.mState = State;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }
  @Override
  public final void setItem(@Nullable ExoPlayerUiItem Item) {
    // Moves observable slot 0 onto the new item, so later property changes on it reach
    // onFieldChange and mark 0x1.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(73);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((ExoPlayerUiItem) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(ExoPlayerUiItem Item, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // Copying and clearing the mask under the lock means a change that arrives while views are
    // being set schedules a fresh pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    EventSource state = mState;
    Object itemVideoThumbnailRes = null;
    String itemVideoAssetId = null;
    String itemVideoUrl = null;
    boolean itemVideoThumbnailResNotNull = false;
    int itemPointOfInterest = 0;
    ExoPlayerUiItem item = mItem;

    if ((dirtyFlags & 0x7L) != 0) {
      if (item != null) {
        itemVideoAssetId = item.getVideoAssetId();
        itemPointOfInterest = item.getPointOfInterest();
        itemVideoUrl = item.getVideoUrl();
      }

      if ((dirtyFlags & 0x5L) != 0) {
        if (item != null) {
          itemVideoThumbnailRes = item.getVideoThumbnailRes();
        }
        // cover and action icon are shown only when a thumbnail is set
        itemVideoThumbnailResNotNull = itemVideoThumbnailRes != null;
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      ConnectionViewBindings.setVisibleOrGone(this.coverImage, itemVideoThumbnailResNotNull);
      ConnectionViewBindings.setVisibleOrGone(this.actionIcon, itemVideoThumbnailResNotNull);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      PlayerViewHelper.bindPlayerView(this.playerView, itemVideoAssetId, state, itemVideoUrl, itemPointOfInterest);
    }
  }

  // dirty flag
  public long mDirtyFlags;
}
