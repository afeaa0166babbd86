/*
 * Styles a paragraph layout's text views. It has no variables or observables, so its only work is
 * to apply a bold paragraph appearance to one text and the regular paragraph appearance to two
 * others whenever invalidateAll sets dirty bit 1. The views themselves live in the
 * SectionConsistencyBinding superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;

public final class ParagraphBinding extends SectionConsistencyBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Only bit 1 is used; invalidateAll sets it and executeBindings clears it.
     */
    public long mDirtyFlags;

    public ParagraphBinding(Object _bindingComponent, View _root, ConstraintLayout constraintSetView,
                            TextView h1View, TextView h2View, TextView h3View) {

        super(_bindingComponent, _root, constraintSetView, h1View, h2View, h3View);
    }

    static {
        sViewsWithIds.put(R.id.icon8, 4);
        sViewsWithIds.put(R.id.scrollView3, 5);
        sViewsWithIds.put(R.id.content2, 6);
        sViewsWithIds.put(R.id.paragraph_binding, 7);
        sViewsWithIds.put(R.id.divider2, 8);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a request made during binding is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        
        // After one pass the flags are zero, so the appearances are not reapplied until
        // invalidateAll runs again.
        if ((dirtyFlags & 1) != 0) {
            ConnectionViewBindings.applyTextAppearance((TextView) this.fourthView, TextAppearance.Paragraph);
            ConnectionViewBindings.applyTextAppearance((TextView) this.thirdView, TextAppearance.Paragraph);
            ConnectionViewBindings.applyTextAppearance((TextView) this.firstView, TextAppearance.ParagraphBold);
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }


}
