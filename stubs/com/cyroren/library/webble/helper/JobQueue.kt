// Fills a gap in the mat vendor's Web Bluetooth library (com.cyroren.library.webble, not served; the rest of it
// is in src/main/java): runs posted jobs one after another, in posting order.
package com.cyroren.library.webble.helper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class JobQueue(context: CoroutineContext) {

    private val scope = CoroutineScope(context + Job(context[Job]))
    private val jobs = Channel<suspend CoroutineScope.() -> Unit>(Channel.UNLIMITED)

    init {
        scope.launch {
            for (job in jobs) {
                // A failing job is dropped so the jobs after it still run.
                runCatching { job() }
            }
        }
    }

    fun post(job: suspend CoroutineScope.() -> Unit) {
        jobs.trySend(job)
    }

    /** Drops the jobs not yet run and cancels the running one; the queue takes no more jobs. */
    fun close() {
        jobs.close()
        scope.cancel()
    }
}

fun createJobQueue(scope: CoroutineScope): JobQueue = JobQueue(scope.coroutineContext)
