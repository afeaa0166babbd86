/*
 * Injected holder exposing an operation scheduler as a public field.
 */
package app.account.coroutine

import sync.queue.ApiSyncOperationScheduler
import javax.inject.Inject

class ApiSyncDependencies @Inject constructor(
    val apiSyncServiceRepository: ApiSyncOperationScheduler,
)
