/*
 * Writes two strings to the two labels inherited from FooterMessageBinding. setVariable stores a
 * string, sets its dirty bit and requests a rebind. executeBindings then rewrites only the labels
 * whose bit, or the full-rebind bit 4, is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrario.R;

public final class LabelPairBinding extends FooterMessageBinding {
    /**
     * Maps the layout's texts view id to binding index 3.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.texts, 3);
    }

    /**
     * The constructor does not call invalidateAll, so dirtyFlags stays 0 until a variable is set
     * or invalidateAll is called.
     */
    public LabelPairBinding(Object bindingComponent, View view, TextView primaryLabel, TextView secondaryLabel) {
        super(bindingComponent, view, primaryLabel, secondaryLabel);

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit, and both masks in executeBindings include it.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 72 stores primaryText under bit 1 and id 46 stores secondaryText under bit 2. Any
        // other id returns false.
        if (72 == variableId) {
            this.primaryText = (String) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(72);
            super.requestRebind();
        } else if (46 == variableId) {
            this.secondaryText = (String) variable;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(46);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are registered, so there is never anything to mark dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String primaryText = this.primaryText;
        String secondaryText = this.secondaryText;

        // Mask 5 is primaryText or a full rebind, and mask 6 is secondaryText or a full rebind.
        // Example: setting only secondaryText leaves flags at 2; 2 & 5 = 0 and 2 & 6 = 2, so only
        // firstLabel is rewritten.
        long dirtyFlagsIfAnyOf45frame0 = dirtyFlags & 5L;
        long dirtyFlagsIfAnyOf38frame0 = dirtyFlags & 6L;

        if ((dirtyFlagsIfAnyOf38frame0) != 0) {
            TextViewBindingAdapter.setText(this.firstLabel, secondaryText);
        }
        if (dirtyFlagsIfAnyOf45frame0 != 0) {
            TextViewBindingAdapter.setText(this.secondLabel, primaryText);
        }
    }
}
