/*
 * Declares the view fields and data variables for the confirmation screen layout. A concrete
 * subclass fills in the views and turns content and viewModel into UI updates. The constructor
 * only stores the views it is given, and the two abstract setters are how callers supply data.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.consent.ConfirmationContent;

import com.galrario.features.confirmation.ConfirmationViewModel;

public abstract class ConfirmationBinding extends ViewDataBinding {

	public final ImageButton closeButton;
	public final Button confirmButton;
	public final Button declineButton;
	public final Group contentGroup;
	public final ConstraintLayout rootLayout;
	public final Toolbar toolbar;
	public final TextView titleText;
	public final TextView headingText;
	public final TextView footerText;
	/**
	 * Read by the subclass when a button is clicked rather than bound into views, so it may stay
	 * null until setViewModel is called.
	 */
	public ConfirmationViewModel viewModel;
	public ConfirmationContent content;

	public ConfirmationBinding(final Object bindingComponent, final View root,
			final ImageButton closeButton, final Button confirmButton, final Button declineButton,
			final ConstraintLayout rootLayout, final Group contentGroup, final Toolbar toolbar,
			final TextView titleText, final TextView headingText, final TextView footerText) {
		// The final 1 reserves one observed-field slot, which the subclass uses to watch content
		// for property changes.
		super(bindingComponent, root, 1);
		this.closeButton = closeButton;
		this.confirmButton = confirmButton;
		this.declineButton = declineButton;
		this.rootLayout = rootLayout;
		this.contentGroup = contentGroup;
		this.toolbar = toolbar;
		this.titleText = titleText;
		this.headingText = headingText;
		this.footerText = footerText;
	}

	public abstract void setViewModel(ConfirmationViewModel viewModel);

	public abstract void setContent(ConfirmationContent content);
}
