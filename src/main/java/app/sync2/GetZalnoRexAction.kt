/*
 * Refreshes sharing consents and cancels the shared scope, recording false in results, when the
 * refresh fails with an HttpError whose message starts with "U-D". No succeeded flag is touched
 * here.
 */
package app.sync2

import com.github.michaelbull.result.getError
import com.github.michaelbull.result.map
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import app.network.errors.HttpError
import timber.log.Timber

class GetZalnoRexAction(
    private val syncManager: FullDataSyncAction,
    private val results: MutableList<Boolean>,
    private val scope: CoroutineScope
) {

    suspend fun CoroutineScope.run() {
        Timber.d("--> Start of getZalnoRexAction")

        // Mapping to true and then taking getError yields null on success, and null fails the
        // HttpError check below.
        val throwable = syncManager.getZalnoRexAction.zalnoRexRepository.refreshSharingConsents()
            .map { true }
            .getError()

        ensureActive()

        if (throwable is HttpError && throwable.message.startsWith("U-D")) {
            results.add(false)
            scope.cancel("getZalnoRexAction triggered cancellation")
        }
        Timber.d("--> End of getZalnoRexAction")
    }
}
