/*
 * Keeps an Epoxy recycler view in step with an observed item list and a listener. Setters and list
 * changes set dirty bits under the object's lock and request a rebind. executeBindings takes and
 * clears those bits in one locked step and, if any are set, rebuilds every model from the current
 * items and listener and replaces the swipe helper.
 */
package app.databinding

import android.view.View
import androidx.databinding.ObservableArrayList
import app.documentation.InspireDocumentationModelsLambda
import app.sleep.cyroren.TooltipView
import app.ui.SwipeTouchHelper
import com.airbnb.epoxy.EpoxyRecyclerView

/**
 * Binding for an Epoxy list whose models are rebuilt from the observed items, with swipe handling.
 */
class DoctorListBinding : RecyclerListBinding {

    // Bit 0: items, bit 1: listener, bit 2: full rebind.
    @JvmField
    var mDirtyFlags: Long = 0L

    /**
     * Kept so the next binding pass can detach this helper before attaching a fresh one; without
     * it, each pass would leave one more swipe handler on the list.
     */
    private var mSwipeTouchHelper: SwipeTouchHelper? = null

    override fun setListener(listener: TooltipView?) {
        this.mListener = listener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(34)
        super.requestRebind()
    }

    override fun setItems(items: ObservableArrayList<*>?) {
        // Registering the list in slot 0 makes changes to its contents arrive through
        // onFieldChange, which sets the items bit again.
        updateRegistration(0, items)
        this.mItems = items
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(43)
        super.requestRebind()
    }

    override fun executeBindings() {
        val currFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val localListener = mListener
        val localItems = mItems
        // There is no partial update: a new item list, a new listener or a full rebind each clears
        // the list and builds all models anew.
        if ((currFlags and 0x7L) != 0L) {
            val epoxyRecyclerView: EpoxyRecyclerView = recyclerView
            epoxyRecyclerView.clear()
            epoxyRecyclerView.withModels(InspireDocumentationModelsLambda(localItems, localListener, 14))
            // A new helper is attached on every pass. The earlier one is detached first.
            mSwipeTouchHelper?.attachToRecyclerView(null)
            val swipeTouchHelper = SwipeTouchHelper(12, localListener)
            swipeTouchHelper.attachToRecyclerView(epoxyRecyclerView)
            mSwipeTouchHelper = swipeTouchHelper
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since the full-rebind bit already triggers the same work as
            // the other two.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Only slot 0, the item list, is observed, and only a whole-object change (fieldId 0) sets the
     * items bit; anything else returns false and marks nothing.
     */
    override fun onFieldChange(localFieldId: Int, localObj: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) {
            return false
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                changed = true
            }
        }
        return changed
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet: Boolean
        variableSet = true
        if (34 == variableId) {
            this.setListener((variable as TooltipView?))
        } else if (43 == variableId) {
            this.setItems((variable as ObservableArrayList<*>?))
        } else {
            variableSet = false
        }
        return variableSet
    }

    constructor(bindingComponent: Any?, view: View?, epoxyRecyclerView: EpoxyRecyclerView?) : super(bindingComponent, view, epoxyRecyclerView)
}
