/*
 * Sends a journey-step update for SelsaViaJourneyRequest through the remote source of
 * CyrorenRemoteHolder and passes its result on. If the update succeeds and the request has opted
 * out, it first refreshes the sections and cancels the mat order notifications. handleEvent only
 * casts the generic event and delegates to submitJourney.
 */
package app.sleep2

import app.ble.RemoteHelpers
import app.di.switching.CyrorenRemoteHolder
import app.notifications.NotificationScheduler
import app.sections3.RefreshSectionsAction
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.galrario.data.remote.models.sleep.SelsaViaJourneyRequest

class CyrorenJourneyAction(
    private val cyrorenRepository: CyrorenRemoteHolder,
    private val fetchSectionsAction: RefreshSectionsAction,
    private val alarmsScheduler: NotificationScheduler
) : RemoteHelpers() {
    /**
     * The event must be a SelsaViaJourneyRequest; any other type throws on the cast.
     */
    override suspend fun handleEvent(event: Any?): Result<Boolean, Exception> {
        return submitJourney(event as SelsaViaJourneyRequest)
    }

    suspend fun submitJourney(request: SelsaViaJourneyRequest): Result<Boolean, Exception> {
        return (cyrorenRepository.remoteSource.updateSelsaViaJourneyStep(request) as Result<Boolean, Exception>)
            .andThen {
                // hasOptedOut is nullable, so null and false both skip the follow-up work. Because
                // this runs inside andThen, it only happens after a successful update, and an Err
                // from the remote call is returned untouched.
                if (request.hasOptedOut == true) {
                    syncSectionsAndAlarms()
                }
                Ok(it)
            }
    }

    // Refreshes the sections, then cancels the mat order notifications.
    private suspend fun syncSectionsAndAlarms() {
        fetchSectionsAction.refresh()
        alarmsScheduler.cancelOrderMatNotifications()
    }
}
