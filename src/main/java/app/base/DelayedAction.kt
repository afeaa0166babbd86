/*
 * Returns a coroutine block that runs the given action 400 ms after it starts.
 */
package app.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

fun DelayedActionLambda(action: suspend () -> Unit): suspend CoroutineScope.() -> Unit {
    return {
        // This wait is cancellable, so if the scope is cancelled during it, the action never runs.
        delay(400)
        action()
    }
}
