/*
 * Applies fixed text styles to three text views: a heading style on the anchor view and a
 * paragraph style on the two labels. This happens each time invalidateAll marks bit 0x1; there are
 * no variables or observed objects, so nothing else triggers work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;

public final class TextTripleBinding extends LabelBinding4 {
	// view id -> binding index
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// icon2 is found by id and placed in slot 4 of the bindings array.
		sViewsWithIds.put(R.id.icon2, 4);
	}

	public long mDirtyFlags;

	public TextTripleBinding(Object bindingComponent, View root, TextView anchorView, TextView firstLabel,
			TextView secondLabel) {
		super(bindingComponent, root, anchorView, firstLabel, secondLabel);
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			// Clearing under the lock lets hasPendingBindings report false once this pass has
			// taken the bit.
			mDirtyFlags = 0;
		}
		if ((dirtyFlags & 0x1L) != 0) {
			ConnectionViewBindings.applyTextAppearance(((TextView) super.anchorView), TextAppearance.Heading1);
			ConnectionViewBindings.applyTextAppearance(((TextView) super.firstLabel), TextAppearance.Paragraph);
			ConnectionViewBindings.applyTextAppearance(((TextView) super.secondLabel), TextAppearance.Paragraph);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		// No observed slots exist, so a field change always returns false.
		return false;
	}

	@Override
	public final boolean setVariable(final int variableId, final Object variable) {
		return true;
	}
}
