/*
 * Loads the user for the Api data source. Any failure clears the shared succeeded flag, and an
 * HttpError whose message starts with "U-D" also appends false to results and cancels the shared
 * scope.
 */
package app.sync2

import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import app.account.coroutine.DataSourceType
import app.network.errors.HttpError
import timber.log.Timber

class LoadSelectedSourceAction(
    private val syncManager: FullDataSyncAction,
    private val results: MutableList<Boolean>,
    private val scope: CoroutineScope,
    private val succeeded: Ref.BooleanRef
) {

    suspend fun CoroutineScope.run() {
        Timber.d("--> Start of loadSelectedSourceForUserAction")

        syncManager.loadSelectedSourceForUserAction.loadUserForSource(DataSourceType.Api).onSuccess {
        }.onFailure { throwable ->

            ensureActive()

            // The ensureActive call above throws first if the receiver scope was already
            // cancelled, which skips both the result entry and the flag update.
            if (throwable is HttpError && throwable.message.startsWith("U-D")) {
                results.add(false)
                scope.cancel("loadSelectedSourceForUserAction triggered cancellation")
            }
            succeeded.element = false
        }
        Timber.d("--> End of loadSelectedSourceForUserAction")
    }
}
