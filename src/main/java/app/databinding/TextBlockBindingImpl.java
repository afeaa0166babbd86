/*
 * Applies the Paragraph look to the first text and Heading1 to the second once invalidateAll has
 * set bit 0. The class has no variables or observed fields. sViewsWithIds maps one view id to
 * binding index 3.
 */
package app.databinding;

import android.util.SparseIntArray;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;
import android.view.View;
import android.widget.TextView;


public final class TextBlockBindingImpl extends TextPairBinding2 {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Only bit 0 is used, and it stays 0 until invalidateAll sets it.
     */
    public long mDirtyFlags;

    public TextBlockBindingImpl(Object bindingComponent, View root, TextView firstText, TextView secondText) {
        super(bindingComponent, root, firstText, secondText);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are cleared inside the lock, so a bit that invalidateAll sets during
            // styling survives for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 1) != 0) {
            ConnectionViewBindings.applyTextAppearance(this.firstText, TextAppearance.Paragraph);
            ConnectionViewBindings.applyTextAppearance(this.secondText, TextAppearance.Heading1);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, since bit 0 is the only flag.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing is registered as observed, so there is never a change to report.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Accepts every variable id without storing it.
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.icon4, 3);
    }
}
