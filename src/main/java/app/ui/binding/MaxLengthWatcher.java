/*
 * Forwards edited text to a StringCallback from onTextChanged; the other two callbacks do nothing.
 */
package app.ui.binding;

import android.text.Editable;
import android.text.TextWatcher;

import app.callbacks.StringCallback;

// Passes the text on when no length is set or when the text has exactly that length.
public final class MaxLengthWatcher implements TextWatcher {
    public final StringCallback listener;
    public final Integer maxLength;

    /**
     * Leaves maxLength null, so a watcher built here skips the length check and forwards every
     * change.
     */
    public MaxLengthWatcher(StringCallback listener) {
        this.listener = listener;
        this.maxLength = null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // With a length set, say 4, the text "1234" is forwarded while "123" and "12345" are
        // dropped; a null listener drops everything.
        if (maxLength != null) {
            int len = String.valueOf(s).length();
            Integer maxLength = this.maxLength;
            if (maxLength.intValue() != len) {
                return;
            }
        }
        if (listener != null) {
            listener.onMessage(String.valueOf(s));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
