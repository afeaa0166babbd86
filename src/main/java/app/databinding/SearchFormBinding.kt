/*
 * Binds a search screen whose Epoxy list is rebuilt from three bound values: the data state
 * callback, the presenter state callback and the item list. Each setter stores its value, ORs a
 * bit into mDirtyFlags, notifies the property and requests a rebind. executeBindings then
 * snapshots and clears the bits, and if any were set it hands all three values to
 * ContentModelBuilder.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.callbacks2.EventCallback
import app.callbacks2.ResultCallback
import app.article.ArticleEntity
import app.ui.binding.ContentModelBuilder
import com.airbnb.epoxy.EpoxyRecyclerView

class SearchFormBinding : ToolbarListBinding2 {
    constructor(bindingComponent: Any?, root: View?, emptyMessage: ImageView, emptyMessageImage: EditText, formContainer: Group, image: ConstraintLayout, recyclerView: EpoxyRecyclerView?, toolbar: Toolbar, adapter: TextView) : super(bindingComponent, root, emptyMessage, emptyMessageImage, formContainer, image, recyclerView, toolbar, adapter)

    @JvmField
    var mDirtyFlags: Long = 0

    override fun setDataState(dataState: EventCallback?) {
        this.dataState = dataState
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1 }
        notifyPropertyChanged(25)
        super.requestRebind()
    }

    override fun setItems(items: List<*>?) {
        this.items = items
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4 }
        notifyPropertyChanged(49)
        super.requestRebind()
    }

    override fun setPresenterState(presenterState: ResultCallback?) {
        this.presenterState = presenterState
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2 }
        notifyPropertyChanged(50)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val dataState: EventCallback? = this.dataState
        val presenterState: ResultCallback? = this.presenterState
        @Suppress("UNCHECKED_CAST")
        val items = this.items as List<ArticleEntity>?
        if ((dirtyFlags and 0xfL) != 0L) {
            val recyclerView = this.recyclerView
            // Any one bit rebuilds all models. For example, a new presenterState alone still
            // rebuilds from the current items.
            recyclerView.withModels(ContentModelBuilder(items, recyclerView, dataState, presenterState))
            recyclerView.setItemSpacingDp(0)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return mDirtyFlags != 0L }
    }

    override fun invalidateAll() {
        // Replaces pending bits with 0x8, which lies within the 0xf mask, so the next
        // executeBindings rebuilds the list.
        synchronized(this) { mDirtyFlags = 8 }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Nothing here is registered with updateRegistration, so no field is observed. Changing
        // the list in place does not rebind, and setItems must be called again.
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            25 -> setDataState(variable as EventCallback?)
            50 -> setPresenterState(variable as ResultCallback?)
            49 -> setItems(variable as List<*>?)
            else -> return false
        }
        return true
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        /**
         * Maps view ids to slots 2–8 of the binding's view array.
         */
        init {
            sViewsWithIds.put(R.id.toolbar2, 2)
            sViewsWithIds.put(R.id.search_form_binding_3, 3)
            sViewsWithIds.put(R.id.search_form_binding_2, 4)
            sViewsWithIds.put(R.id.search_form_binding, 5)
            sViewsWithIds.put(R.id.bar2, 6)
            sViewsWithIds.put(R.id.search_form_binding_4, 7)
            sViewsWithIds.put(R.id.account_form_binding, 8)
        }
    }
}
