/*
 * Binds an EpoxyRecyclerView to the items of a DrawerUiItem and to a ScreenListener. Either setter
 * sets its dirty bit and requests a rebind. executeBindings then rebuilds the models with
 * SleepSegmentBuilder and moves a single ListChangeRefresher onto the list now bound.
 */
package app.databinding

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import app.chart.data.DrawerUiItem
import app.chart.data.ScreenListener
import app.launch.CallbackLambda
import app.ui.binding.ListChangeRefresher
import app.ui.binding.SleepSegmentBuilder
import com.airbnb.epoxy.EpoxyRecyclerView

class RecyclerViewBindingImpl(
    bindingComponent: Any?, root: View, recyclerView: EpoxyRecyclerView, localFieldCount: Int
) : EpoxyListBinding2(bindingComponent, root, recyclerView, localFieldCount) {

    @JvmField
    var mDirtyFlags: Long = 0

    private var boundList: ObservableList<Any?>? = null
    private var boundCallback: ObservableList.OnListChangedCallback<ObservableList<Any?>>? = null

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 0x4 falls inside the 0x7 mask, so a full invalidation rebuilds the models just
            // as a setter change does.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so every call reports no change.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Variable 73 sets bit 0x1 and variable 34 sets bit 0x2. Both fall under the single 0x7 mask,
     * so setting either one redoes the whole bind.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (73 == variableId) {
            itemListener = value as DrawerUiItem?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            this.notifyPropertyChanged(73)
            super.requestRebind()
        } else if (34 == variableId) {
            this.clickListener = value as ScreenListener?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            this.notifyPropertyChanged(34)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val itemListener = this.itemListener
        val clickListener = this.clickListener
        if ((dirtyFlags and 0x7L) != 0L) {
            // Fall back to an empty list when the item holds no observable list
            val itemList: ObservableList<Any?> =
                itemListener?.items as? ObservableList<Any?> ?: ObservableArrayList()
            // The builder gets the list and the listener read at the start of this pass, so a
            // change to either variable shows up on the next pass.
            recyclerView.withModels(
                SleepSegmentBuilder(
                    itemList, clickListener, 1
                )
            )
            // The callback from the previous rebind is removed before a new one is added, so
            // repeated rebinds against the same list keep a single callback.
            boundCallback?.let { boundList?.removeOnListChangedCallback(it) }
            val callback =
                ListChangeRefresher().apply {
                    // The binding's list (inside apply, a bare recyclerView is the refresher's own, null).
                    val refreshLambda = CallbackLambda(this@RecyclerViewBindingImpl.recyclerView, 11)
                    fallbackCallback = { refreshLambda(it) }
                } as ObservableList.OnListChangedCallback<ObservableList<Any?>>
            // Both are recorded so that the next pass can detach this exact callback from this
            // exact list, even if itemListener holds a different list by then.
            boundList = itemList
            boundCallback = callback
            itemList.addOnListChangedCallback(callback)
        }
    }
}
