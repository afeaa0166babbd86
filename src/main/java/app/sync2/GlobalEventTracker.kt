package app.sync2

import app.util3.ValueHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach

/**
 * Tracks app-wide events.
 * Emits events into a shared state flow so that they can be observed.
 */
class GlobalEventTracker {
    /**
     * The flow starts holding AppComponent.INSTANCE, so collectors receive that value before any
     * event is emitted.
     */
    private val eventState = MutableStateFlow(ValueHolder(AppComponent.INSTANCE))

    /**
     * A flow that exposes emitted events; each event is logged as it passes.
     */
    val events =
        FlowAdapter(eventState.asStateFlow()).onEach { event ->
            timber.log.Timber.d("Handle global event $event")
        }

    /**
     *  emitEvent wraps the event and emits it into the state flow
     */
    fun emitEvent(event: FlagState) {
        val eventObj = ValueHolder(event)
        // A state flow drops an emit whose value equals the current one, so repeating the same
        // event only reaches collectors if ValueHolder instances compare unequal.
        eventState.tryEmit(eventObj)
    }
}
