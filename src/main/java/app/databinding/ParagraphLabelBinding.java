/*
 * Applies the paragraph text style to a single title text. With no variables, the style is set
 * each time invalidateAll marks bit 0x1 and executeBindings then runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;

public final class ParagraphLabelBinding extends HeadingBindingBase {
	// view id -> binding index
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// icon3 is found by id and placed in slot 2 of the bindings array.
		sViewsWithIds.put(R.id.icon3, 2);
	}

	public long mDirtyFlags;

	public ParagraphLabelBinding(Object bindingComponent, View root, TextView titleText) {
		super(bindingComponent, root, titleText);
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Bit 0x1 is set only by invalidateAll, so the style is not reapplied on other rebind
		// requests.
		if ((dirtyFlags & 0x1L) != 0) {
			ConnectionViewBindings.applyTextAppearance(super.titleText, TextAppearance.Paragraph);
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
		return false;
	}

	@Override
	public final boolean setVariable(final int variableId, final Object variable) {
		// Returns true for any variable id, though nothing is stored.
		return true;
	}
}
