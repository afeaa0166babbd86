/*
 * Styles a verification-code screen: link-styled texts, normal-styled buttons, heading-styled
 * inputs and paragraph and heading texts. As in the other single-flag bindings, invalidateAll sets
 * bit 1 and requests a rebind. executeBindings takes and clears the flags under the lock and
 * applies every style when that bit was set. With no variables and no observed fields, a full
 * invalidation is the only trigger.
 */
package app.databinding;

import android.util.SparseIntArray;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;


import com.galrario.features.common.account.AccountFieldEditText;
import com.galrario.features.common.account.AccountVerificationCode;

public final class AccountVerificationBinding2 extends AccountVerificationBinding {
	/**
	 * Maps view ids to slot indexes 15 through 23. It is filled once in the static block.
	 */
	public static final SparseIntArray idIndex = new SparseIntArray();
	public long pendingFlags;

	static {
		idIndex.put(R.id.text_list_binding, 15);
		idIndex.put(R.id.progressIndicator, 16);
		idIndex.put(R.id.dividerView, 17);
		idIndex.put(R.id.account_form_binding, 18);
		idIndex.put(R.id.account_verification_binding2, 19);
		idIndex.put(R.id.thirdGroup, 20);
		idIndex.put(R.id.action_list_binding_2, 21);
		idIndex.put(R.id.bar3, 22);
		idIndex.put(R.id.account_verification_binding2_2, 23);
	}

	@Override
	public final void executeBindings() {
		long __trigReadVal;
		// Taking and clearing the flags together keeps an invalidation that arrives mid-pass from
		// being dropped.
		synchronized (this) {
			__trigReadVal = pendingFlags;
			pendingFlags = 0L;
		}

		// Only invalidateAll sets bit 1, so these styles run once per full invalidation. Plain
		// text and button views get the style directly.
		if ((__trigReadVal & 1L) != 0) {
			ConnectionViewBindings.applyTextAppearance(this.accountText, TextAppearance.Link);
			ConnectionViewBindings.applyTextAppearance(this.primaryButton, TextAppearance.ButtonNormal);
			ConnectionViewBindings.applyTextAppearance(this.secondaryButton, TextAppearance.ButtonNormal);
			ConnectionViewBindings.applyTextAppearance(this.btnCancel, TextAppearance.Link);
			ConnectionViewBindings.applyTextAppearance(this.diagnosticLogsButton, TextAppearance.Link);
			ConnectionViewBindings.applyTextAppearance(this.errorText, TextAppearance.Link);
			ConnectionViewBindings.applyTextAppearance(this.resendButton, TextAppearance.ButtonNormal);
			ConnectionViewBindings.applyTextAppearance(this.timerText, TextAppearance.Link);
			// The two account fields and the code input are styled through their child views, all
			// as Heading3.
			ConnectionViewBindings.applyTextAppearanceToChildren(this.firstField, TextAppearance.Heading3);
			ConnectionViewBindings.applyTextAppearanceToChildren(this.secondField, TextAppearance.Heading3);
			ConnectionViewBindings.applyTextAppearanceToChildren(this.codeInput, TextAppearance.Heading3);
			ConnectionViewBindings.applyTextAppearance(this.footer, TextAppearance.Paragraph);
			ConnectionViewBindings.applyTextAppearance(this.linkText, TextAppearance.Heading1);
			ConnectionViewBindings.applyTextAppearance(this.noticeText, TextAppearance.Paragraph);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			// The same lock as the writers, so the answer reflects the latest invalidateAll.
			return (pendingFlags != 0);
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Assignment rather than OR, because bit 1 is the only flag in use.
			pendingFlags = 1;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are tracked, so this never asks for a rebind.
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
	    // Nothing is stored or scheduled for any id; the result is always true.
	    return true;
	}

	public AccountVerificationBinding2(Object bindingComponent, View root, TextView accountText, Button primaryButton,
			Button secondaryButton, TextView btnCancel, TextView diagnosticLogsButton, TextView errorText, Button resendButton,
			TextView timerText, AccountFieldEditText firstField, AccountFieldEditText secondField,
			AccountVerificationCode codeInput, Group formGroup, ImageView logo, ProgressBar spinner, TextView footer,
			TextView linkText, TextView noticeText) {
		// All nineteen arguments go unchanged to the base binding, which supplies the fields used
		// in executeBindings.
		super(bindingComponent, root, accountText, primaryButton, secondaryButton, btnCancel, diagnosticLogsButton, errorText,
				resendButton, timerText, firstField, secondField, codeInput, formGroup, logo, spinner, footer, linkText,
				noticeText);
	}
}
