package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.galrario.features.common.account.AccountFieldEditText;

/**
 * Base for the reset password layout: the two new-password fields, the submit button with its two
 * progress bars, and the requirements and title texts. ResetPasswordFragment drives the views
 * itself; the layout has no variables.
 */
public abstract class ResetPasswordBindingBase extends ViewDataBinding {
  public final Button btnSubmit;

  public final AccountFieldEditText etConfirmNewPassword;

  public final AccountFieldEditText etCreateNewPassword;

  public final Group fieldsGroup;

  public final ProgressBar progressBar;

  public final ProgressBar progressBarSecondary;

  public final TextView tvRequirements;

  public final TextView titleText;

  public ResetPasswordBindingBase(Object _bindingComponent, View _root, Button btnSubmit,
      AccountFieldEditText etConfirmNewPassword, AccountFieldEditText etCreateNewPassword,
      Group fieldsGroup, ProgressBar progressBar, ProgressBar progressBarSecondary,
      TextView tvRequirements, TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.btnSubmit = btnSubmit;
    this.etConfirmNewPassword = etConfirmNewPassword;
    this.etCreateNewPassword = etCreateNewPassword;
    this.fieldsGroup = fieldsGroup;
    this.progressBar = progressBar;
    this.progressBarSecondary = progressBarSecondary;
    this.tvRequirements = tvRequirements;
    this.titleText = titleText;
  }
}
