/*
 * Fills two labels from a SleepSectionUiData: its description resource id goes to the first label
 * and its value string to the second. setVariable with id 47 stores the model and requests a
 * rebind. executeBindings takes and clears the flags under the lock, styles the labels on bit 1
 * and sets both texts on either bit.
 */
package app.databinding;

import android.view.View;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;
import android.widget.TextView;

import app.ui.binding.ViewBindingsKt;
import sleep.SleepSectionUiData;

/**
 * Shows a SleepSectionUiData as a small description line plus a heading value. Bit 0 marks a new model and
 * bit 1 a full rebind.
 */
public final class LabelBindingImpl extends LabelBinding4 {

    public long mDirtyFlags;

    /**
     * Holds the model from setVariable and may be null.
     */
    public SleepSectionUiData mSecondLabel;

    public LabelBindingImpl(Object bindingComponent, View root, View firstLabel, TextView secondLabel) {
        super(bindingComponent, root, firstLabel, secondLabel);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        int i;
        String value;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SleepSectionUiData labelModel = this.mSecondLabel;
        // With a null model the labels are still updated, with resource id 0 and null text, so old
        // values are not kept.
        if ((dirtyFlags & 3) == 0 || labelModel == null) {
            i = 0;
            value = null;
        } else {
            i = labelModel.getDescriptionResourceId();
            value = labelModel.getValue();
        }
        // Styling depends on bit 1 alone, so a new model does not reapply the text appearances.
        if ((dirtyFlags & 2) != 0) {
            ConnectionViewBindings.applyTextAppearance((TextView) this.firstLabel, TextAppearance.ParagraphSmall);
            ConnectionViewBindings.applyTextAppearance((TextView) this.secondLabel, TextAppearance.Heading2);
        }
        if ((dirtyFlags & 3) != 0) {
            ViewBindingsKt.bindTextResource((TextView) this.firstLabel, i);
            ((TextView) this.secondLabel).setText(value);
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
            // Sets only bit 1, yet the model is still read, because the mask 3 covers both bits.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Any id other than 47 is rejected and leaves the flags untouched.
        if (47 != i) {
            return false;
        }
        this.mSecondLabel = (SleepSectionUiData) obj;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
        return true;
    }
}
