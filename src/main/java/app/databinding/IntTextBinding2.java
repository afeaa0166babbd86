/*
 * Shows an Integer counter in a label, passed to setText as a resource id, and styles the label as
 * Heading3Normal. Two dirty bits drive executeBindings: 0x1 comes from setVariable when the
 * counter changes, and 0x2 comes from invalidateAll. Flags are snapshotted and cleared under the
 * lock before any view is touched.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.ConnectionViewBindings;
import app.ui.TextAppearance;

public final class IntTextBinding2 extends CounterTextBinding  {

    /**
     * Bit 0x1 means the counter changed. Bit 0x2 means a full rebind was requested.
     */
    public long dirtyFlags;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // safeUnbox turns a null counter into 0, so unboxing cannot throw a NullPointerException.
        int androidxDatabindingViewDatabindingSafeUnboxCount0 = 0;
        Integer counter = this.mCount;
        // Mask 0x3 matches either bit. After setVariable alone the flags are 0x1, so only the text
        // is set. After invalidateAll they are 0x2, so both appearance and text are applied.
        if ((dirtyFlags & 0x3L) != 0) {
                androidxDatabindingViewDatabindingSafeUnboxCount0 = ViewDataBinding.safeUnbox(counter);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            ConnectionViewBindings.applyTextAppearance(this.label, TextAppearance.Heading3Normal);

        }
        if ((dirtyFlags & 0x3L) != 0) {
            // the bound value is a string resource id
            this.label.setText(androidxDatabindingViewDatabindingSafeUnboxCount0);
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
        // Only variable id 17 is accepted. Any other id returns false and leaves the counter
        // unchanged.
        if (17 == variableId) {
            this.mCount = (Integer) variable;
            synchronized(this) {
                // The bit is raised under the lock before requestRebind, so the scheduled pass
                // sees it.
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(17);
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
    public IntTextBinding2(Object _bindingComponent, View root, TextView labelView) {
        super(_bindingComponent, root, labelView);
    }

}
