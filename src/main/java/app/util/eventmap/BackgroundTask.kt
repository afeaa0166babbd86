/*
 * Runs one of two background jobs chosen by i. For 0 it marks the view model's user event
 * inactive, first locally and then on the server. For any other value it replays queued sync
 * operations when there are some, then runs the sync manager. obj must have the type that the
 * chosen job casts it to.
 */
package app.util.eventmap

import com.galrario.data.remote.models.user.event.UserEventRequest
import com.galrario.domain.functionality.events.NetworkStatusReceiver
import com.galrario.features.userEvent.UserEventViewModel
import timber.log.Timber

internal class BackgroundTask(private val obj: Any, val i: Int) : Runnable {
    override fun run() {
        when (i) {
            0 -> markEventAsInactive(obj as UserEventViewModel)
            else -> networkReceived(obj as NetworkStatusReceiver)
        }
    }

    private fun markEventAsInactive(vm: UserEventViewModel) {
        // With no event there is nothing to mark, so the job ends here.
        val eventId: String = vm.userEvent?.id ?: return

        val action = vm.markUserEventAsInactiveAction
        action.run {
            try {
                localSource.markUserEventInactive(eventId)
                val response = userEventApi.updateUserEvent(eventId, UserEventRequest(true)).execute()

                if (response.isSuccessful) {
                    Timber.i(response.body().toString())
                }
            } catch (e: Exception) {
                // Errors are only logged, and the local inactive mark is not undone.
                Timber.e(e)
            }
        }
    }

    private fun networkReceived(networkStatusReceiver: NetworkStatusReceiver) {
        networkStatusReceiver.run {
            if (!connectivityMonitor.apiSyncOperationDao.getAllOperations().isEmpty()) {
                eventDispatcher.runSyncOperations()
            }

            syncManager.execute()
        }
    }
}
