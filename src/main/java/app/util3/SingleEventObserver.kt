package app.util3

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * An observer wrapper that is effectively a "single event" - it calls the wrapped observer only once
 * per new value to update their UI. It will not call the observer again on a configuration change.
 *
 * @param T the type of event
 */
internal class SingleEventObserver<T>(
    private val observer: Observer<in T>
) : Observer<T> {

    // A flag to tell us whether this event is new so whether the event has been
    // set before it was observed. As LiveData updates all observers on a change,
    // this will be toggled on every new observer per event - but that's why the event
    // can be tied back to an owner
    val pending = AtomicBoolean(false)

    /**
     * compareAndSet clears the flag atomically, so one setValue reaches this wrapper at most once,
     * even when onChanged is called again on re-attach.
     */
    override fun onChanged(it: T) {
        // Only notify if this is new information
        if (pending.compareAndSet(true, false)) {
            observer.onChanged(it)
        }
    }
}
