/*
 * Keeps the forgot-password views as final fields. The constructor sets each one once, from the
 * views the generated subclass finds after inflating the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.galrario.features.common.account.AccountFieldEditText;
import com.galrario.features.common.account.AccountVerificationCode;

/**
 * Views of the forgot-password layout (email, email code and SMS code steps); no binding variables.
 * Parameter order follows the generated implementation.
 */
public abstract class AccountVerificationBindingBase extends ViewDataBinding {
    public final Button goBackButton;
    public final TextView goToSignInBtn;
    public final TextView resendCode;
    public final Button submitButton;
    public final AccountFieldEditText etEmailAddress;
    public final AccountVerificationCode phoneVerificationCode;
    /**
     * loading is a ConstraintLayout Group, not a spinner: its visibility applies to every view it
     * references, and loadingBtn is the ProgressBar.
     */
    public final Group loading;
    public final ProgressBar loadingBtn;
    public final TextView messageText;
    public final TextView linkGoToSignInBtn;
    public final TextView trailingSpaceBelowMessageLink;

    protected AccountVerificationBindingBase(Object bindingComponent, View root, Button goBackButton,
            TextView goToSignInBtn, TextView resendCode, Button submitButton, AccountFieldEditText etEmailAddress,
            AccountVerificationCode phoneVerificationCode, Group loading, ProgressBar loadingBtn, TextView messageText,
            TextView linkGoToSignInBtn, TextView trailingSpaceBelowMessageLink) {
        // Passing 0 means ViewDataBinding tracks no observable fields, since the layout declares
        // no variables.
        super(bindingComponent, root, 0);
        // goToSignInBtn, resendCode, messageText, linkGoToSignInBtn and
        // trailingSpaceBelowMessageLink are all TextViews. Swapped arguments among them compile
        // but attach the wrong view.
        this.goBackButton = goBackButton;
        this.goToSignInBtn = goToSignInBtn;
        this.resendCode = resendCode;
        this.submitButton = submitButton;
        this.etEmailAddress = etEmailAddress;
        this.phoneVerificationCode = phoneVerificationCode;
        this.loading = loading;
        this.loadingBtn = loadingBtn;
        this.messageText = messageText;
        this.linkGoToSignInBtn = linkGoToSignInBtn;
        this.trailingSpaceBelowMessageLink = trailingSpaceBelowMessageLink;
    }
}
