package app.util

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import app.ui.binding.ListChangeRefresher
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView

/**
 * Extension function to use data binding on recycler view
 */
fun <T> ObservableArrayList<T>.bindToRecyclerView(epoxyRecyclerView: EpoxyRecyclerView) {
    // Each call registers a new refresher and none is removed here, so binding the same list twice
    // refreshes twice per change.
    val refresher = ListChangeRefresher()
    refresher.recyclerView = epoxyRecyclerView
    this.addOnListChangedCallback(refresher)
}

/**
 * Extension function to use data binding on observable lists of epoxy controller
 */
fun <T> ObservableList<T>.bindToController(controller: EpoxyController?) {
    // The controller may be null; the refresher receives it as given.
    val refresher = ListChangeRefresher()
    refresher.controller = controller
    @Suppress("UNCHECKED_CAST")
    this.addOnListChangedCallback(refresher as ObservableList.OnListChangedCallback<ObservableList<T>>)
}

/**
 * Starts observing property changes of the object and calls the given
 * callback when property has changed.
 */
fun <T> ObservableField<T>.observeField(delegate: () -> Unit) =
    this.addOnPropertyChangedCallback(PropertyChangeCallback(delegate))

/**
 * The helpers above under the one name that Java code and binding adapters call them by.
 */
object ObservableBindings {
    @JvmStatic
    fun <T> observeField(field: ObservableField<T>, delegate: () -> Unit) = field.observeField(delegate)

    @JvmStatic
    fun <T> observe(field: ObservableField<T>, delegate: () -> Unit) = field.observeField(delegate)

    @JvmStatic
    fun <T> addCallback(field: ObservableField<T>, delegate: () -> Unit) = field.observeField(delegate)

    /** Calls the block with the field's new value on every change. */
    @JvmStatic
    fun <T> onChanged(field: ObservableField<T>, block: (T?) -> Unit) = field.observeField { block(field.get()) }

    @JvmStatic
    fun <T> bindToRecyclerView(list: ObservableArrayList<T>, epoxyRecyclerView: EpoxyRecyclerView) =
        list.bindToRecyclerView(epoxyRecyclerView)

    @JvmStatic
    fun <T> bindController(list: ObservableList<T>, controller: EpoxyController?) = list.bindToController(controller)
}
