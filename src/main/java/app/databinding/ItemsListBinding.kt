/*
 * Binds a search-style item list whose Epoxy recycler view is driven by three values: callbacks,
 * items and a view model. Each setter stores its value, marks its own dirty bit, notifies the
 * property and requests a rebind. setVariable routes ids 25, 26 and 27 to those setters and
 * rejects any other id. executeBindings rebuilds the models through ContentModelBuilder whenever
 * any bit is set. No field is observed, so onFieldChange never marks anything.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.article.ArticleEntity
import app.ui.binding.ContentModelBuilder
import com.airbnb.epoxy.EpoxyRecyclerView
import app.callbacks2.EventCallback
import app.callbacks2.ResultCallback

class ItemsListBinding(
    component: Any?,
    root: View,
    view: ImageView,
    input: EditText,
    view2: EpoxyRecyclerView,
    view3: Toolbar,
    view4: TextView,
) : SearchScreenBinding(component, root, view, input, view2, view3, view4) {
    companion object {
        /**
         * Maps view ids to their slots in the binding array.
         */
        @JvmField val viewIndexMap = SparseIntArray().apply {
            put(R.id.toolbar2, 2)
            put(R.id.search_form_binding_3, 3)
            put(R.id.search_form_binding_2, 4)
            put(R.id.search_form_binding, 5)
        }
    }

    /**
     * Bit 1 is the callbacks, bit 2 the items, bit 4 the view model and bit 8 a full invalidation.
     */
    var dirtyFlags: Long = 0L

    override fun executeBindings() {
        // The bits are snapshotted and cleared under the lock, so a setter that runs during the
        // bind schedules a new pass.
        val flags = synchronized(this) {
            val value: Long = dirtyFlags
            dirtyFlags = 0L
            value
        }
        val callbacks = this.callbacks
        @Suppress("UNCHECKED_CAST")
        val items = this.items as List<ArticleEntity>?
        val viewModel = this.viewModel
        // Mask 0xf covers all four bits, so changing any single value rebuilds every model from
        // the current values of all three fields.
        if ((flags and 0xfL) != 0L) {
            maskEpoxyRecyclerview.withModels(ContentModelBuilder(items, maskEpoxyRecyclerview, viewModel, callbacks))
            // Item spacing is reset to 0 dp on each rebuild.
            maskEpoxyRecyclerview.setItemSpacingDp(0)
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

    override fun onFieldChange(localFieldId: Int, any: Any?, fieldId: Int): Boolean = false
    override fun invalidateAll(): Unit {
        synchronized(this) {
            dirtyFlags = 8L
        }
        requestRebind()
    }

    override fun setCallbacks(callbacks: ResultCallback?): Unit {
        this.callbacks = callbacks
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x1L
        }
        notifyPropertyChanged(25)
        requestRebind()
    }

    override fun setItems(items: List<*>?): Unit {
        this.items = items
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x2L
        }
        notifyPropertyChanged(26)
        requestRebind()
    }

    override fun setVariable(variableId: Int, any: Any?): Boolean = when (variableId) {
        25 -> {
            setCallbacks(any as ResultCallback?)
            true
        }

        26 -> {
            setItems(any as List<*>?)
            true
        }

        27 -> {
            setViewModel(any as EventCallback?)
            true
        }

        else -> {
            false
        }
    }

    override fun setViewModel(viewModel: EventCallback?): Unit {
        this.viewModel = viewModel
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x4L
        }
        notifyPropertyChanged(27)
        requestRebind()
    }
}
