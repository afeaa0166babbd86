/*
 * Shows a CharSequence in the root TextView. setVariable(13) stores the text and sets bit 1,
 * invalidateAll sets bit 2, and executeBindings clears both under the lock and sets the text when
 * either was set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextValueBinding extends PlaceholderBinding {
	public long pendingFlags;

	@Override
	public final void executeBindings() {
		long pendingFlags;
		synchronized (this) {
			pendingFlags = this.pendingFlags;
			this.pendingFlags = 0L;
		}
		// Read after the flags are taken; it is null until id 13 is first set.
		CharSequence value = (CharSequence) this.pendingData;

		// Mask 3 is bit 1 (new text) or bit 2 (full invalidate). For example, flags of 2 reapply
		// whatever text is currently stored.
		if ((pendingFlags & 3) != 0) {
			TextViewBindingAdapter.setText((TextView) this.rootView, value);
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
		if (13 == variableId) {
			// Any other variable type fails this cast.
			pendingData = (CharSequence) variable;
			synchronized (this) {
				pendingFlags |= 1L;
			}
			notifyPropertyChanged(13);
			super.requestRebind();
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public TextValueBinding(Object bindingComponent, View root, View type) {
		super(bindingComponent, root, type);
	}
}
