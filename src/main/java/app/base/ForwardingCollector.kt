package app.base

import app.ble.RemoteEvent
import app.util3.ValueHolder
import com.galrario.domain.functionality.events.GlobalEvent
import com.galrario.features.base.BaseViewModel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

val BaseViewModel.ForwardingCollector: FlowCollector<GlobalEvent>
    get() = FlowCollector { value ->
        onGlobalEvent(value)
    }

val ProducerScope<RemoteEvent>.ForwardingCollector: FlowCollector<RemoteEvent>
    get() = FlowCollector {
        // trySend does not suspend, so the value is dropped if the channel is full or closed.
        trySend(it)
    }

// Held values are forwarded only once, except a GlobalEvent whose flag is false, which is forwarded every time
fun <T> FlowCollector<T>.ForwardingCollector(): FlowCollector<ValueHolder<T>> {
    return FlowCollector {
        // A non-GlobalEvent value always counts as forward-once.
        val forwardOnce = (it.value as? GlobalEvent)?.value ?: true
        when {
            !forwardOnce -> it.value
            // Consumed holders emit nothing, which stops a value from being replayed to later
            // collectors.
            it.consumed -> null
            else -> {
                // Marked consumed before emitting, so it stays consumed even if emit throws.
                it.consumed = true
                it.value
            }
        }?.run {
            emit(this)
        }
    }
}
