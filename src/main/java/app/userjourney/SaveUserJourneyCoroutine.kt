/*
 * Saves the journey the user picked, with the path chosen by session state. A logged-in user's
 * choice goes to patchUserJourneyAction, and the result picks the next screen. Anyone else has the
 * choice stored in miscPrefs and sent to the guest endpoint through a blocking execute() call,
 * then goes to CompleteLogin. A failed or interrupted guest update is queued in the API sync
 * repository under UpdateGuestUserJourney so it can be retried later, and a success marks that job
 * complete.
 */
package app.userjourney

import app.apisync.SyncJobType
import app.chart.FeatureFlags.Companion.putPair
import app.factory.AppUtils
import app.model.UserState
import app.navigation.NavigationAction
import app.navigation.SimpleNavigation
import app.screen.InspireIntent
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.data.remote.models.guestUser.GuestUserJourneyRequest
import com.galrario.features.account.userJourney.UserJourneyViewModel
import timber.log.Timber
import java.io.IOException

suspend fun UserJourneyViewModel.saveUserJourney(
    userJourney: InspireIntent,
    isFromRegistration: Boolean,
) {
    val auth = userSession().getUserState()
    // Any state other than Logged takes the guest path. That path finishes its network call before
    // navigating, because execute() returns only once the request has ended.
    if (auth != UserState.Logged) {
        updateGuestUserJourneyAsync(userJourney)
        navigate(SimpleNavigation.CompleteLogin)
        return
    }

    when (val res = patchUserJourneyAction.updateUserJourney(userJourney)) {
        is Ok -> {
            // On success the registration flag picks the destination: true closes the screen with
            // a chart refresh, and false goes to CompleteLogin.
            navigate(
                if (isFromRegistration) {
                    NavigationAction(SimpleNavigation.CloseWithRefreshChart)
                } else {
                    SimpleNavigation.CompleteLogin
                },
            )
        }
        is Err -> {
            // Only an IllegalStateException leaves the user on this screen; any other error still
            // goes to CompleteLogin.
            when (res.error) {
                is IllegalStateException -> {
                    // Do nothing.
                }
                else -> {
                    navigate(SimpleNavigation.CompleteLogin)
                }
            }
        }
    }
}

private fun UserJourneyViewModel.updateGuestUserJourneyAsync(userJourney: InspireIntent) {
    val detailsAction = updateGuestUserJourneyAction.checkForInitGuestUserAction
    val miscPrefs = updateGuestUserJourneyAction.miscPrefs
    val syncId = SyncJobType.UpdateGuestUserJourney
    val apiSyncRepository = updateGuestUserJourneyAction.apiSyncOperationRepository

    try {
        // The choice is written to local preferences before any network call, so it is kept even
        // if the request throws.
        miscPrefs.preferences.putPair("GuestUserJourney" to userJourney.value)
        detailsAction.ensureGuestUser(userJourney)
        val resp = updateGuestUserJourneyAction.inspireService.updateGuestUserJourney(
            miscPrefs.clientId,
            GuestUserJourneyRequest(
                userJourney,
            ),
        ).execute()
        when (resp.isSuccessful) {
            true -> {
                Timber.d("Successfully updated Guest User Journey in BE: $userJourney")
                apiSyncRepository.markComplete(syncId)

                updateGuestUserJourneyAction.updateContentAction.execute()
            }
            false -> {
                if (resp.code() == 404 && detailsAction.ensureGuestUser(userJourney) != true) {
                    apiSyncRepository.scheduleOperation(syncId, "")
                }
                Timber.d("Failed to update Guest User Journey in BE: $userJourney")
                // Every unsuccessful response reaches this call, so a retry is queued whatever the
                // status code.
                apiSyncRepository.scheduleOperation(syncId, "")
            }
        }
    } catch (ex: IOException) {
        Timber.d(
            AppUtils.appendException(
                "Failed to update Guest User Journey in BE: ",
                ex,
            ),
        )
        apiSyncRepository.scheduleOperation(syncId, "")
    }
}
