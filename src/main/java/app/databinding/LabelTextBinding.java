/*
 * Shows a label, formatted into a string resource, as HTML in the second of two text views, and
 * styles both text views as paragraphs. setLabel stores the value, sets bit 0 and requests a
 * rebind. invalidateAll sets bit 1. executeBindings rebuilds the text when either bit is set and
 * restyles only on bit 1.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ConnectionViewBindings;
import app.ui.TextAppearance;

public final class LabelTextBinding extends LabelBinding3
{
    public long dirtyFlags;
    public final TextView primaryText;
    public final TextView secondaryText;
    
    public LabelTextBinding(final DataBindingComponent dataBindingComponent, final View view) {
        super(dataBindingComponent, view, 0);
        // Starting at -1 marks every bit pending during construction; the invalidateAll at the end
        // replaces this with exactly 2.
        this.dirtyFlags = -1L;
        // Finds three views under the root: slot 0 holds the LinearLayout and slots 1 and 2 hold
        // the two text views. Each view's tag is cleared once it is taken.
        final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null);
        ((LinearLayout)mapBindings[0]).setTag((Object)null);
        (this.primaryText = (TextView)mapBindings[1]).setTag((Object)null);
        (this.secondaryText = (TextView)mapBindings[2]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String label = super.mLabel;
        String value;
        // Worked case: after setLabel alone the flags are 1, so 1 & 3 is nonzero and the text is
        // rebuilt, while the styles keyed to value 2 stay as they were. After invalidateAll the
        // flags are 2, so both the text and the styles run.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            value = this.secondaryText.getResources().getString(R.string.label_text_binding_value, label);
        }
        else {
            value = null;
        }
        if ((dirtyFlags & 0x2L) != 0x0L) {
            ConnectionViewBindings.applyTextAppearance(this.primaryText, TextAppearance.Paragraph);
            ConnectionViewBindings.applyTextAppearance(this.secondaryText, TextAppearance.Paragraph);
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            ConnectionViewBindings.setHtmlText(this.secondaryText, value);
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
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        final boolean b = true;
        // Only id 57 is handled, and a value that is not a String throws ClassCastException on the
        // cast. Any other id returns false, telling the caller the variable was not consumed.
        if (57 == n) {
            this.setLabel((String)o);
        }
        else {
            return false;
        }
        return b;
    }
    
    @Override
    public final void setLabel(final String label) {
        super.mLabel = label;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Notifies with the same id 57 that setVariable accepts, then schedules the rebind that
        // applies bit 0.
        this.notifyPropertyChanged(57);
        super.requestRebind();
    }
}
