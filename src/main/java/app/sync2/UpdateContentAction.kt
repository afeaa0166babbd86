/*
 * Runs the content update when it is forced or when content is reported stale, and otherwise logs
 * a skip. A failed update clears the shared succeeded flag, and an HttpError whose message starts
 * with "U-D" also records false in results and cancels the shared scope.
 */
package app.sync2

import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import app.network.errors.HttpError
import timber.log.Timber

class UpdateContentAction(
    private val forceUpdate: Boolean,
    private val syncManager: FullDataSyncAction,
    private val results: MutableList<Boolean>,
    private val scope: CoroutineScope,
    private val succeeded: Ref.BooleanRef
) {

    suspend fun CoroutineScope.run() {
        // Runs when forced or when a content update is due.
        if (forceUpdate || syncManager.shouldUpdateContentAction.isContentStale()) {
            Timber.d("--> Start of updateContentAction")

            syncManager.updateContentAction.execute().onSuccess {
            }.onFailure { throwable ->

                ensureActive()

                if (throwable is HttpError && throwable.message.startsWith("U-D")) {
                    results.add(false)

                    // The qualified reference names the constructor scope, not the CoroutineScope
                    // receiver of run that ensureActive checks.
                    this@UpdateContentAction.scope.cancel("updateContentAction triggered cancellation")
                }
                succeeded.element = false
            }

            Timber.d("--> End of updateContentAction")
        } else {
            Timber.i("--> Skipping updateContentAction")
        }
    }
}
