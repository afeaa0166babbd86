/*
 * Loads the signed-in user's profile from the backend and turns it into a database record that
 * also carries the sleep goal. syncUserProfile runs the user fetch first; on success it stores the
 * country of residence, maps the response using the device measurement system, then makes a second
 * request for the sleep goal. A failed user fetch is logged and returned as the Err unchanged.
 */
package app.inject

import app.model.UserRecord
import app.prefs.MiscPrefs
import app.ui.LocaleHelper
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.galrario.data.remote.models.user.mapToDbRecord
import java.time.LocalTime
import timber.log.Timber

class UserRemoteSource(
    val revokeTokenTask: BearerAuthenticatedTask,
    private val fetchRemoteUserTask: FetchUserTask,
    private val fetchRemoteSleepGoalTask: FetchRemoteSleepGoalTask,
    val updateRemoteUserTask: UpdateUserTask,
    val patchUserJourneyTask: PatchUserJourneyTask,
    private val miscPrefs: MiscPrefs,
    private val localizationUtil: LocaleHelper,
    val getAvailableIntegrationsTask: FetchUserProfileTask,
    val updateActiveRemoteTypeTask: UpdateActiveRemoteTypeTask


) {

    suspend fun syncUserProfile(): Result<UserRecord, Throwable> = fetchRemoteUserTask.execute()
        .onSuccess {
            Timber.d("Successfully fetched the User")
            // A user with no country of residence gets "US" stored.
            val countryCode = it.countryOfResidence?.code ?: "US"
            miscPrefs.setCountryOfResidence(countryCode)
        }.map {
            userResponseRecord ->

            val userRecord =
                userResponseRecord.mapToDbRecord(localizationUtil.getMeasurementSystem())
            // component1 gives the value of an Ok and null for an Err, so a failed sleep-goal
            // request does not fail the user result.
            val sleepgoal = fetchRemoteSleepGoalTask.execute().component1()
            // A malformed duration makes LocalTime.parse throw inside map, which propagates out of
            // this function rather than becoming an Err; no sleep goal leaves timeOfDay null.
            userRecord.timeOfDay = sleepgoal?.duration?.let { LocalTime.parse(it) }
            userRecord


        }
        .onFailure { throwable ->
            Timber.d("Failed to fetch user from BE $throwable")
        }


}
