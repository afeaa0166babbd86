/*
 * Suspends until every job in the given list has completed.
 */
package app.sync2

import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll

class AwaitAllJobsAction(private val jobs: List<Job>) {

    suspend fun run() {
        jobs.joinAll()
    }
}
