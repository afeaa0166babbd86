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
 * Base for the account verification form (see AccountVerificationBinding3): the code boxes, the
 * email field, the buttons and links, and the progress bars. The layout has no variables.
 */
public abstract class AccountFormBindingBase2 extends ViewDataBinding {

    public final Button backButton;

    public final TextView firstLink;

    public final Button confirmButton;

    public final TextView secondLink;

    public final Button secondaryButton;

    public final AccountFieldEditText accountField;

    public final AccountVerificationCode verificationCode;

    public final Group group;

    public final ScrollView scrollView;

    public final ProgressBar progressBar;

    public final ProgressBar secondaryProgressBar;

    public final TextView sendAgain;

    public final TextView title;

    public final TextView toolbarPrimary;

    public final TextView toolbarSecondary;

    public AccountFormBindingBase2(Object bindingComponent, View root, Button backButton, TextView firstLink,
            Button confirmButton, TextView secondLink, Button secondaryButton, AccountFieldEditText accountField,
            AccountVerificationCode verificationCode, Group group, ScrollView scrollView, ProgressBar progressBar,
            ProgressBar secondaryProgressBar, TextView sendAgain, TextView title, TextView toolbarPrimary,
            TextView toolbarSecondary) {
        // No observed local fields.
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.firstLink = firstLink;
        this.confirmButton = confirmButton;
        this.secondLink = secondLink;
        this.secondaryButton = secondaryButton;
        this.accountField = accountField;
        this.verificationCode = verificationCode;
        this.group = group;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.secondaryProgressBar = secondaryProgressBar;
        this.sendAgain = sendAgain;
        this.title = title;
        this.toolbarPrimary = toolbarPrimary;
        this.toolbarSecondary = toolbarSecondary;
    }
}
