/*
 * Formats phone input as it is typed, using the platform formatting watcher with US rules, and
 * mirrors each edit onto the owning AccountFieldEditText's validity and style.
 */
package account.input;

import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;

import com.galrario.features.common.account.AccountFieldEditText;

public final class PhoneNumberWatcher extends PhoneNumberFormattingTextWatcher {

    public final AccountFieldEditText inputField;

    @Override
    public void afterTextChanged(final Editable editable) {
        // Super runs first, so the style refresh sees the text after formatting.
        super.afterTextChanged(editable);
        this.inputField.updateFieldStyle();
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
        super.onTextChanged(charSequence, start, before, count);
        // Null or empty text leaves validity as it was, because nothing here ever marks the field
        // invalid.
        if (charSequence == null) {
            return;
        }
        if (charSequence.length() == 0) {
            return;
        }
        this.inputField.setValid(true);
    }

    public PhoneNumberWatcher(final AccountFieldEditText inputField) {
        super("US");
        this.inputField = inputField;
    }
}
