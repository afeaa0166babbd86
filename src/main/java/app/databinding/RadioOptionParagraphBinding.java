/*
 * Uses the same scheme as the other radio-option binding but styles the button with the Paragraph
 * text appearance. Variable 47 sets option and bit 0x1, variable 34 sets optionStyle and bit 0x2,
 * and invalidateAll assigns 0x4. A property change on the observed option sets 0x1 again.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import app.callbacks2.CheckboxInteraction;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;
import app.ui.binding.SurveyViewBindings;
import app.ui.item.SurveyChoiceUiItem;

public final class RadioOptionParagraphBinding extends RadioOptionBinding {
	public long mDirtyFlags;

	public RadioOptionParagraphBinding(final Object bindingComponent, final View root,
			final RadioButton radioButton) {
		super(bindingComponent, root, radioButton);
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		final SurveyChoiceUiItem option = super.option;
		final CheckboxInteraction optionStyle = super.optionStyle;
		// Any of the three bits rebinds choice and style together. For example, invalidateAll
		// followed by a new option gives 0x5, so both the text style and bindRadioButton run in
		// one pass.
		final boolean flag = (dirtyFlags & 0x7L) != 0;
		if ((dirtyFlags & 0x4L) != 0) {
			ConnectionViewBindings.applyTextAppearance(super.radioButton, TextAppearance.Paragraph);
		}
		if (flag) {
			SurveyViewBindings.bindRadioButton(super.radioButton, option, optionStyle);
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
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		final boolean result = false;
		if (localFieldId != 0) {
			return false;
		}
		final SurveyChoiceUiItem option = (SurveyChoiceUiItem) object;
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
				return true;
			}
		}
		return result;
	}

	@Override
	public final boolean setVariable(final int variableId, final Object variable) {
		final boolean result = false;
		// Any other variable id returns false without touching state; a value of the wrong type
		// fails at the cast.
		if (47 == variableId) {
			final SurveyChoiceUiItem variable2 = (SurveyChoiceUiItem) variable;
			// Moves the slot 0 observer to the new option, so the previous option no longer
			// triggers rebinds.
			updateRegistration(0, variable2);
			super.option = variable2;
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			notifyPropertyChanged(47);
			super.requestRebind();
		} else if (34 == variableId) {
			final CheckboxInteraction optionStyle = (CheckboxInteraction) variable;
			super.optionStyle = optionStyle;
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			notifyPropertyChanged(34);
			super.requestRebind();
		} else {
			return result;
		}
		return true;
	}
}
