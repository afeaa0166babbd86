/*
 * Rebuilds an Epoxy list of sleep segments from the list held by the item listener, observing that
 * list so its changes trigger a rebuild. Setters and the list callback only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits, and if
 * any are set it redoes all the work at once.
 */
package app.databinding

import android.view.View
import androidx.databinding.ObservableList
import app.chart.data.DrawerUiItem
import app.chart.data.ScreenListener
import app.ui.binding.SleepSegmentBuilder
import com.airbnb.epoxy.EpoxyRecyclerView

class EpoxyListBinding3 : EpoxyListBinding2 {
    constructor(_bindingComponent: Any?, _root: View?, recyclerView: EpoxyRecyclerView, innerView: Int) : super(_bindingComponent, _root, recyclerView, innerView)

    @JvmField
    var mDirtyFlags: Long = 0

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 8 }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return mDirtyFlags != 0L }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            73 -> {
                this.itemListener = variable as DrawerUiItem?
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2 }
                notifyPropertyChanged(73)
                super.requestRebind()
            }
            34 -> {
                this.clickListener = variable as ScreenListener?
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4 }
                notifyPropertyChanged(34)
                super.requestRebind()
            }
            else -> return false
        }
        return true
    }

    private fun onChangeItems(items: ObservableList<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this@EpoxyListBinding3) { mDirtyFlags = mDirtyFlags or 0x1 }
            return true
        }
        return false
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeItems(`object` as ObservableList<*>?, fieldId)
            }
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val itemListener: DrawerUiItem? = this.itemListener
        val clickListener: ScreenListener? = this.clickListener
        // All four bits are treated alike. For example, a clickListener change alone (0x4) still
        // re-reads items and rebuilds every model.
        val changed = dirtyFlags and 0xfL
        var items: ObservableList<*>? = null
        if (changed != 0L) {
            if (itemListener != null) {
                items = itemListener.items
            }
            // Registers the current list under local field 0, replacing any earlier one, so its
            // changes reach onFieldChange. A null list drops the registration.
            updateRegistration(0, items)
        }
        if (changed != 0L) {
            val recyclerView = this.recyclerView
            recyclerView.setItemSpacingRes(R.dimen.epoxy_list_binding3_set_item_spacing_res)
            // Without a list there are no models to build.
            if (items != null) {
                recyclerView.withModels(SleepSegmentBuilder(items, clickListener, 0))
            }
        }
    }
}
