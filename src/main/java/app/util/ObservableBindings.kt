package app.util

import androidx.databinding.Observable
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
 * The same helpers with the observable passed first, as most callers name them.
 */
object ObservableBindings {
    @JvmStatic
    fun <T> bindToRecyclerView(list: ObservableArrayList<T>, epoxyRecyclerView: EpoxyRecyclerView) =
        list.bindToRecyclerView(epoxyRecyclerView)

    @JvmStatic
    fun <T> observe(list: ObservableArrayList<T>, epoxyRecyclerView: EpoxyRecyclerView) =
        list.bindToRecyclerView(epoxyRecyclerView)

    @JvmStatic
    fun <T> bindController(list: ObservableList<T>, controller: EpoxyController?) =
        list.bindToController(controller)

    @JvmStatic
    fun observeField(field: Observable, delegate: () -> Unit) =
        field.addOnPropertyChangedCallback(PropertyChangeCallback(delegate))

    @JvmStatic
    fun observeField(field: Observable, delegate: (Observable, Int) -> Unit) =
        field.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) = delegate(sender, propertyId)
        })

    @JvmStatic
    fun observe(field: Observable, delegate: () -> Unit) = observeField(field, delegate)

    @JvmStatic
    fun addCallback(field: Observable, delegate: () -> Unit) = observeField(field, delegate)

    /** Calls the delegate with the field's new value on every change. */
    @JvmStatic
    fun <T> onChanged(field: ObservableField<T>, delegate: (T?) -> Unit) = observeField(field) { delegate(field.get()) }
}
