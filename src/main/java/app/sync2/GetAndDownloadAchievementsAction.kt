/*
 * Fetches and caches achievements. On failure it clears the shared succeeded flag, and for an
 * HttpError whose message starts with "U-D" it also appends false to the shared results and
 * cancels the shared scope.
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

class GetAndDownloadAchievementsAction(
    private val syncManager: FullDataSyncAction,
    private val results: MutableList<Boolean>,
    private val scope: CoroutineScope,
    private val succeeded: Ref.BooleanRef
) {

    suspend fun CoroutineScope.run() {
        Timber.d("--> Start of getAndDownloadAchievements")

        syncManager.achievementRepository.fetchAndCacheAchievements().onSuccess {
        }.onFailure { throwable ->

            ensureActive()

            // Other failures only clear the flag, leaving the scope running.
            if (throwable is HttpError && throwable.message.startsWith("U-D")) {
                results.add(false)
                scope.cancel("achievements download triggered cancellation")
            }

            // This is set for every failure, including the cancelling case.
            succeeded.element = false
        }
        Timber.d("--> End of getAndDownloadAchievements")
    }
}
