/*
 * Binds one survey choice and its interaction style to a radio button with the ParagraphEss text
 * style. setVariable stores option (bit 0x1) or optionStyle (bit 0x2), and onFieldChange also sets
 * 0x1 when the option reports a change. invalidateAll sets 0x4, and executeBindings rebinds the
 * button whenever any of the three bits is set.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import app.callbacks2.CheckboxInteraction;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;
import app.ui.binding.SurveyViewBindings;
import app.ui.item.SurveyChoiceUiItem;

public final class RadioOptionEssBinding extends RadioOptionBinding {
	public long mDirtyFlags;

	public RadioOptionEssBinding(final Object bindingComponent, final View root,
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
		// 0x7 covers all three bits. Example: setting only optionStyle leaves 0x2, so
		// bindRadioButton runs again, but the text style, guarded by 0x4, is not reapplied.
		final boolean flag = (dirtyFlags & 0x7L) != 0;
		if ((dirtyFlags & 0x4L) != 0) {
			ConnectionViewBindings.applyTextAppearance(super.radioButton, TextAppearance.ParagraphEss);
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
		// Only field id 0 marks the option dirty; other field ids return false and schedule
		// nothing.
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
		if (47 == variableId) {
			final SurveyChoiceUiItem variable2 = (SurveyChoiceUiItem) variable;
			// Starts observing the new option in slot 0, so its later changes reach onFieldChange.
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
