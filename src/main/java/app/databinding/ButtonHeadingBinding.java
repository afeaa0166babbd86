/*
 * Applies fixed text appearances to a button and two text views, but only when a full rebind is
 * pending. With no variables and no observed fields, invalidateAll is the only thing that sets its
 * dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ConnectionViewBindings;
import app.ui.TextAppearance;

public final class ButtonHeadingBinding extends ButtonBindingBase
{
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    
    static {
        (viewIds = new SparseIntArray()).put(R.id.label, 4);
    }
    
    public ButtonHeadingBinding(final Object bindingComponent, final View view, final Button button, final ConstraintLayout constraintLayout, final TextView textView, final TextView textView2) {
        super(bindingComponent, view, button, constraintLayout, textView, textView2);
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a call to invalidateAll during the
        // pass sets a bit that lasts until the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 0 comes only from invalidateAll, so the three styles are reapplied after each full
        // invalidation and at no other time.
        if ((dirtyFlags & 0x1L) != 0x0L) {
            ConnectionViewBindings.applyTextAppearance(this.actionButton, TextAppearance.ButtonSmall);
            ConnectionViewBindings.applyTextAppearance(this.secondaryText, TextAppearance.Heading2);
            ConnectionViewBindings.applyTextAppearance(this.primaryText, TextAppearance.Paragraph);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Always false, because nothing is observed, so no outside change can mark this binding
        // dirty.
        return false;
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Reports every variable id as accepted even though nothing is stored, so setting a
        // variable changes no view.
        return true;
    }
}
