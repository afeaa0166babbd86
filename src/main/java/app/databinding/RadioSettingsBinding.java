/*
 * Applies fixed text appearances to a settings screen with four radio options, an action button
 * and several texts. It has no bound variables or observables, so invalidateAll is the only source
 * of work. Dirty bit 1, set by invalidateAll, makes executeBindings style the views once and then
 * clear the bit, and hasPendingBindings reports whether that bit is still waiting. All view fields
 * come from UserJourneyBinding, and the constructor passes them to it unchanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;

public final class RadioSettingsBinding extends UserJourneyBinding {

    /**
     * Id-to-slot table for views found by id, at slots 10 to 16.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    public RadioSettingsBinding(Object _bindingComponent, View _root, RadioButton firstOption, RadioButton secondOption,
                                RadioButton thirdOption, RadioButton fourthOption, ImageView iconView, Button actionButton,
                                Group firstGroup, Group secondGroup, RadioGroup optionGroup, View divider,
                                TextView titleView, TextView headingView, TextView bodyText, TextView hintText,
                                TextView captionText, ProgressBar progressBar) {
        super(_bindingComponent, _root, firstOption, secondOption, thirdOption, fourthOption,
                iconView, actionButton, firstGroup, secondGroup, optionGroup, divider,
                titleView, headingView, bodyText, hintText, captionText, progressBar);
    }
    static {
        sViewsWithIds.put(R.id.action_list_binding_2, 10);
        sViewsWithIds.put(R.id.radio_settings_binding, 11);
        sViewsWithIds.put(R.id.radioGroup, 12);
        sViewsWithIds.put(R.id.list_row_binding, 13);
        sViewsWithIds.put(R.id.bar2, 14);
        sViewsWithIds.put(R.id.account_form_binding, 15);
        sViewsWithIds.put(R.id.radio_settings_binding_2, 16);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and zeroing under the lock means an invalidateAll that races with
            // this pass leaves bit 1 set for a later pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        
        // The four options and the caption use Heading3, the title and body use Paragraph, the
        // heading uses Heading1 and the button uses ButtonNormal. The hint text, icon, groups and
        // progress bar get no appearance here.
        if ((dirtyFlags & 1) != 0) {
            ConnectionViewBindings.applyTextAppearance(this.firstOption, TextAppearance.Heading3);
            ConnectionViewBindings.applyTextAppearance(this.secondOption, TextAppearance.Heading3);
            ConnectionViewBindings.applyTextAppearance(this.thirdOption, TextAppearance.Heading3);
            ConnectionViewBindings.applyTextAppearance(this.fourthOption, TextAppearance.Heading3);
            ConnectionViewBindings.applyTextAppearance(this.actionButton, TextAppearance.ButtonNormal);
            ConnectionViewBindings.applyTextAppearance(this.titleView, TextAppearance.Paragraph);
            ConnectionViewBindings.applyTextAppearance(this.headingView, TextAppearance.Heading1);
            ConnectionViewBindings.applyTextAppearance(this.bodyText, TextAppearance.Paragraph);
            ConnectionViewBindings.applyTextAppearance(this.captionText, TextAppearance.Heading3);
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
        // No observables are registered, so there is nothing to react to.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted without being stored.
        boolean variableSet = true;
        return variableSet;
    }

    
}
