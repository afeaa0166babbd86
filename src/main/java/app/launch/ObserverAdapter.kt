package app.launch

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * This class wraps a lambda so it looks like a {@link Observer}.
 */
class ObserverAdapter<T>(private val function: (T) -> Any?) : Observer<T>, FunctionAdapter {

    /**
     * Forwards every value unchanged, including null where T allows it.
     */
    override fun onChanged(t: T) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // equality and hash follow the wrapped function, not this instance
    override fun equals(other: Any?): Boolean {
        // Two adapters wrapping the same function are equal, so removeObserver finds one added
        // through a different adapter instance.
        return other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
