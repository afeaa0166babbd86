/*
 * Binds one selectable patient row: a radio button shows the selected state, and four texts are
 * filled from a SinglePatientUiItem held in the inherited model slot. setVariable with id 47
 * stores the item and sets dirty bit 1, and invalidateAll sets bit 4. executeBindings re-reads the
 * item when either bit is set and restyles the texts only on bit 4. The item is not registered as
 * an observable, so changes inside it show only after it is set again or the binding is
 * invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.feature.models.SelectionModelBuilder;
import app.feature.models.SinglePatientUiItem;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;

public final class RadioTextBinding extends ContactListBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 1 means a new item, bit 4 a full rebind.
     */
    public long mDirtyFlags;

    public RadioTextBinding(Object _bindingComponent, View _root, RadioButton radioButton, TextView titleView,
                            TextView subtitleView, TextView dateOfBirthView, TextView deIdPatientIdView) {
        super(_bindingComponent, _root, radioButton, titleView, subtitleView, dateOfBirthView,
                deIdPatientIdView);
    }

    static {
        sViewsWithIds.put(R.id.divider2, 6);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final SinglePatientUiItem model = (SinglePatientUiItem) this.model;

        String pId = null;
        String ePid = null;
        String name = null;
        String dob = null;
        boolean checked = false;

        // Mask 5 is bits 1 and 4. After setVariable(47, item) the flags are 1, so 1 & 5 refreshes
        // the values, while 1 & 4 is 0 and the styles stay as they are.
        if ((dirtyFlags & 5) != 0) {
            // With a null item every text is set to null and the radio button is unchecked.
            if (model != null) {
                pId = model.getPracticeSpecifiedId();
                ePid = model.getDeIdentifiedId();
                name = model.getName();
                dob = model.getDateOfBirth();
                checked = model.getSelected();
            }
        }

        if ((dirtyFlags & 5) != 0) {
            CompoundButtonBindingAdapter.setChecked((RadioButton) this.primaryView, checked);
            TextViewBindingAdapter.setText((TextView) this.titleView, dob);
            TextViewBindingAdapter.setText((TextView) this.subtitleView, ePid);
            TextViewBindingAdapter.setText((TextView) this.secondaryView, name);
            TextViewBindingAdapter.setText((TextView) this.footerView, pId);
        }
        // Text appearances are applied only when bit 4 is set, and only invalidateAll sets it.
        if ((dirtyFlags & 4) != 0) {
            ConnectionViewBindings.applyTextAppearance((TextView) this.titleView, TextAppearance.ParagraphSmall);
            ConnectionViewBindings.applyTextAppearance((TextView) this.subtitleView, TextAppearance.ParagraphSmall);
            ConnectionViewBindings.applyTextAppearance((TextView) this.secondaryView, TextAppearance.Heading3);
            ConnectionViewBindings.applyTextAppearance((TextView) this.footerView, TextAppearance.ParagraphSmall);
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
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding registers no observable.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (47 == variableId) {
            // The cast throws ClassCastException if the variable is not a SinglePatientUiItem.
            this.model = (SinglePatientUiItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(47);
            super.requestRebind();
        }
        else if (34 == variableId) {
            SelectionModelBuilder presenter = (SelectionModelBuilder) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
