/*
 * Applies fixed text styles to the views of an account verification screen and binds no data.
 * Every styling call sits behind dirty bit 0x1: invalidateAll sets it and requests a rebind, and
 * executeBindings later takes and clears the flags under the object lock before styling. No
 * variable or observed field ever sets a bit, so once styled, the views are only restyled after
 * another invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.galrario.features.common.account.AccountFieldEditText;
import com.galrario.features.common.account.AccountVerificationCode;


public final class AccountVerificationBindingImpl2 extends AccountVerificationBindingBase {

    /**
     * Ids that carry no binding expression are mapped to binding array slots 10 to 14, so view
     * mapping can still locate those views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_list_binding_2, 10);
        sViewsWithIds.put(R.id.bar3, 11);
        sViewsWithIds.put(R.id.progressIndicator, 12);
        sViewsWithIds.put(R.id.dividerView, 13);
        sViewsWithIds.put(R.id.account_form_binding, 14);
    }

    public AccountVerificationBindingImpl2(Object bindingComponent, View root, Button primaryButton,
            TextView linkText, TextView secondaryLinkText, Button resendText, AccountFieldEditText codeField,
            AccountVerificationCode verifyCodeField, Group group, ProgressBar progressBar, TextView headerText,
            TextView title, TextView footerText) {
        super(bindingComponent, root, primaryButton, linkText, secondaryLinkText, resendText, codeField,
                verifyCodeField, group, progressBar, headerText, title, footerText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a rebind requested while styles are being
            // applied lands in the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ConnectionViewBindings.applyTextAppearance(this.goBackButton, TextAppearance.Heading3);
            ConnectionViewBindings.applyTextAppearance(this.goToSignInBtn, TextAppearance.Link);
            ConnectionViewBindings.applyTextAppearance(this.resendCode, TextAppearance.Link);
            ConnectionViewBindings.applyTextAppearance(this.submitButton, TextAppearance.ButtonNormal);
            ConnectionViewBindings.applyTextAppearanceToChildren(this.etEmailAddress, TextAppearance.Heading3);
            ConnectionViewBindings.applyTextAppearanceToChildren(this.phoneVerificationCode, TextAppearance.Heading3);
            ConnectionViewBindings.applyTextAppearance(this.messageText, TextAppearance.Paragraph);
            ConnectionViewBindings.applyTextAppearance(this.linkGoToSignInBtn, TextAppearance.Heading1);
            ConnectionViewBindings.applyTextAppearance(this.trailingSpaceBelowMessageLink, TextAppearance.Paragraph);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
