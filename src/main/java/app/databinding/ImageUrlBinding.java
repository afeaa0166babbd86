/*
 * Loads an image URL into the root ImageView. setVariable(75) stores the URL string and sets bit
 * 1, and invalidateAll sets bit 2. executeBindings clears the flags under the lock and calls
 * loadImageUrl when either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import app.ui.binding.ConnectionViewBindings;

public final class ImageUrlBinding extends PlaceholderBinding {
	public long pendingFlags;

	@Override
	public final void executeBindings() {
		long pendingFlags;
		synchronized (this) {
			pendingFlags = this.pendingFlags;
			this.pendingFlags = 0L;
		}
		// Read after the flags are taken; it may still be null if id 75 was never set.
		String value = (String) this.pendingData;

		// Mask 3 covers bit 1 (new URL) and bit 2 (full invalidate), so either one reloads the
		// image.
		if ((pendingFlags & 3) != 0) {
			ConnectionViewBindings.loadImageUrl((ImageView) this.rootView, value);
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
			pendingFlags = 2;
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
		if (75 == variableId) {
			// Anything that is not a String fails this cast.
			pendingData = (String) variable;
			synchronized (this) {
				pendingFlags |= 1L;
			}
			notifyPropertyChanged(75);
			super.requestRebind();
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public ImageUrlBinding(Object bindingComponent, View root, View type) {
		super(bindingComponent, root, type);
	}
}
