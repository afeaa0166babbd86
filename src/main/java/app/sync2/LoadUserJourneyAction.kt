/*
 * Fetches the user journey and fetches and caches personal bests only when the journey is
 * IAmConnectedToInspireDevice. A failure there clears the shared succeeded flag, and an HttpError
 * whose message starts with "U-D" also appends false to results and cancels the shared scope.
 */
package app.sync2

import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import app.network.errors.HttpError
import app.screen.InspireIntent
import timber.log.Timber

class LoadUserJourneyAction(
    private val syncManager: FullDataSyncAction,
    private val results: MutableList<Boolean>,
    private val scope: CoroutineScope,
    private val succeeded: Ref.BooleanRef
) {

    suspend fun CoroutineScope.run() {
        Timber.d("--> Start of loadUserJourneyAction")
        val inspireIntent = syncManager.loadUserJourneyAction.getUserJourney()
        Timber.d("--> End of loadUserJourneyAction")

        // Stops here with a CancellationException if the receiver scope was cancelled while the
        // journey loaded.
        ensureActive()

        // Any other journey skips personal bests without touching results or the flag.
        if (inspireIntent == InspireIntent.IAmConnectedToInspireDevice) {
            Timber.d("--> Start of getAndDownloadPersonalBests")

            syncManager.achievementRepository.fetchAndCachePersonalBests().onSuccess {
            }.onFailure { throwable ->

                ensureActive()

                if (throwable is HttpError && throwable.message.startsWith("U-D")) {
                    results.add(false)

                    scope.cancel("getAndDownloadPersonalBests triggered cancellation")
                }

                succeeded.element = false
            }
            Timber.d("--> End of getAndDownloadPersonalBests")
        }
    }
}
