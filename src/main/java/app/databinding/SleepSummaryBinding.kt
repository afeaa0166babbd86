/*
 * Binds a header row from a FieldPreviewUiItem. The item is registered under local id 0 and its
 * content field under local id 1, so replacing the item and changing the content each mark a dirty
 * bit. executeBindings reads the content text and the title resource from the item, sets the title
 * text and color, and sets the subtitle from the resource. A full invalidation also applies the
 * two text appearances.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ObservableField
import app.fieldpreview.ui.FieldPreviewUiItem
import app.ui.TextAppearance
import app.ui.binding.ConnectionViewBindings
import app.ui.binding.bindTextResource

class SleepSummaryBinding(
    component: Any?,
    root: View,
    view: LinearLayout,
    view2: TextView,
    view3: TextView,
) : HeaderBinding(component, root, view, view2, view3) {
    companion object {
        @JvmField
        val viewIndexMap = SparseIntArray().apply {
            // Maps the divider id to slot 3 of the binding array.
            put(R.id.divider5, 3)
        }
    }

    /**
     * Bit 1 is the item, bit 2 its content field and bit 4 a full invalidation.
     */
    @JvmField
    var dirtyFlags: Long = 0L

    override fun executeBindings() {
        // The bits are snapshotted and cleared under the lock, so changes made during the bind
        // schedule another pass.
        val flags = synchronized(this) {
            val value = dirtyFlags
            dirtyFlags = 0L
            value
        }
        val item = state
        var title: ObservableField<*>? = null
        var titleRes = 0

        // Mask 7 reads the content field again. Registering it under local id 1 on each pass keeps
        // the listener on the field that the current item holds.
        if ((flags and 7L) != 0L) {
            if (item != null) {
                title = item.content
            }
            updateRegistration(1, title)
            if (title != null) {
                title.get() as String?
            }
            // Mask 5 leaves out bit 2, so a change to the content alone does not touch the
            // resource. For example, flags 2 gives 2 and 5 equal to zero, and the subtitle stays
            // as it was.
            if ((flags and 5L) != 0L && item != null) {
                titleRes = item.titleRes
            }
        }
        if ((flags and 4L) != 0L) {
            ConnectionViewBindings.applyTextAppearance(titleText, TextAppearance.ParagraphBold)
            ConnectionViewBindings.applyTextAppearance(subtitleText, TextAppearance.ParagraphSmall)
        }
        if ((flags and 7L) != 0L) {
            // The color is set again together with the text whenever any of the three bits is set.
            val textView = titleText
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.remove_care_team_fragment_binding_impl_3,
                textView.getContext().getTheme()))
            // A null item, a null field or a null value shows as an empty string.
            textView.setText(title?.get() as String? ?: "")
        }
        if ((flags and 5L) != 0L) {
            bindTextResource(subtitleText, titleRes)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll(): Unit {
        synchronized(this) {
            dirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * Local id 0 is the item from setState and id 1 is its content field. Each marks its bit only
     * for field id 0; any other id returns false.
     */
    override fun onFieldChange(localFieldId: Int, any: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                val preview = any as FieldPreviewUiItem?
                return if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                    }
                    true
                } else false
            }

            1 -> {
                val field = any as ObservableField<*>?
                return if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 2L
                    }
                    true
                } else false
            }
        }
        return false
    }

    override fun setState(preview: FieldPreviewUiItem?): Unit {
        // Moves the local id 0 listener to the new item before storing it, then notifies id 73,
        // the id that setVariable routes here.
        updateRegistration(0, preview)
        this.state = preview
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x1L
        }
        notifyPropertyChanged(73)
        requestRebind()
    }

    override fun setVariable(variableId: Int, any: Any?): Boolean {
        if (73 == variableId) {
            setState(any as FieldPreviewUiItem?)
            return true
        }

        return false
    }
}
