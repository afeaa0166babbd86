/*
 * Styles a title and subtitle pair, the title as paragraph text and the subtitle as a heading.
 * With no variables, the only work happens after invalidateAll sets bit 0x1.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;

public final class TextPairBinding extends TwoTextBinding2 {
	public long mDirtyFlags;

	public TextPairBinding(final Object bindingComponent, final View root, final TextView titleText,
			final TextView subtitleText) {
		super(bindingComponent, root, titleText, subtitleText);
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Bit 0x1 is set only by invalidateAll, so both styles are applied together once per full
		// refresh.
		if ((dirtyFlags & 0x1L) != 0) {
			ConnectionViewBindings.applyTextAppearance(super.titleText, TextAppearance.Paragraph);
			ConnectionViewBindings.applyTextAppearance(super.subtitleText, TextAppearance.Heading1);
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
		// Any variable id is accepted and ignored.
		return true;
	}
}
