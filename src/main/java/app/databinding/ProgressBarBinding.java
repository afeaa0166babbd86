/*
 * Binds a progress view with a title, and its only binding rule is the title's visibility.
 * invalidateAll sets one dirty bit and requests a rebind, and executeBindings takes that bit and
 * then sets the title's visibility from the demo-mode feature flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.chart.FeatureFlags;
import app.ui.binding.ConnectionViewBindings;

public final class ProgressBarBinding extends LoadingTitleBinding {
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  public long dirtyFlags;

  // view id -> index of the bound view
  static {
    // Two entries, mapping the layout ids to indexes 2 and 3.
    VIEW_ID_MAP.put(R.id.progress_bar_binding, 2);
    VIEW_ID_MAP.put(R.id.progressIndicator, 3);
  }

  public ProgressBarBinding(Object _bindingComponent, View _root, ProgressBar progressView,
      TextView titleView) {
    super(_bindingComponent, _root, progressView, titleView);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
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
    return true;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // The flags are taken and cleared together under the lock, so an invalidation that races
      // with a pass is kept for the next one.
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // The demo-mode flag is read only during a pass, so a change to it has no effect on the
      // title until something calls invalidateAll again.
      ConnectionViewBindings.setVisibleOrInvisible(this.titleView, FeatureFlags.Companion.getDemoMode());
    }
  }
}
