/*
 * Binds a layout whose one looked-up view is a PlayerView, found by id at slot 1 through
 * sViewsWithIds. No variables or observable fields are bound. The dirty-flag cycle still runs, so
 * hasPendingBindings reports true from invalidateAll until the next executeBindings clears the
 * single full-rebind bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.exoplayer2.ui.PlayerView;

import app.R;

public final class FullscreenAssetVideoActivityBinding extends VideoPlayerBinding2 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.player_view, 1);
  }

  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
  public long mDirtyFlags;

  public FullscreenAssetVideoActivityBinding(Object bindingComponent, View root,
      PlayerView playerView) {
    super(bindingComponent, root, playerView);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always returns false, because no observable is registered here.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
      return true;
  }

  @Override
  public final void executeBindings() {
    // There is nothing to bind, so the pass only clears the flags.
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }
}
