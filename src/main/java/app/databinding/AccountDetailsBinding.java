/*
 * Applies fixed text styles to an account form's submit button, its input fields and its three
 * heading texts. invalidateAll sets the single dirty bit and asks for a rebind. executeBindings
 * then takes and clears that bit under the lock and, if it was set, styles every view once. The
 * binding holds no variables and observes no fields, so only invalidateAll leads to work.
 */
package app.databinding;

import android.util.SparseIntArray;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;


import com.galrario.features.common.account.AccountFieldEditText;
import com.galrario.features.common.account.AccountFieldGender;

public final class AccountDetailsBinding extends BaseAccountFormBinding {
	public long pendingFlags;
	/**
	 * Maps layout view ids to slot indexes 13 through 18. It is filled once in the static block,
	 * before any instance exists.
	 */
	public static final SparseIntArray idIndex = new SparseIntArray();
	static {
		idIndex.put(R.id.text_list_binding, 13);
		idIndex.put(R.id.action_list_binding_2, 14);
		idIndex.put(R.id.list_row_binding, 15);
		idIndex.put(R.id.progressIndicator, 16);
		idIndex.put(R.id.dividerView, 17);
		idIndex.put(R.id.account_form_binding, 18);
	}

	@Override
	public final void executeBindings() {
		long __trigReadVal;
		// Copying and zeroing the flags in one locked step means a concurrent invalidateAll is
		// either handled in this pass or left set for the next one; it is never lost.
		synchronized (this) {
			__trigReadVal = pendingFlags;
			pendingFlags = 0L;
		}
		// Bit 1 comes only from invalidateAll, so styles are reapplied after a full invalidation
		// and skipped on any other pass. The form inputs are styled through their children, while
		// the button and plain text views are styled directly.
		if ((__trigReadVal & 1L) != 0) {
			ConnectionViewBindings.applyTextAppearance(this.button, TextAppearance.ButtonNormal);
			ConnectionViewBindings.applyTextAppearanceToChildren(this.email, TextAppearance.Heading3);
			ConnectionViewBindings.applyTextAppearanceToChildren(this.height, TextAppearance.Heading3);
			ConnectionViewBindings.applyTextAppearanceToChildren(this.firstName, TextAppearance.Heading3);
			ConnectionViewBindings.applyTextAppearanceToChildren(this.lastName, TextAppearance.Heading3);
			ConnectionViewBindings.applyTextAppearanceToChildren(this.date, TextAppearance.Heading3);
			ConnectionViewBindings.applyTextAppearanceToChildren(this.weight, TextAppearance.Heading3);
			ConnectionViewBindings.applyTextAppearanceToChildren(this.zipCode, TextAppearance.Heading3);
			ConnectionViewBindings.applyTextAppearanceToChildren(this.sexAtBirth, TextAppearance.Heading3);
			ConnectionViewBindings.applyTextAppearance(this.titleView, TextAppearance.Paragraph);
			ConnectionViewBindings.applyTextAppearance(this.subtitleView, TextAppearance.Heading1);
			ConnectionViewBindings.applyTextAppearance(this.footerView, TextAppearance.Heading3);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			// Reads under the same lock the writers use, so a value set by another thread is seen.
			return (pendingFlags != 0);
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Plain assignment is enough here because bit 1 is the only flag this binding uses.
			pendingFlags = 1;
		}
		// Schedules executeBindings instead of running it inline.
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered, so field changes never cause a rebind.
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		// No variables are held, so nothing is stored or scheduled, and the result is true for any
		// id.
		boolean variableSet = true;
		return variableSet;
	}

	public AccountDetailsBinding(Object bindingComponent, View root, Button submitButton,
			AccountFieldEditText emailField, AccountFieldEditText passwordField, AccountFieldEditText firstNameField,
			AccountFieldEditText lastNameField, AccountFieldEditText dateOfBirthField, AccountFieldEditText phoneField,
			AccountFieldEditText addressField, Group formGroup, AccountFieldGender genderField, TextView helperView,
			TextView titleView, TextView subtitleView, TextView footerView) {
		// Every view is handed on unchanged; the fields styled in executeBindings are read from
		// the base binding.
		super(bindingComponent, root, submitButton, emailField, passwordField, firstNameField, lastNameField,
				dateOfBirthField, phoneField, addressField, formGroup, genderField, helperView, titleView, subtitleView,
				footerView);
	}
}
