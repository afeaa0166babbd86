package app.base

import app.ble.RemoteEventBase
import app.util3.ValueHolder
import app.sync2.FlagState
import com.galrario.features.base.BaseViewModel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector the flows are given: kind 0 hands global events to a view model, 1 sends remote
 * events into a producer scope, 2 unwraps held values for the collector it wraps.
 */
class ForwardingCollector(private val target: Any, private val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (target as BaseViewModel).ForwardingCollector.emit(value as FlagState)
            1 -> (target as ProducerScope<RemoteEventBase>).ForwardingCollector.emit(value as RemoteEventBase)
            else -> (target as FlowCollector<Any?>).ForwardingCollector().emit(value as ValueHolder)
        }
    }
}

val BaseViewModel.ForwardingCollector: FlowCollector<FlagState>
    get() = FlowCollector { value ->
        handleGlobalEvent(value)
    }

val ProducerScope<RemoteEventBase>.ForwardingCollector: FlowCollector<RemoteEventBase>
    get() = FlowCollector {
        // trySend does not suspend, so the value is dropped if the channel is full or closed.
        trySend(it)
    }

// Held values are forwarded only once, except a GlobalEvent whose flag is false, which is forwarded every time
@Suppress("UNCHECKED_CAST")
fun <T> FlowCollector<T>.ForwardingCollector(): FlowCollector<ValueHolder> {
    return FlowCollector {
        // A non-GlobalEvent value always counts as forward-once.
        val forwardOnce = (it.value as? FlagState)?.value ?: true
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
            emit(this as T)
        }
    }
}
