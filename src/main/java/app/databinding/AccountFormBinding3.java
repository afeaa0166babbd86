/*
 * Holds references to a form's views: three input fields, error and helper text, an input group, a
 * progress bar, a toolbar and a submit button. It also holds a SettingsState variable, and a
 * subclass must supply setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.model.settings.SettingsState;

import com.galrario.features.common.account.AccountFieldEditText;

public abstract class AccountFormBinding3 extends ViewDataBinding {
  public final AccountFieldEditText confirmPasswordField;

  public final AccountFieldEditText emailField;

  public final TextView errorText;

  public final TextView helperText;

  public final Group inputGroup;

  public final Toolbar orderRoot;

  public final AccountFieldEditText passwordField;

  public final ProgressBar progressBar;

  public final Button submitButton;

  /**
   * Holds whatever the subclass's setViewModel stores. It starts as null.
   */
  public SettingsState mViewModel;

  /**
   * The arguments come in a different order from the fields, with submitButton first and the two
   * TextViews last, so a caller must follow this parameter list rather than the field order.
   */
  public AccountFormBinding3(Object _bindingComponent, View _root,
      Button submitButton, AccountFieldEditText confirmPasswordField,
      AccountFieldEditText emailField, AccountFieldEditText passwordField, Group inputGroup,
      ProgressBar progressBar, Toolbar orderRoot, TextView errorText, TextView helperText) {
    // The 1 tells ViewDataBinding to reserve one slot for an observed object.
    super(_bindingComponent, _root, 1);
    this.confirmPasswordField = confirmPasswordField;
    this.emailField = emailField;
    this.errorText = errorText;
    this.helperText = helperText;
    this.inputGroup = inputGroup;
    this.orderRoot = orderRoot;
    this.passwordField = passwordField;
    this.progressBar = progressBar;
    this.submitButton = submitButton;
  }

  public abstract void setViewModel(SettingsState viewModel);
}
