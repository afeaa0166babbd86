/*
 * Applies fixed text appearances to the account verification screen's buttons, links, entry
 * fields, code view and text views, and has no variables or observed fields. invalidateAll sets
 * dirty bit 0 and requests a rebind. The next executeBindings takes and clears the flags under the
 * lock and, if bit 0 was set, styles all twelve views. sViewsWithIds pairs four view ids with
 * binding indices 13 to 16.
 */
package app.databinding;

import android.util.SparseIntArray;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galrario.features.common.account.AccountFieldEditText;
import com.galrario.features.common.account.AccountVerificationCode;


public final class AccountVerificationBindingImpl extends AccountVerificationBinding4 {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Only bit 0 is used: invalidateAll sets it and executeBindings tests and clears it. The field
     * starts at 0, so nothing is styled until invalidateAll runs.
     */
    public long mDirtyFlags;

    public AccountVerificationBindingImpl(Object bindingComponent, View root, Button primaryButton, TextView linkText, TextView secondLinkText, Button firstButton, Button secondButton, AccountFieldEditText firstField, AccountFieldEditText secondField, AccountVerificationCode verificationCode, ScrollView scrollView, ProgressBar progressBar, ProgressBar secondProgressBar, TextView paragraphText, TextView explanationText, TextView titleText, TextView headerText) {
        super(bindingComponent, root, primaryButton, linkText, secondLinkText, firstButton, secondButton, firstField, secondField, verificationCode, scrollView, progressBar, secondProgressBar, paragraphText, explanationText, titleText, headerText);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the same lock invalidateAll uses. A bit set after
        // the copy therefore stays for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 1) != 0) {
            ConnectionViewBindings.applyTextAppearance(this.btnClose, TextAppearance.Heading3);
            ConnectionViewBindings.applyTextAppearance(this.tvLink, TextAppearance.Link);
            ConnectionViewBindings.applyTextAppearance(this.tvCancel, TextAppearance.Link);
            ConnectionViewBindings.applyTextAppearance(this.btnPrimary, TextAppearance.ButtonNormal);
            ConnectionViewBindings.applyTextAppearance(this.btnUpdate, TextAppearance.ButtonNormal);
            // The two AccountFieldEditText views and the AccountVerificationCode view go through
            // applyTextAppearanceToChildren instead of applyTextAppearance, each with Heading3.
            ConnectionViewBindings.applyTextAppearanceToChildren(this.etCountryCode, TextAppearance.Heading3);
            ConnectionViewBindings.applyTextAppearanceToChildren(this.etPhoneNumber, TextAppearance.Heading3);
            ConnectionViewBindings.applyTextAppearanceToChildren(this.verificationCodeView, TextAppearance.Heading3);
            ConnectionViewBindings.applyTextAppearance(this.tvDescription, TextAppearance.Paragraph);
            ConnectionViewBindings.applyTextAppearance(this.tvTitle, TextAppearance.Heading1);
            ConnectionViewBindings.applyTextAppearance(this.tvSuccess, TextAppearance.Paragraph);
            ConnectionViewBindings.applyTextAppearance(this.btnDone, TextAppearance.Heading3);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from an invalidateAll until the next executeBindings clears the flags.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, since bit 0 is the only bit this class has.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered here, so there is never a change to report.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Returns true for every variable id without storing anything.
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each pair maps a layout view id to its slot in the bindings array.
        sparseIntArray.put(R.id.action_list_binding_2, 13);
        sViewsWithIds.put(R.id.secondBar, 14);
        sViewsWithIds.put(R.id.bar3, 15);
        sViewsWithIds.put(R.id.guideline6, 16);
    }
}
