/*
 * Keeps the signed-in user in the local database in step with the backend and pushes profile,
 * journey and sleep-goal changes back. Reads try UserDao first and fetch remotely only when no
 * user is stored: the blocking path uses synchronous execute calls, the suspend path goes through
 * userRemoteSource and userLocalSource. Records read out are turned into a UserEntity by
 * fillSignInName. Failed journey and sleep-goal writes are queued with apiSyncOperationRepository
 * under a SyncJobType, which is marked complete when a call succeeds.
 */
package app.inject

import app.apisync.SyncJobType
import app.auth3.MsalAuthManager
import app.db.UserDao
import app.mapper.ArticleModelMapper
import app.mapper.ArticleRequestMapper
import app.mapper.LocalizedArticleMapper
import app.mapper.UserResponseMapper
import app.model.UserRecord
import app.prefs.AuthPrefs
import app.prefs.MiscPrefs
import app.profile2.UserEntity
import app.remote.AccountApi
import app.remote.InspireApi2
import app.ui.JwtToken
import app.ui.NetworkConnectivityHelper
import app.util.StringUtils
import auth.AuthPrefsHolder
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.galrario.data.remote.models.section.SleepGoalRequest
import com.galrario.data.remote.models.user.PatchUserJourneyRequest
import com.galrario.data.remote.models.user.UserResponse
import java.time.LocalTime
import java.time.format.DateTimeParseException
import org.json.JSONObject
import sync.queue.ApiSyncOperationScheduler
import timber.log.Timber

