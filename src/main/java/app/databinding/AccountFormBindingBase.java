/*
 * Declares the view handles and bindable variables for an account creation form, and leaves the
 * variable setters to a concrete subclass. The subclass constructor passes in each view it has
 * found in the inflated root, and each view is kept in a final public field so screen code can use
 * it directly. The two @Bindable fields hold the UI item and the view model that the layout's
 * expressions read. As Java fields, they stay null until something assigns them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galrario.features.common.account.AccountFieldCheckbox;
import com.galrario.features.common.account.AccountFieldEditText;

import app.createaccount.AccountViewModel;
import app.createaccount.CreateAnAccountUiItem;

public abstract class AccountFormBindingBase extends ViewDataBinding {
  @NonNull
  public final Button submitButton;
  @NonNull
  public final Button cancelButton;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final AccountFieldCheckbox rememberCheckbox;
  @NonNull
  public final AccountFieldCheckbox termsCheckbox;
  @NonNull
  public final AccountFieldCheckbox newsletterCheckbox;
  @NonNull
  public final AccountFieldEditText emailField;
  @NonNull
  public final AccountFieldEditText passwordField;
  @NonNull
  public final AccountFieldEditText confirmPasswordField;
  @NonNull
  public final AccountFieldEditText phoneField;
  @NonNull
  public final Group fieldGroup;
  @NonNull
  public final ScrollView scrollContainer;
  @NonNull
  public final TextView errorText;
  @NonNull
  public final TextView helpText;
  @NonNull
  public final TextView linkText;
  /**
   * Bindable so a property-change notification for it can refresh the expressions that read it;
   * its Java default is null.
   */
  @Bindable
  public CreateAnAccountUiItem mFormState;

  @Bindable
  public AccountViewModel mFormFieldState;

  public AccountFormBindingBase(Object _bindingComponent, View _root,
      Button submitButton, Button cancelButton, TextView titleText, TextView subtitleText,
      AccountFieldCheckbox rememberCheckbox, AccountFieldCheckbox termsCheckbox,
      AccountFieldCheckbox newsletterCheckbox, AccountFieldEditText emailField,
      AccountFieldEditText passwordField, AccountFieldEditText confirmPasswordField,
      AccountFieldEditText phoneField, Group fieldGroup, ScrollView scrollContainer,
      TextView errorText, TextView helpText, TextView linkText, TextView footerText) {
    // The third argument tells ViewDataBinding how many local observable fields this binding
    // tracks. It reserves 13 slots, and a subclass's onFieldChange receives the index of whichever
    // slot changed.
    super(_bindingComponent, _root, 13);
    this.submitButton = submitButton;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rememberCheckbox = rememberCheckbox;
    this.termsCheckbox = termsCheckbox;
    this.newsletterCheckbox = newsletterCheckbox;
    this.emailField = emailField;
    this.passwordField = passwordField;
    this.confirmPasswordField = confirmPasswordField;
    this.phoneField = phoneField;
    this.fieldGroup = fieldGroup;
    this.scrollContainer = scrollContainer;
    this.errorText = errorText;
    this.helpText = helpText;
    this.linkText = linkText;
    // footerText is declared below the constructor, but as a final field it must still be assigned
    // here, and Java does not care about the declaration order.
    this.footerText = footerText;
  }

  @NonNull
  public final TextView footerText;
  /**
   * Implemented by the concrete binding for this layout, and it accepts null.
   */
  public abstract void setFormState(@Nullable CreateAnAccountUiItem formState);

  public abstract void setFormFieldState(@Nullable AccountViewModel formFieldState);
}
