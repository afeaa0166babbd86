/*
 * Holds the views of the country-of-residence form and the view model a subclass binds to them.
 * The form has an account input field, title, subtitle, label, help and hint texts, a progress bar
 * and a submit button. The constructor only stores the views, and setViewModel is the only way to
 * supply data.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galrario.features.common.account.AccountFieldEditText;
import com.galrario.features.countryOfResidence.CountryOfResidenceViewModel;

public abstract class CountryOfResidenceBinding extends ViewDataBinding {

	public final AccountFieldEditText accountField;
	public final ProgressBar progressBar;
	public final TextView labelText;
	public final TextView helpText;
	public final TextView hintText;
	public final TextView titleText;
	public final TextView subtitleText;
	public final Button submitButton;
	public CountryOfResidenceViewModel viewModel;

	public CountryOfResidenceBinding(final Object bindingComponent, final View root,
			final TextView titleText, final TextView subtitleText, final Button submitButton,
			final AccountFieldEditText accountField, final ProgressBar progressBar, final TextView labelText,
			final TextView helpText, final TextView hintText) {
		// Zero observed-field slots, so no object is registered here for property-change
		// callbacks.
		super(bindingComponent, root, 0);
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.submitButton = submitButton;
		this.accountField = accountField;
		this.progressBar = progressBar;
		this.labelText = labelText;
		this.helpText = helpText;
		this.hintText = hintText;
	}

	public abstract void setViewModel(CountryOfResidenceViewModel viewModel);
}
