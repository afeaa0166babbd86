/*
 * Applies fixed text appearances to an account verification form whose view fields live in the
 * base class. The only state is the dirty flag word. invalidateAll sets bit 0x1 and asks for a
 * rebind. The next executeBindings takes and clears the flags under the object lock, then styles
 * every listed view in one pass. No variable or observable field feeds this binding, so within
 * this class only invalidateAll sets a flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;

import com.galrario.features.common.account.AccountFieldEditText;
import com.galrario.features.common.account.AccountVerificationCode;

public final class AccountVerificationBinding3 extends AccountFormBindingBase2 {

  /**
   * Maps five layout view ids to binding-array slots 12 through 16.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.account_verification_binding3, 12);
    sViewsWithIds.put(R.id.action_list_binding_2, 13);
    sViewsWithIds.put(R.id.bar3, 14);
    sViewsWithIds.put(R.id.secondBar, 15);
    sViewsWithIds.put(R.id.guideline5, 16);
  }

  /**
   * Bit 0x1 means the fixed text styles must be applied. The field starts at 0, so the views stay
   * unstyled until invalidateAll runs.
   */
  public long mDirtyFlags;

  @Override
  public final void executeBindings() {
    // The flags are copied and cleared in one locked step. A flag set by invalidateAll on another
    // thread while the views are being styled is then kept for the next pass instead of being
    // lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    if ((dirtyFlags & 0x1L) != 0) {

            ConnectionViewBindings.applyTextAppearance(this.buttonCancel, TextAppearance.Heading3);
            ConnectionViewBindings.applyTextAppearance(this.textViewLoginHere, TextAppearance.Link);
            ConnectionViewBindings.applyTextAppearance(this.buttonSignIn, TextAppearance.ButtonNormal);
            ConnectionViewBindings.applyTextAppearance(this.textViewResendCode, TextAppearance.Link);
            ConnectionViewBindings.applyTextAppearance(this.buttonResendCode, TextAppearance.ButtonNormal);
            ConnectionViewBindings.applyTextAppearanceToChildren(this.inputFieldEmail, TextAppearance.Heading3);
            ConnectionViewBindings.applyTextAppearanceToChildren(this.inputFieldVerifySubmit, TextAppearance.Heading3);
            ConnectionViewBindings.applyTextAppearance(this.buttonEdit, TextAppearance.Paragraph);
            ConnectionViewBindings.applyTextAppearance(this.title, TextAppearance.Heading1);
            ConnectionViewBindings.applyTextAppearance(this.textViewTooManyAttempts, TextAppearance.Paragraph);
            ConnectionViewBindings.applyTextAppearance(this.buttonContinueWithout, TextAppearance.Heading3);
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Reports pending work whenever any flag bit is set, read under the same lock that
      // executeBindings and invalidateAll use.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, since 0x1 is the only bit this binding tests.
        mDirtyFlags = 0x1L;
    }

    requestRebind();
  }
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Hands the binding component, the root and fifteen views to the base class in the order
   * received. It does not call invalidateAll, so a caller must do that before the styles appear.
   */
  public AccountVerificationBinding3(Object bindingComponent, View root, Button backButton, TextView firstLink,
      Button confirmButton, TextView secondLink, Button secondaryButton, AccountFieldEditText accountField,
      AccountVerificationCode verificationCode, Group group, ScrollView scrollView, ProgressBar progressBar,
      ProgressBar secondaryProgressBar, TextView sendAgain, TextView title, TextView toolbarPrimary,
      TextView toolbarSecondary) {
    super(bindingComponent, root, backButton, firstLink, confirmButton, secondLink, secondaryButton, accountField,
        verificationCode, group, scrollView, progressBar, secondaryProgressBar, sendAgain, title, toolbarPrimary,
        toolbarSecondary);
  }
}
