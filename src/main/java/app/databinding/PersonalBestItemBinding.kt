/*
 * Binds one personal-best list row: a description from a string resource, a streak line formatted
 * from the streak's own resource and text, and an end date. Setting variable 47 stores the data
 * and marks bit 0x1. executeBindings reads all three values from the data once and applies the
 * fixed text styles only on full invalidation (bit 0x2). It writes the texts whenever new data or
 * a full invalidation is pending.
 */
package app.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.adapters.TextViewBindingAdapter
import app.achievement.ui.PersonalBestUiData
import app.achievement.ui.Streak
import app.ui.binding.ConnectionViewBindings
import app.ui.binding.bindTextResource
import app.ui.TextAppearance

class PersonalBestItemBinding(
        bindingComponent: Any?, root: View, descriptionView: TextView?, streakView: TextView?, endDateView: TextView?)
    : ListItemPersonalBestUiItemBinding(bindingComponent, root, descriptionView, streakView, endDateView) {
    /**
     * Starts at 0, so no pass is pending until variable 47 is set or invalidateAll runs.
     */
    var mDirtyFlags: Long = 0

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            // Id 47 is the only accepted variable; any other id returns false.
            47 -> {
                mData = variable as PersonalBestUiData?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                notifyPropertyChanged(47)
                super.requestRebind()
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }
    public override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L
        }
        requestRebind();
    }
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
    /**
     * No observable is registered, so edits inside a PersonalBestUiData show only after the data
     * is set again.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
    override fun executeBindings(): Unit {
        var dirtyFlags: Long = 0
        var dataEndDate: String? = null
        var dataStreak: Streak? = null
        var dataDescription: Int = 0

        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // With null data the description resource stays 0, the end date is cleared and the streak
        // text is cleared.
        val data = mData
        // Example: a data-only change (0x1) refreshes all three texts but skips the text
        // appearances, since 0x1 & 0x2 == 0.
        if ((dirtyFlags and 0x3L) != 0L && data != null) {
                // read data.streak
                dataStreak = data.streak
                // read data.endDate
                dataEndDate = data.endDate
                // read data.description
                dataDescription = data.description
        }
        if ((dirtyFlags and 0x2L) != 0L) {
            ConnectionViewBindings.applyTextAppearance(this.descriptionView as TextView, TextAppearance.Heading3)
            ConnectionViewBindings.applyTextAppearance(this.streakView as TextView, TextAppearance.Heading3)
            ConnectionViewBindings.applyTextAppearance(this.endDateView as TextView, TextAppearance.ParagraphSmall)
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            bindTextResource(this.descriptionView as TextView, dataDescription)
            val streakTextView = this.streakView as TextView
            // The streak text is set when a streak exists and cleared otherwise.
            if (dataStreak != null) {
                // The streak's textRes is used as a format string and filled with formattedText.
                streakTextView.setText(streakTextView.getContext().getString(dataStreak.textRes, dataStreak.formattedText))
            } else {
                streakTextView.setText(null)
            }
            TextViewBindingAdapter.setText(this.endDateView as TextView, dataEndDate)
        }
    }
}