class UserRepository(
    private val userDao: UserDao,
    private val inspireService: InspireApi2,
    /**
     * Mapper used to change user entity from DbRecord to UserEntity
     */
    private val toEntityMapper: LocalizedArticleMapper,
    /**
     * Mapper used to change user entity from UserResponse to DbRecord
     */
    private val toDbMapper: UserResponseMapper,
    private val toRequestMapper: ArticleRequestMapper,

    /**
     * Mapper used to change user entity from UserEntity to DbRecord
     */
    private val fromEntityToDbMapper: ArticleModelMapper,
    private val apiSyncOperationRepository : ApiSyncOperationScheduler,
    private val authRepository: AuthPrefsHolder,
    private val deviceSettingsManager: NetworkConnectivityHelper,
    private val miscPrefs: MiscPrefs,
    val accountStatusTask: AccountStatusTask,
    private val nonProtectedApiService: AccountApi,
    private val authPrefs: AuthPrefs,
    val userRemoteSource: UserRemoteSource,
    private val authenticator: MsalAuthManager,

    val userLocalSource: UserLocalSource,


) {

    /*
    This function will fetch the user from the BE and save it locally
     */
    suspend fun fetchAndSaveUser(): Result<UserRecord, Throwable> {
        // The result passes through unchanged: only an Ok is saved, and a DateTimeParseException
        // failure is only logged apart from other errors.
        return userRemoteSource.syncUserProfile().onSuccess {

            userLocalSource.saveUser(it)
            Timber.d("Successfully fetched and saved User")

        }

            .onFailure { throwable ->
            when (throwable) {
                is DateTimeParseException -> {
                    Timber.d("Failed to parse dates $throwable")
                }

                else -> {
                    Timber.d("Failed to fetch user from BE $throwable")
                }
            }
        }
    }

    fun fetchUserFromRemote(): Boolean {
        return try {
            val callResponse = inspireService.getUserCall().execute()
            if (callResponse.isSuccessful) {
                // A successful response with no body throws here, and the generic catch turns that
                // into false.
                val userResponseRecord = callResponse.body()!!
                // mapAll works on lists, so the one response is wrapped and the first element cast
                // to UserRecord.
                val userRecord = toDbMapper.mapAll(listOf(userResponseRecord)).first() as UserRecord
                // As in syncUserProfile, the user's country is stored, and "US" when the user has
                // none.
                miscPrefs.setCountryOfResidence(userResponseRecord.countryOfResidence?.code ?: "US")
                // The user is stored before the sleep-goal request, so it stays saved if that
                // request fails.
                userDao.insert(userRecord)
                Timber.d("Successfully fetched and saved User")
                // fillSignInName gives the UserEntity that updateSleepGoalLocally maps back to a
                // record and inserts again with the goal set.
                updateSleepGoalLocally(fillSignInName(arrayListOf(userRecord)))
            }
            callResponse.isSuccessful
        } catch (e: DateTimeParseException) {
            Timber.d("Failed to parse dates $e")
            false
        } catch (e: Exception) {
            Timber.d("Failed to fetch user from BE $e")
            false
        }
    }

    /**
     * Sends the profile completed at account set-up as the signed-in user's (PUT v1/Users/me) and
     * stores the user the backend returns; true when the backend took it. The journey picked at
     * registration, which the profile request does not carry, then goes as updateUserJourney sends it.
     */
    fun signUpUser(userEntity: UserEntity): Boolean = try {
        val response = inspireService.replaceUser(toRequestMapper.map(userEntity)).execute()
        response.body()?.let { userDao.insert(toDbMapper.mapAll(listOf(it)).first() as UserRecord) }
        // runBlocking holds this thread until the suspend updateUserJourney finishes; its Result
        // is not used, so a failed patch only queues a sync job and does not change the return
        // value.
        if (response.isSuccessful) kotlinx.coroutines.runBlocking { updateUserJourney(PatchUserJourneyRequest(userEntity.userJourney)) }
        response.isSuccessful
    } catch (e: java.io.IOException) {
        Timber.d("Failed to send the new user's profile $e")
        false
    }

    /**
     * Never goes to the network: with no stored user it returns Err.
     */
    fun findLocalUser(): Result<UserEntity, IllegalArgumentException> {
        var userRecords = mutableListOf<UserRecord>()
        val localUserRecord = userDao.getUser()
        if (localUserRecord != null) {
            userRecords = arrayListOf(localUserRecord)
            Timber.d("User found locally: $userRecords")
        }
        return userRecords.takeIf { it.isNotEmpty() }?.let {
            Ok(fillSignInName(ArrayList(it)))
        } ?: Err(IllegalArgumentException("No user found"))
    }



    /**
     * Load user from local db without triggering network fetch when user is missing.
     */
    suspend fun loadLocalUserResult(): Result<UserRecord, Exception> {
        return userLocalSource.findLocalUser()
    }
    /**
     * Update sleep goal in Locally
     */
    private fun updateSleepGoalLocally(userEntity: UserEntity) {
        // A missing body leaves sleepGoal unchanged but the entity is still written; an unparsable
        // duration throws into the catch below, so nothing is written.
        try {
            val callResponse = inspireService.fetchSleepGoal().execute()
            if (callResponse.isSuccessful) {
                val sleepGoalResponse = callResponse.body()
                sleepGoalResponse?.let {
                    userEntity.sleepGoal = LocalTime.parse(it.duration)
                }
                val userRecord = fromEntityToDbMapper.mapList(listOf(userEntity)).first()
                userDao.insert(userRecord)
                Timber.d("Successfully updated sleep goal locally: ${userEntity.sleepGoal}")
                Ok(true)
            } else {
                Err(callResponse.code())
            }
        } catch (e: Exception) {
            Timber.d("Failed to fetch sleep goal from BE $e")
            Err(0)
        }
    }


    /**
     * Drops the locally stored user, so the next getUserOrFetch loads the signed-in user from the
     * BE.
     */
    fun reset() {
        userDao.deleteAll()
    }

    //    this function will fetch user locally and fill the signIn name=email
    fun getUserOrFetch(): Result<UserEntity, IllegalArgumentException> {
        // A stored user wins; only with none stored does it call fetchUserFromRemote, and a false
        // result or an empty re-read ends in Err.
        var userRecords = mutableListOf<UserRecord>()
        val localUserRecord = userDao.getUser()
        if (localUserRecord != null) {
            userRecords = arrayListOf(localUserRecord)
            Timber.d("User found locally: $userRecords")
        } else {
            Timber.d("No User found locally,fetching from BE")
            val isSuccess = fetchUserFromRemote()
            if (isSuccess) {
                // Reads back the row fetchUserFromRemote inserted, as that call returns only a
                // Boolean.
                val newlocalUserRecord = userDao.getUser()
                if (newlocalUserRecord != null) {
                    userRecords.add(newlocalUserRecord)
                }
            }
        }
        return userRecords.takeIf { it.isNotEmpty() }?.let {
            Ok(fillSignInName(ArrayList(it)))
        } ?: Err(IllegalArgumentException("No user found"))
    }

    /**
     * Suspend version that falls back to fetching the user from the BE.
     */
    suspend fun getUserOrFetchSuspend(): Result<UserRecord, Throwable> {
        // Returns a UserRecord, not a UserEntity, so fillSignInName is not applied on this path.
        return when (val local = loadLocalUserResult()) {
            is Ok -> {
                Timber.d("User found locally: ${local.value}")
                Ok(local.value)
            }
            is Err -> {
                Timber.d("No User found locally,fetching from BE")
                fetchAndSaveUser()
            }
        }
    }

    /**
     * Only the first record is used. An empty email is taken from the signInName claim of the
     * stored access token, and set to an empty string when the token is empty or lacks that claim.
     */
    fun fillSignInName(userRecords: ArrayList<UserRecord>): UserEntity {
        val userEntity = toEntityMapper.mapAll(userRecords).first() as UserEntity
        if (userEntity.email.isEmpty()) {
            var email: String? = null
            val accessToken: String? =
                authRepository.authPrefs.accessToken.takeIf { it.length > 0 }
            if (accessToken != null) {
                // Splits the token at its dots; only the first two parts, header and payload, are
                // decoded into JSON.
                val chunks = accessToken.split(".")
                val header = JSONObject(StringUtils.base64Decode(chunks[0]))
                val payload = JSONObject(StringUtils.base64Decode(chunks[1]))
                // takeIf only checks the claim is present; getString then reads it, so a payload
                // {"signInName":"x"} gives "x" and one without the key gives null, then "".
                email = JwtToken(header, payload, JSONObject("{}")).takeIf {
                    payload.has(
                        "signInName",
                    )
                }?.payload?.getString("signInName")
                if (email == null) {
                    email = ""
                }
            } else {
                email = ""
            }
            userEntity.email = email
        }
        return userEntity
    }

    /**
     * The journey is written locally before the remote patch, so the local copy changes even when
     * the patch fails. Success marks the UpdateUserJourney job complete; failure schedules it with
     * an empty payload and returns the error.
     */
    suspend fun updateUserJourney(newUserJourney: PatchUserJourneyRequest): Result<UserResponse, Throwable> {
        userLocalSource.updateUserJourney(newUserJourney.userJourney)
        val result = userRemoteSource.patchUserJourneyTask.execute(newUserJourney)

        val jobType = SyncJobType.UpdateUserJourney
        return when (result) {
            is Ok -> {
                apiSyncOperationRepository.markComplete(
                    jobType
                )
                Ok(result.value)

            }

            is Err -> {
                apiSyncOperationRepository.scheduleOperation(jobType, "")
                Err(result.error)
            }
        }
    }

    /**
     * Update Sleep Goal In Bakened
     */

    /** Maps the users to database records and stores each one. */
    fun insertUsersInDb(users: List<UserEntity>) {
        fromEntityToDbMapper.mapList(users).forEach { userDao.insert(it) }
    }

    /**
     * Returns Ok(true) on success, the HTTP code on an error status, and 0 when offline or on an
     * exception. A job is queued only when none exists yet for UpdateSleepGoal, so two offline
     * calls with 22:30 then 23:00 leave 22:30 queued.
     */
    fun updateSleepGoal(sleepGoalTime: LocalTime): Result<Boolean, Int> {
        val jobType = SyncJobType.UpdateSleepGoal
        val operations = apiSyncOperationRepository.getOperation(jobType)
        if (!deviceSettingsManager.hasInternetConnection(true)) {
            if (operations == null) {
                apiSyncOperationRepository.scheduleOperation(jobType, sleepGoalTime.toString())
            }
            Timber.e("Failed to share sleep data with clinic in the BE, no internet connection")
            return Err(0)
        }

        try {
            val response = inspireService.createSleepGoal(
                    SleepGoalRequest(sleepGoalTime.toString())).execute()
            if (response.isSuccessful) {
                apiSyncOperationRepository.markComplete(jobType)
                return Ok(true)
            } else {
                if (operations == null) {
                    apiSyncOperationRepository.scheduleOperation(
                        jobType,
                        sleepGoalTime.toString()
                    )
                }
            }
            return Err(response.code())
        } catch (e: Exception) {
            Timber.e(e)
            return Err(0)
        }
    }
}
