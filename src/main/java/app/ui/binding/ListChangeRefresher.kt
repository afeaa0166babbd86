/*
 * Forwards every change event from an observable list to one refresh, ignoring which positions
 * changed. The refresh goes to the first target that is set, in the order recycler view,
 * controller, fallback callback, so once a recycler view is set the other two are not used.
 * Changes that arrive before any target is assigned only produce an error log.
 */
package app.ui.binding

import androidx.databinding.ObservableList
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import timber.log.Timber

class ListChangeRefresher : ObservableList.OnListChangedCallback<ObservableList<*>>() {
    var recyclerView: EpoxyRecyclerView? = null
    var controller: EpoxyController? = null
    var fallbackCallback: ((ObservableList<*>?) -> Unit)? = null

    fun refresh(list: ObservableList<*>?) {
        // changed is Unit when a rebuild or the fallback ran, and null only when all three targets
        // are null.
        val changed = when (recyclerView) {
            null -> when (controller) {
                null -> fallbackCallback?.let {
                    it.invoke(list)
                    Unit
                }

                else -> {
                    controller?.requestModelBuild()
                    Unit
                }
            }
            else -> {
                recyclerView?.requestModelBuild()
                Unit
            }
        }

        changed ?: run {
            Timber.e("Failed to change or return any data!")
        }
    }

    override fun onChanged(sender: ObservableList<*>) {
        refresh(sender)
    }

    override fun onItemRangeChanged(
        sender: ObservableList<*>,
        positionStart: Int,
        itemCount: Int
    ) {
        refresh(sender)
    }

    override fun onItemRangeInserted(
        sender: ObservableList<*>,
        positionStart: Int,
        itemCount: Int
    ) {
        refresh(sender)
    }

    override fun onItemRangeMoved(
        sender: ObservableList<*>,
        fromPosition: Int,
        toPosition: Int,
        itemCount: Int
    ) {
        refresh(sender)
    }

    override fun onItemRangeRemoved(
        sender: ObservableList<*>,
        positionStart: Int,
        itemCount: Int
    ) {
        refresh(sender)
    }
}
