/*
 * Styles a title and a subtitle text view as Heading1 and Paragraph once per full rebind; the
 * layout has no variables, so invalidateAll is the only source of its single dirty bit.
 */
package app.databinding;

import android.view.View;
import app.ui.binding.ConnectionViewBindings;

import app.ui.TextAppearance;

public final class TitleBodyBinding extends TwoTextBinding2  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_body_binding, 3);
    }
    public long mDirtyFlags;

    public TitleBodyBinding(Object bindingComponent, View root0, android.widget.TextView descriptionText
            , android.widget.TextView titleText
            ) {
        super(bindingComponent, root0
            , descriptionText
            , titleText
        );
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used, and mDirtyFlags starts at zero, so nothing is styled
                // until invalidateAll runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Every id is reported as set and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are cleared before styling, so an invalidateAll that arrives during styling
            // schedules another pass.
            mDirtyFlags = 0;
        }
        // Styles are reapplied only when bit 0x1 was set.
        if ((dirtyFlags & 0x1L) != 0) {
            ConnectionViewBindings.applyTextAppearance(this.subtitleText, TextAppearance.Paragraph);
            ConnectionViewBindings.applyTextAppearance(this.titleText, TextAppearance.Heading1);
        }
    }
}
