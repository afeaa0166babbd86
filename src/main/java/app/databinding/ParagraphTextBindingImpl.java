/*
 * Binds one string variable to a label and gives the label paragraph styling. setVariable stores
 * the text and sets bit 1, and invalidateAll sets bit 2; executeBindings reads and clears both
 * bits under the lock, applies the style only for bit 2 and sets the text for either.
 */
package app.databinding;

import android.view.View;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;


public final class ParagraphTextBindingImpl extends LabelBinding2 {
    public long mDirtyFlags;

    public ParagraphTextBindingImpl(Object bindingComponent, View view, TextView textView) {
        super(bindingComponent, view, textView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so a field change never dirties this binding.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Variable id 46 is the only one accepted; any other id returns false and changes nothing.
        if (46 == i) {
            this.text = (String) obj;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(46);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String text = this.text;
        // Mask 3 covers bits 1 and 2. After setVariable(46, "Hi") the flags are 1, so only setText
        // runs; after invalidateAll they are 2, so both the style and the current text are
        // applied.
        long textDirty = 3 & dirtyFlags;
        if ((dirtyFlags & 2) != 0) {
            ConnectionViewBindings.applyTextAppearance(this.labelView, TextAppearance.Paragraph);
        }
        if (textDirty != 0) {
            TextViewBindingAdapter.setText(this.labelView, text);
        }
    }
}
