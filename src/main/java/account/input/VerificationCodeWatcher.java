/*
 * Copies the text of one verification-code box into its VerificationCodeEditText value. The
 * position given at construction decides when this happens. Position 0 acts after each edit: it
 * stores the result of StringUtils.lastCharacter, sets validity, and asks the
 * AccountVerificationCode callback to move focus. Other positions act during the edit, and only
 * while a focus move is pending. The pendingFocus and suppressChange flags on the edit text each
 * affect one change and are then cleared.
 */
package account.input;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.StringUtils;
import input.VerificationCodeInputCallback;

import com.galrario.features.common.account.AccountVerificationCode;
import com.galrario.features.common.account.VerificationCodeEditText;

public final class VerificationCodeWatcher implements TextWatcher {

    public final int position;

    public final VerificationCodeEditText codeInput;

    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
        // No position does anything before a change, because the switch has only a default branch.
        switch (this.position) {
            default: {
                break;
            }
        }
    }

    private final void onBeforeChangeFirst(final CharSequence charSequence, final int start, final int before, final int count) {
    }

    private final void onChangeFirst(final CharSequence charSequence, final int start, final int before, final int count) {
    }

    private final void onBeforeChangeSecond(final CharSequence charSequence, final int start, final int before, final int count) {
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
        switch (this.position) {
            case 0: {
                break;
            }
            default: {
                final VerificationCodeEditText codeInput = this.codeInput;
                // The text is cut down and written back into the binding's EditText only when a
                // focus move is pending and the box holds two or more characters.
                if (codeInput.getPendingFocus() && charSequence != null && charSequence.length() >= 2) {
                    codeInput.setValue(StringUtils.lastCharacter(charSequence.toString()));
                    codeInput.setValid(codeInput.getValue().length() > 0);
                    codeInput.getBinding().editText.setText(codeInput.getValue());
                }
                // This is cleared on every call, so a pending flag affects at most one text
                // change.
                codeInput.setPendingFocus(false);
                break;
            }
        }
    }

    private final void onAfterCheck(final Editable editable) {
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        switch (this.position) {
            default: {
                break;
            }
            case 0: {
                final String lastCharacter = StringUtils.lastCharacter(String.valueOf(editable));
                final VerificationCodeEditText codeInput = this.codeInput;
                codeInput.setValue(lastCharacter);
                // Validity is just whether the stored value is non-empty.
                codeInput.setValid(codeInput.getValue().length() > 0);
                // When suppressChange is set, this edit still updates the value and validity but
                // moves no focus. The flag is reset just below, so only a single edit is skipped.
                if (!codeInput.getSuppressChange()) {
                    // The callback is cast to AccountVerificationCode, so any other implementation
                    // set here throws ClassCastException.
                    final VerificationCodeInputCallback onVerificationCodeInputCallback = codeInput.getOnVerificationCodeInputCallback();
                    if (onVerificationCodeInputCallback != null) {
                        ((AccountVerificationCode)onVerificationCodeInputCallback).moveFocus(codeInput.getInputId(), codeInput.getValue().length() > 0);
                    }
                }
                codeInput.setSuppressChange(false);
                break;
            }
        }
    }

    public VerificationCodeWatcher(final VerificationCodeEditText codeInput, final int position) {
        this.position = position;
        this.codeInput = codeInput;
    }
}
