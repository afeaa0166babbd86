/*
 * Keeps each view of one inflated layout as a final field. A generated subclass finds the views
 * and passes them to the constructor, which stores each one once. Screen code then reaches them
 * directly through these fields instead of looking them up.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.galrario.features.common.account.AccountFieldEditText;
import com.galrario.features.common.account.AccountVerificationCode;

/**
 * Views of the email-verification layout (email entry, code entry, resend and sign-in links); no
 * binding variables. Parameter order follows the generated implementation.
 */
public abstract class AccountFormBindingBase2 extends ViewDataBinding {
    /**
     * Three Buttons, six TextViews and two ProgressBars share types, so a mix-up in argument order
     * still compiles and wires the wrong view to a field.
     */
    public final Button buttonCancel;
    public final TextView textViewLoginHere;
    public final Button buttonSignIn;
    public final TextView textViewResendCode;
    public final Button buttonResendCode;
    public final AccountFieldEditText inputFieldEmail;
    public final AccountVerificationCode inputFieldVerifySubmit;
    /**
     * A ConstraintLayout Group sets the visibility of every view it references at once.
     */
    public final Group group;
    public final ScrollView scrollView;
    public final ProgressBar progressBar;
    public final ProgressBar progressBarEmailSign;
    public final TextView buttonEdit;
    public final TextView title;
    public final TextView textViewTooManyAttempts;
    public final TextView buttonContinueWithout;

    protected AccountFormBindingBase2(Object bindingComponent, View root, Button buttonCancel,
            TextView textViewLoginHere, Button buttonSignIn, TextView textViewResendCode, Button buttonResendCode,
            AccountFieldEditText inputFieldEmail, AccountVerificationCode inputFieldVerifySubmit, Group group,
            ScrollView scrollView, ProgressBar progressBar, ProgressBar progressBarEmailSign, TextView buttonEdit,
            TextView title, TextView textViewTooManyAttempts, TextView buttonContinueWithout) {
        // The 0 tells ViewDataBinding there are no observable fields to track, which fits a layout
        // without variables.
        super(bindingComponent, root, 0);
        // Assignments match the parameters one to one. A new view needs a field, a parameter, an
        // assignment here and the matching argument in the subclass.
        this.buttonCancel = buttonCancel;
        this.textViewLoginHere = textViewLoginHere;
        this.buttonSignIn = buttonSignIn;
        this.textViewResendCode = textViewResendCode;
        this.buttonResendCode = buttonResendCode;
        this.inputFieldEmail = inputFieldEmail;
        this.inputFieldVerifySubmit = inputFieldVerifySubmit;
        this.group = group;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.progressBarEmailSign = progressBarEmailSign;
        this.buttonEdit = buttonEdit;
        this.title = title;
        this.textViewTooManyAttempts = textViewTooManyAttempts;
        this.buttonContinueWithout = buttonContinueWithout;
    }
}
