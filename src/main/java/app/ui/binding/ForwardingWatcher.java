/*
 * Adapts TextWatcher so that only the after-change callback does work, handing each edit to a
 * target chosen by kind. beforeTextChanged and onTextChanged are empty, so the target is notified
 * once per edit, after the text has changed.
 */
package app.ui.binding;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.InverseBindingListener;

import kotlin.jvm.functions.Function1;

// kind 0: target is an InverseBindingListener notified after each change.
// Any other kind: target is a Function1 that receives the Editable after each change.
public final class ForwardingWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public ForwardingWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The target is cast without a check, so a target of the wrong type for its kind throws
        // ClassCastException on the first edit, and a null target throws NullPointerException.
        switch (kind) {
            case 0:
                ((InverseBindingListener) target).onChange();
                return;
            default:
                ((Function1) target).invoke(editable);
                return;
        }
    }

    private void onBeforeTextChangedA(CharSequence text, int start, int count, int after) {
    }

    private void onTextChangedA(CharSequence text, int start, int before, int count) {
    }

    private void onBeforeTextChangedB(CharSequence text, int start, int count, int after) {
    }

    private void onTextChangedB(CharSequence text, int start, int before, int count) {
    }
}
