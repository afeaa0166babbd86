package app.util3

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * An event live data that notifies attached observers for a new value only once
 * - on configuration changes (like orientation) the observer does not fire.
 */
class EventLiveData<T> : MutableLiveData<T>() {

    // to keep track of who is observing what
    private val ownerObservers =
        ConcurrentHashMap<LifecycleOwner, MutableSet<SingleEventObserver<T>>>()

    /**
     * Every call makes a new wrapper, so observing the same Observer twice registers two wrappers.
     */
    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // make a special wrapped observer
        val wrapped = SingleEventObserver(observer)
        // add the owner and single event observer to our mapping
        ownerObservers[owner]?.let { set ->
            set.add(wrapped)
        } ?: run {
            // This is the first observer for the owner. A concurrent set lets setValue iterate
            // while observers are added or removed.
            ownerObservers[owner] = Collections.newSetFromMap(ConcurrentHashMap<SingleEventObserver<T>, Boolean>()).apply {
                add(wrapped)
            }
        }

        // finally talk to the live data to register an observer
        super.observe(owner, wrapped)
    }

    /**
     * Expects the wrapped SingleEventObserver that was registered with super. Any other Observer
     * type fails the cast.
     */
    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        // find if the observer is attached to a owner
        // if so remove the entry from the mapping
        ownerObservers.entries.forEach { entry ->
            val wasRemoved = entry.value.remove(observer as SingleEventObserver<T>)
            // Dropping the owner once its set is empty keeps the map from holding on to it.
            if (wasRemoved && entry.value.isEmpty()) {
                // this was removed and is now empty
                ownerObservers.remove(entry.key)
            }
        }

        // remove the single event observer
        super.removeObserver(observer)
    }

    @MainThread
    override fun removeObservers(owner: LifecycleOwner) {
        // removes the owner and all observers
        ownerObservers.remove(owner)
        super.removeObservers(owner)
    }

    @MainThread
    override fun setValue(value: T?) {
        // When a new value is set, we mark the entry set as having a new item
        for (set in ownerObservers.values) {
            for (pair in set) {
                // Flags must be raised before super.setValue dispatches. Otherwise every wrapper
                // would skip this value.
                pair.pending.set(true)
            }
        }

        super.setValue(value)
    }
}
