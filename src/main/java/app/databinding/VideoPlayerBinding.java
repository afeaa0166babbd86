/*
 * Drives a PlayerView from two strings and a status callback. setVariable stores id 6, 45 or 75
 * and sets bit 1, 2 or 4, and invalidateAll sets bit 8. executeBindings takes and clears the flags
 * under the lock and, whenever any bit is set, rebinds the player with all three current values,
 * not only the one that changed.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.PlayerViewHelper;
import app.callbacks.StatusCallback;

import com.google.android.exoplayer2.ui.PlayerView;

public final class VideoPlayerBinding extends ViewDataBinding {
	/**
	 * The root passed in as the constructor's third argument; it is cast to PlayerView at bind
	 * time.
	 */
	public final View firstView;
	public Object secondView;
	public Object thirdView;
	public Object fourthView;
	public long pendingFlags;

	@Override
	public final void executeBindings() {
		long pendingFlags;
		synchronized (this) {
			pendingFlags = this.pendingFlags;
			this.pendingFlags = 0L;
		}

		String value = (String) this.secondView;
		StatusCallback value2 = (StatusCallback) this.fourthView;
		String value1 = (String) this.thirdView;
		// Mask 0xF covers bits 1, 2, 4 and 8, so any setter or a full invalidation rebinds the
		// player. The arguments go in the order id 6 string, callback, id 75 string.
		if ((pendingFlags & 0xF) != 0) {
			PlayerViewHelper.bindPlayerView((PlayerView) this.firstView, value, value2, value1, null);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return (pendingFlags != 0);
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Assigning 8 is enough, because the single mask includes bit 8 and every pass reads
			// all three values.
			pendingFlags = 8;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (6 == variableId) {
			secondView = (String) variable;
			synchronized (this) {
				pendingFlags |= 1L;
			}

			notifyPropertyChanged(6);

			super.requestRebind();

		} else if (45 == variableId) {
			fourthView = (StatusCallback) variable;
			synchronized (this) {
				pendingFlags |= 2L;
			}

			notifyPropertyChanged(45);

			super.requestRebind();
		} else if (75 == variableId) {
			thirdView = (String) variable;
			synchronized (this) {
				pendingFlags |= 4L;
			}

			notifyPropertyChanged(75);

			super.requestRebind();

		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public VideoPlayerBinding(Object bindingComponent, View root, View type) {
		super(bindingComponent, root, 0);
		// The root-level view is kept as a plain View and cast to PlayerView only when binding.
		this.firstView = type;
	}
}
