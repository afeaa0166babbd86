/*
 * Holds direct references to the seventeen views of an account verification screen, so callers can
 * reach them without looking views up. A generated subclass resolves the views and passes them to
 * the constructor, which stores each one once in a final field. The binding has no variables and
 * registers no observable objects.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.galrario.features.common.account.AccountFieldEditText;
import com.galrario.features.common.account.AccountVerificationCode;

public abstract class AccountVerificationBinding extends ViewDataBinding
{
    public final AccountVerificationCode codeInput;
    public final TextView errorText;
    public final AccountFieldEditText firstField;
    public final TextView footer;
    /**
     * Setting the visibility of this Group applies it to every view the Group references in the
     * layout.
     */
    public final Group formGroup;
    public final TextView accountText;
    public final TextView diagnosticLogsButton;
    public final TextView linkText;
    public final ImageView logo;
    public final TextView btnCancel;
    public final TextView noticeText;
    public final Button primaryButton;
    public final Button resendButton;
    public final AccountFieldEditText secondField;
    public final Button secondaryButton;
    public final ProgressBar spinner;
    public final TextView timerText;
    
    /**
     * Parameter order differs from field order, and several parameters share the TextView or
     * Button type. Arguments are matched only by position, so swapping two of them still compiles
     * but binds the wrong view.
     */
    public AccountVerificationBinding(final Object bindingComponent, final View view, final TextView accountText, final Button primaryButton, final Button secondaryButton, final TextView btnCancel, final TextView diagnosticLogsButton, final TextView errorText, final Button resendButton, final TextView timerText, final AccountFieldEditText firstField, final AccountFieldEditText secondField, final AccountVerificationCode codeInput, final Group formGroup, final ImageView logo, final ProgressBar spinner, final TextView footer, final TextView linkText, final TextView noticeText) {
        // A local field count of zero means this binding observes no Observable objects, so it has
        // no onFieldChange slots.
        super(bindingComponent, view, 0);
        this.accountText = accountText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.btnCancel = btnCancel;
        this.diagnosticLogsButton = diagnosticLogsButton;
        this.errorText = errorText;
        this.resendButton = resendButton;
        this.timerText = timerText;
        this.firstField = firstField;
        this.secondField = secondField;
        this.codeInput = codeInput;
        this.formGroup = formGroup;
        this.logo = logo;
        this.spinner = spinner;
        this.footer = footer;
        this.linkText = linkText;
        this.noticeText = noticeText;
    }
}
