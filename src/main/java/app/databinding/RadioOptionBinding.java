/*
 * Declares the single radio button and the option and style variables that concrete radio-option
 * bindings bind to it.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import app.callbacks2.CheckboxInteraction;
import app.ui.item.SurveyChoiceUiItem;

public abstract class RadioOptionBinding extends ViewDataBinding {

	public final RadioButton radioButton;
	public SurveyChoiceUiItem option;
	public CheckboxInteraction optionStyle;

	public RadioOptionBinding(final Object bindingComponent, final View root, final RadioButton radioButton) {
		// One observed slot, which subclasses use to watch the option item.
		super(bindingComponent, root, 1);
		this.radioButton = radioButton;
	}
}
