/*
 * Pushes unsynced user activities through syncManager and applies a failed push to the state the
 * caller passed in. running becomes false on any error. An HttpError matching the check below also
 * adds false to cancelSignals and cancels parentScope.
 */
package app.sync2

import app.network.errors.HttpError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlin.jvm.internal.Ref
import timber.log.Timber

class UpdateUnsyncedUserActivitiesAction(
    private val syncManager: FullDataSyncAction,
    private val cancelSignals: MutableList<Boolean>,
    private val parentScope: CoroutineScope,
    private val running: Ref.BooleanRef
) {

    suspend operator fun CoroutineScope.invoke() {
        Timber.d("--> Start of updateUnsyncedUserActivitiesAction")

        syncManager.updateUnsyncedUserActivitiesAction.syncUserActivities().let { result ->
            when (result) {
                is Ok -> {}
                is Err -> {
                    val e = result.error as Exception
                    // Throws CancellationException if the receiver scope is no longer active, so
                    // neither cancelSignals nor running changes after cancellation.
                    ensureActive()
                    when (e) {
                        is HttpError -> {
                            // An error body containing "U-D" cancels the rest of the sync.
                            if (e.message.contains("U-D")) {
                                cancelSignals.add(false)
                                parentScope.cancel("updateUnsyncedUserActivitiesAction triggered cancellation")
                            }
                        }
                        else -> {}
                    }
                    // This runs for every error: a non-HTTP one, an HttpError without the matching
                    // text, and one that has just cancelled parentScope.
                    running.element = false
                }
            }
        }
        Timber.d("--> End of updateUnsyncedUserActivitiesAction")
    }
}
