/*
 * Holds the views of a landing screen and the two variables bound to it, a view state and a view
 * model, and leaves the setters to a subclass. LandingBindingImpl drives the loading indicator
 * from the view state and routes button and link clicks to the view model.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galrario.features.landing.LandingViewModel;

import app.viewmodels.LandingUiItem;

public abstract class LandingBinding extends ViewDataBinding {
  public final Button submitButton;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ProgressBar loadingIndicator;

  public final TextView bodyText;

  public final TextView footerText;

  public final TextView captionText;

  public final View divider;

  public LandingUiItem mViewState;

  public LandingViewModel mViewModel;

  public LandingBinding(Object _bindingComponent, View _root,
      Button submitButton, TextView titleText, TextView subtitleText, ProgressBar loadingIndicator,
      TextView bodyText, TextView footerText, TextView captionText, View divider) {
    // One observable field slot is reserved; LandingBindingImpl uses it for the view state.
    super(_bindingComponent, _root, 1);
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.loadingIndicator = loadingIndicator;
    this.bodyText = bodyText;
    this.footerText = footerText;
    this.captionText = captionText;
    this.divider = divider;
  }

  public abstract void setViewState(LandingUiItem viewState);

  public abstract void setViewModel(LandingViewModel viewModel);
}
