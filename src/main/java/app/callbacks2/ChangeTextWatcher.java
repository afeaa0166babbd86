/*
 * Watches the text of a HeightWeightInputView field and, on each change, asks the view's companion
 * to update its error state. The mode passed at construction is stored and switched on in all
 * three TextWatcher methods. Every switch reaches only an empty default, so all modes currently
 * behave the same.
 */
package app.callbacks2;

import android.text.Editable;
import android.text.TextWatcher;

public final class ChangeTextWatcher implements TextWatcher {

    public final int mode;

    public final HeightWeightInputView target;

    private final void onBeforeEditFirst(final CharSequence charSequence, final int start, final int before, final int count) {
    }

    private final void onBeforeEditSecond(final CharSequence charSequence, final int start, final int before, final int count) {
    }

    private final void onBeforeEditThird(final CharSequence charSequence, final int start, final int before, final int count) {
    }

    private final void onBeforeEditFourth(final CharSequence charSequence, final int start, final int before, final int count) {
    }

    private final void onBeforeEditFifth(final CharSequence charSequence, final int start, final int before, final int count) {
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        // No mode acts before a change.
        switch(this.mode) {
            default: {
                break;
            }
        }
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        switch(this.mode) {
            default: {
                break;
            }
        }
        // This runs after the switch for every mode, so the error state is recomputed during each
        // text change rather than after the edit completes.
        HeightWeightInputView.Companion.updateErrorState(target);
    }

    private final void onAfterEditFirst(final Editable s) {
    }

    private final void onAfterEditSecond(final Editable s) {
    }

    private final void onAfterEditThird(final Editable s) {
    }

    private final void onAfterEditFourth(final Editable s) {
    }

    private final void onAfterEditFifth(final Editable s) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // No mode acts after a change either.
        switch(this.mode) {
            default: {
                break;
            }
        }
    }

    /**
     * target is the view whose error state gets refreshed; mode changes no current behavior.
     */
    public ChangeTextWatcher(final HeightWeightInputView inputView, final int mode) {
        this.mode = mode;
        this.target = inputView;
    }
}
