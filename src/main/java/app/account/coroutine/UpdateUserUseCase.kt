/*
 * Updates the signed-in user from a UserRequest in two stages. First the locally loaded user is
 * copied with the request's fields and saved. Then, unless demo mode is on, the request goes to
 * the backend: a failed or null reply schedules an UpdateUser sync operation, and a non-null reply
 * marks that operation complete. handleEvent lets the RemoteHelpers base run the same path with an
 * untyped input.
 */
package app.account.coroutine

import app.ble.RemoteHelpers
import app.chart.FeatureFlags
import app.model.UserRecord
import app.inject.UserRepository
import sync.queue.ApiSyncOperationScheduler
import app.ui.LocaleHelper
import app.apisync.SyncJobType
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.galrario.data.remote.models.user.UserRequest
import com.galrario.data.remote.models.user.UserResponse
import com.galrario.data.remote.models.user.mapToDbRecord
import timber.log.Timber

/**
 * Calls backend to update user, sync failures.
 */
class UpdateUserUseCase(
    private val userRepository: UserRepository,
    private val apiSyncOperationRepository: ApiSyncOperationScheduler,
    private val localizationUtil: LocaleHelper,
    ) : RemoteHelpers() {

    /**
     * The cast throws when input is not a UserRequest, null included, so callers must pass that
     * type.
     */
    override suspend fun handleEvent(input: Any?): Result<*, Exception> = updateUser(input as UserRequest)

    /**
     * andThen runs the backend stage only after the local stage returned Ok; a failed user load
     * short-circuits with its error and nothing is saved.
     */
    suspend fun updateUser(request: UserRequest): Result<UserRecord, Exception> =
        buildAndSaveUser(request).andThen { it ->
            // the backend call is skipped in demo mode
            if (FeatureFlags.demoMode) Ok(it) else syncUserToBackend(it, request)
        }

    suspend fun buildAndSaveUser(request: UserRequest): Result<UserRecord, Exception> {
        // Create the new user db record to be saved
        return when (val userResult = userRepository.loadLocalUserResult()) {
            is Ok -> {
                val currentUser: UserRecord = userResult.value
                // A null height or weight becomes 0.0 and a null preferredName becomes an empty
                // string; unitPreference comes from the locale helper, not the request.
                val updatedUser: UserRecord = currentUser.copy(
                    firstName = request.firstName,
                    lastName = request.lastName,
                    email = request.email,
                    zipCode = request.zipCode,
                    dateOfBirth = request.birthDate,
                    sex = request.sexAtBirth,
                    height = request.height?.toDouble() ?: 0.0,
                    weight = request.weight?.toDouble() ?: 0.0,
                    unitPreference = localizationUtil.getMeasurementSystem(),
                    preferredName = request.preferredName ?: "",
                    genderIdentity = request.genderIdentity,
                    race = request.race,
                    ethnicity = request.ethnicity,
                )
                // updatedOn is kept in note, set after copy, so it is not one of the copied constructor fields.
                updatedUser.note = request.updatedOn
                userRepository.userLocalSource.saveUser(updatedUser)
                // don't call sync to BE here and return its result
                Ok(updatedUser)
            }

            is Err -> Err(userResult.error)
        }
    }

    suspend fun syncUserToBackend(user: UserRecord, request: UserRequest): Result<UserRecord, Exception> {
        // Skip the backend call when the first or last name is missing
        val canUpdateWithBackend =
            request.firstName.isNotEmpty() && request.lastName.isNotEmpty()
        // When either name is empty the reply is set to Ok(null) with no network call, which takes
        // the null branch below and schedules a sync operation.
        val updateUserResult: Result<UserResponse?, Exception> =
            if (canUpdateWithBackend)
                userRepository.userRemoteSource.updateRemoteUserTask.execute(request)
            else
                Ok(null)

        return when (updateUserResult) {
            is Ok -> {
                val updatedUser = updateUserResult.value
                if (updatedUser == null) {
                    Timber.e("Failed to update the user in BE with a null response, creating a sync operation: $request")
                    apiSyncOperationRepository.scheduleOperation(SyncJobType.UpdateUser, "")
                } else {
                    Timber.d("Successfully updated the user in BE: $updatedUser")
                    apiSyncOperationRepository.markComplete(SyncJobType.UpdateUser)
                }
                // A non-null reply is mapped with the current measurement system and returned
                // instead of the saved user, but is not written locally here; on null the saved
                // user is returned, so the caller still gets Ok.
                val mappedUser: UserRecord =
                    updatedUser?.mapToDbRecord(localizationUtil.getMeasurementSystem()) ?: user
                Ok(mappedUser)
            }

            is Err -> {
                Timber.e(
                    "Failed to update the user in BE due to " +
                            "${updateUserResult.error}, creating a sync operation: $request",
                )
                // Unlike the null case, the error reaches the caller, yet the local save has
                // already happened, so the phone keeps the new values.
                apiSyncOperationRepository.scheduleOperation(SyncJobType.UpdateUser, "")
                Err(updateUserResult.error)
            }
        }
    }
}
