package app.pairing

import kotlinx.coroutines.delay

// Runs each action after waiting its delay in milliseconds, one after another
internal suspend fun delayedActions(actions: List<Pair<() -> Unit, Int>>) {
    // Delays run in order, so each action waits for the sum of all earlier delays plus its own;
    // for example 500 then 200 fires the second at 700 ms.
    actions.forEach {
        val (action, delayMillis) = it
        delay(delayMillis.toLong())
        action()
    }
}
