/*
 * Shows a String in a label view. setVariable for id 46 stores the text, raises dirty bit 0x1 and
 * requests a rebind, while invalidateAll raises bit 0x2. executeBindings snapshots and clears the
 * bits under the lock and writes the text when either bit is set, so both a new value and a full
 * rebind refresh the label.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class StringTextBinding extends LabelBinding2 {

    /**
     * Maps one view id to slot 2 for a view that has no field here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon5, 2);
    }

    public long dirtyFlags;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The text is read after the lock is released. A setVariable call made during this pass
        // raises its own bit and triggers another rebind.
        java.lang.String androidxDatabindingViewDatabindingSafeUnboxText0 = this.text;
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text has the same
            // content as the shown text. Rebinding with an equal string therefore does not reset
            // the text.
            TextViewBindingAdapter.setText(this.labelView, androidxDatabindingViewDatabindingSafeUnboxText0);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the text unchanged.
        if (46 == variableId) {
            this.text = (String) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(46);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public StringTextBinding(Object _bindingComponent, View root, TextView labelView) {
        super(_bindingComponent, root, labelView);
    }

}
