/*
 * Binds a password form layout whose only binding work is fixed styling. It takes its views from
 * the base binding and keeps one dirty bit. On rebind it applies set text appearances to the
 * submit button, both password fields, the requirements text and the title. No variable is stored,
 * so invalidateAll is the only method here that sets the bit, and executeBindings clears it under
 * the instance lock before styling.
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

public final class AccountFormBinding extends ResetPasswordBindingBase {

    /**
     * Maps layout view ids to their index in the bindings array that view mapping produces.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.action_list_binding_2, 6);
        sViewsWithIds.put(R.id.bar3, 7);
        sViewsWithIds.put(R.id.progressIndicator, 8);
        sViewsWithIds.put(R.id.dividerView, 9);
        sViewsWithIds.put(R.id.account_form_binding, 10);
    }

    public AccountFormBinding(Object bindingComponent, View root, Button button, AccountFieldEditText firstField,
            AccountFieldEditText secondField, Group centerLayer, ProgressBar progressBar,
            ProgressBar progressBarSecondary, TextView bodyText, TextView titleText) {
        super(bindingComponent, root, button, firstField, secondField, centerLayer, progressBar, progressBarSecondary,
                bodyText, titleText);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag; any nonzero value means a rebind is pending, which is what
            // hasPendingBindings checks.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value, so setting a variable never schedules
        // a rebind here.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and then zeroing the flags inside the lock means a flag set concurrently
            // lands in the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            ConnectionViewBindings.applyTextAppearance(this.btnSubmit, TextAppearance.ButtonNormal);
            AccountFieldEditText firstField = this.etConfirmNewPassword;
            // Both password fields share one style, applied through applyTextAppearanceToChildren
            // rather than applyTextAppearance.
            TextAppearance fieldStyle = TextAppearance.Heading3;
            ConnectionViewBindings.applyTextAppearanceToChildren(firstField, fieldStyle);
            ConnectionViewBindings.applyTextAppearanceToChildren(this.etCreateNewPassword, fieldStyle);
            ConnectionViewBindings.applyTextAppearance(this.tvRequirements, TextAppearance.Paragraph);
            ConnectionViewBindings.applyTextAppearance(this.titleText, TextAppearance.Heading1);
        }
    }
}
