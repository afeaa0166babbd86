/*
 * Runs each action in list order, suspending for its paired delay in milliseconds before calling
 * it.
 */
package app.profile.brinolin

import kotlinx.coroutines.delay

class DelayedActionRunner(
    private val actions: List<Pair<Function0<Unit>, Int>>) {

    suspend fun runAll() {
        for ((action, delayDuration) in actions) {
            delay(delayDuration.toLong())
            action()
        }
    }
}
