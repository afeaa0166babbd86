/*
 * Binds a text, a hint and a string callback to one EditText. setVariable stores each value, ORs
 * its bit under the lock and requests a rebind. executeBindings takes and clears the bits, then
 * sets the hint, then sets the text and moves the cursor to its end, then swaps in a
 * MaxLengthWatcher built around the callback. A full rebind from invalidateAll does all three,
 * since each mask includes bit 8.
 */
package app.databinding

import android.view.View
import android.widget.EditText
import androidx.databinding.adapters.TextViewBindingAdapter
import app.callbacks.StringCallback
import app.ui.binding.MaxLengthWatcher

/**
 * Class to help attach generic adapter callback to a widget / view
 */
class EditTextBinding(bindingComponent: Any, root: View, view: View) :
    SectionConsistencyBinding(bindingComponent, root, view) {

    // Bit 1: text, bit 2: callback, bit 4: hint, bit 8: full rebind.
    var mDirtyFlags: Long = 0L

    // The bound hint; the field view itself is the view given to the constructor.
    private var hint: String? = null

    // The watcher currently attached to the field, if any.
    private var attachedWatcher: MaxLengthWatcher? = null

    /**
     * A local keeps its default when its mask misses, but the view branch that would use it
     * repeats the same mask and is skipped too.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0L
        var text: String? = null
        var callback: StringCallback? = null
        var hintText: String? = null
        var hasText: Boolean = false

        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        // 9 is text or full rebind; hasText is true only for a non-null, non-empty string.
        if (dirtyFlags and 9L != 0L) {
            text = (thirdView as String?).also {
                hasText = !it.isNullOrEmpty()
            }
        }

        if (dirtyFlags and 10L != 0L) {
            callback = fourthView as StringCallback?
        }
        if (dirtyFlags and 12L != 0L) {
            hintText = hint
            (secondView as EditText).setHint(hintText)
        }
        // For non-empty text the field takes focus and the cursor goes to the end; for example,
        // "abc" puts the selection at 3. Empty or null text leaves focus unchanged.
        if (dirtyFlags and 9L != 0L) {
            TextViewBindingAdapter.setText(secondView as EditText, text).apply {
                if (hasText) {
                    (secondView as EditText).apply {
                        requestFocus()
                        setSelection(length())
                    }
                }
            }
        }
        // Each new callback replaces the previous MaxLengthWatcher, so only one stays attached.
        if (dirtyFlags and 10L != 0L) {
            attachedWatcher?.let { (secondView as EditText).removeTextChangedListener(it) }
            // A watcher is built even for a null callback, so after any callback change this
            // binding has exactly one MaxLengthWatcher attached.
            val watcher = MaxLengthWatcher(callback)
            attachedWatcher = watcher
            (secondView as EditText).addTextChangedListener(watcher)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags == 0L) return false }
        return true
    }

    /**
     * Sets only bit 8, which all three masks (9, 10, 12) include.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    public override fun onFieldChange(fieldIndex: Int, arg1: Any?, arg2: Int): Boolean {
        return false
    }

    /**
     * Ids 10, 30 and 32 map to the callback, hint and text; unknown ids return false, and a
     * wrongly typed value throws at the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {

        when (variableId) {
            10 -> {
                fourthView = variable as StringCallback?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2L
                }
                notifyPropertyChanged(10)
                super.requestRebind()

                return true
            }
            30 -> {
                hint = variable as String?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 4L
                }
                notifyPropertyChanged(30)
                super.requestRebind()

                return true
            }
            32 -> {
                thirdView = variable as String?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                }
                notifyPropertyChanged(32)
                super.requestRebind()

                return true
            }
            else -> return false
        }
    }

}
