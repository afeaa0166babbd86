/*
 * Binds a text and a nullable boolean to one TextView: it sets the text and picks the left
 * compound drawable from the boolean. setVariable stores each value, marks a dirty bit under the
 * lock and requests a rebind. executeBindings takes and clears the bits and reapplies text and
 * icon together when any bit is set, while the text appearance is applied only on a full rebind.
 */
package app.databinding

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.ui.TextAppearance
import app.ui.binding.ConnectionViewBindings

/**
 * Flags start at zero, so nothing is applied until setVariable or invalidateAll marks a bit.
 */
class DrawableTextBinding (
    bindingComponent: Any,
    root: View,
    view: View
) : LabelBinding4(bindingComponent, root, view) {

    // Bit 1: secondLabel, bit 2: firstLabel, bit 4: full rebind requested by invalidateAll.
    var dirtyFlags: Long = 0L

    public override fun executeBindings () {

        var flags: Long

        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }

        val icon = secondLabel as Boolean?
        val text = firstLabel as String?
        val value = flags and 7L
        // A null value unboxes to false and selects ic_drawable_text_binding_icon_res; true
        // selects the _2 variant.
        val flag = if (value != 0L) ViewDataBinding.safeUnbox(icon) else false;

        if (flags and 4L != 0L) {
            ConnectionViewBindings.applyTextAppearance(anchorView as TextView, TextAppearance.Paragraph)
        }

        if (value != 0L) {
            val textView = anchorView as TextView
            val iconRes = if (flag) R.drawable.ic_drawable_text_binding_icon_res_2 else R.drawable.ic_drawable_text_binding_icon_res

            textView.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(textView.getContext(), iconRes),
                null, null, null
            )
            textView.setText(text)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll(): Unit = synchronized(this) {
        dirtyFlags = 4L
    }.let { requestRebind() }

    /**
     * No observables are registered, so field changes never mark a bit.
     */
    public override fun onFieldChange (fieldIndex: Int, field: Any?, value: Int) = false

    override fun setVariable (variableId: Int, variable: Any?) = when (variableId) {
        40 -> {
            secondLabel = variable as Boolean?
            synchronized(this) { dirtyFlags = dirtyFlags or 1L }
            notifyPropertyChanged(40)
            super.requestRebind()
            true
        }
        16 -> {
            firstLabel = variable as String?
            synchronized(this) { dirtyFlags = dirtyFlags or 2L }
            notifyPropertyChanged(16)
            super.requestRebind()
            true
        }
        else -> false
    }
}
