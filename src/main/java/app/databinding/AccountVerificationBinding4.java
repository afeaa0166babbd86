/*
 * Holds the phone-authentication views as final fields. The constructor stores them once, from the
 * views the generated subclass finds in the inflated layout, so screen code uses them without
 * further lookup.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galrario.features.common.account.AccountFieldEditText;
import com.galrario.features.common.account.AccountVerificationCode;

/**
 * Views of the phone-authentication layout (add, verify and edit phone number, success); no binding
 * variables. Parameter order follows the generated implementation.
 */
public abstract class AccountVerificationBinding4 extends ViewDataBinding {
    public final Button btnClose;
    public final TextView tvLink;
    public final TextView tvCancel;
    public final Button btnPrimary;
    public final Button btnUpdate;
    /**
     * etCountryCode and etPhoneNumber are both AccountFieldEditText, so swapping their arguments
     * compiles but binds each name to the other view.
     */
    public final AccountFieldEditText etCountryCode;
    public final AccountFieldEditText etPhoneNumber;
    public final AccountVerificationCode verificationCodeView;
    public final ScrollView scrollView;
    /**
     * pbPrimary and pbUpdate are separate views, so each one is shown and hidden on its own.
     */
    public final ProgressBar pbPrimary;
    public final ProgressBar pbUpdate;
    public final TextView tvDescription;
    public final TextView tvTitle;
    public final TextView tvSuccess;
    /**
     * btnDone is typed as a TextView, not a Button, so Button-only calls on it do not compile.
     */
    public final TextView btnDone;

    protected AccountVerificationBinding4(Object bindingComponent, View root, Button btnClose, TextView tvLink,
            TextView tvCancel, Button btnPrimary, Button btnUpdate, AccountFieldEditText etCountryCode,
            AccountFieldEditText etPhoneNumber, AccountVerificationCode verificationCodeView, ScrollView scrollView,
            ProgressBar pbPrimary, ProgressBar pbUpdate, TextView tvDescription, TextView tvTitle, TextView tvSuccess,
            TextView btnDone) {
        // A local field count of 0 means ViewDataBinding registers no observables for this layout.
        super(bindingComponent, root, 0);
        // Six TextViews, three Buttons and two ProgressBars share types here, so the order of
        // these assignments must match the parameter list.
        this.btnClose = btnClose;
        this.tvLink = tvLink;
        this.tvCancel = tvCancel;
        this.btnPrimary = btnPrimary;
        this.btnUpdate = btnUpdate;
        this.etCountryCode = etCountryCode;
        this.etPhoneNumber = etPhoneNumber;
        this.verificationCodeView = verificationCodeView;
        this.scrollView = scrollView;
        this.pbPrimary = pbPrimary;
        this.pbUpdate = pbUpdate;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
        this.tvSuccess = tvSuccess;
        this.btnDone = btnDone;
    }
}
