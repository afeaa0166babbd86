/*
 * Wraps the Inspire backend calls for articles, user updates, activity logging, sleep surveys,
 * survey configuration and device compatibility, turning each into a Result. Every public method
 * follows one order: check connectivity, run the Retrofit call synchronously with execute(), then
 * map the reply. A 2xx with a usable body becomes Ok, a non-2xx mostly becomes HttpError with the
 * status and error-body text, and any thrown exception is logged with Timber and returned as Err
 * rather than rethrown. Because execute() blocks, these methods belong off the main thread.
 */
package app.remote

import app.amplitude.SleepIssue
import app.amplitude.SleepSurveyEntity
import app.db.ClinicalTrialDao
import app.network.errors.HttpError
import app.network.errors.NoInternetException
import app.prefs.MiscPrefs
import app.sleep.SleepState
import app.ui.NetworkConnectivityHelper
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.article.ArticleResponse
import com.galrario.data.remote.models.article.ArticlesFilterRequest
import com.galrario.data.remote.models.clinicalTrial.SurveyConfigurationResponse
import com.galrario.data.remote.models.sleep.SleepSurveyRequest
import com.galrario.data.remote.models.sleep.SleepSurveyResponse
import com.galrario.data.remote.models.user.ActiveIpgRemoteType
import com.galrario.data.remote.models.user.DeviceCompatibilityRequest
import com.galrario.data.remote.models.user.PatchUserRequest
import com.galrario.data.remote.models.user.UserActivityRequest
import com.galrario.data.remote.models.user.UserResponse
import java.time.LocalDate
import javax.inject.Inject
import timber.log.Timber

class InspireRemoteSource @Inject constructor(
    val inspireService: InspireApi2,
    val deviceSettingsManager: NetworkConnectivityHelper,
    private val miscPrefs: MiscPrefs,
    clinicalTrialDao: ClinicalTrialDao,
    val nonProtectedApiService: AccountApi
) {

    fun getArticlesBySection(sectionId: ArrayList<String>): Result<List<ArticleResponse>, Exception> {
        // Connectivity is checked before any request, so an offline device gets
        // NoInternetException and nothing is sent; the same guard opens every method here.
        if (!deviceSettingsManager.hasInternetConnection(promptUser = true))
            return Err(NoInternetException())
        return try {
            // The sectionId list is wrapped in one ArticlesFilterRequest; execute() blocks until
            // the reply arrives.
            val response = inspireService.filterArticles(ArticlesFilterRequest(sectionId)).execute()
            if (response.isSuccessful) {
                // A 2xx reply without a body reads as an empty article list rather than an error.
                Ok(response.body() ?: emptyList())
            } else {
                // Non-2xx gives the status code plus error-body text, empty when there is none; a
                // 404 with no error body gives HttpError(404, "").
                Err(HttpError(response.code(), response.errorBody()?.string() ?: ""))
            }
        } catch (exception: Exception) {
            // Any exception, whether from the network, parsing or reading the error body, is
            // logged and returned, never thrown.
            Timber.e(exception)
            Err(exception)
        }
    }

    fun patchUser(activeIpgRemoteType: ActiveIpgRemoteType?, valid: Boolean?): Result<UserResponse?, Exception> {
        if (!deviceSettingsManager.hasInternetConnection(promptUser = true))
            return Err(NoInternetException())
        return try {
            // A null activeIpgRemoteType sends a null value in the patch request, and valid may be
            // null too.
            val response = inspireService.updateUserCall(PatchUserRequest(activeIpgRemoteType?.value, valid)).execute()
            if (response.isSuccessful) {
                // Ok can hold null when the 2xx reply has no body.
                Ok(response.body())
            } else {
                val errorBody = response.errorBody()?.string() ?: ""
                // Unlike the other methods, failure here is a plain Exception with only the
                // error-body text, so callers cannot read the status code.
                Err(Exception(errorBody))
            }
        } catch (exception: Exception) {
            // Logged at debug level here, where the other methods use Timber.e.
            Timber.d(exception)
            Err(exception)
        }
    }

    fun postUserActivities(vararg activities: UserActivityRequest): Result<Boolean, Exception> {
        if (!deviceSettingsManager.hasInternetConnection(promptUser = true))
            return Err(NoInternetException())
        return try {
            // Activities are spread into one call; with zero arguments a request is still sent.
            val response = inspireService.createUserActivities(*activities).execute()
            return if (response.isSuccessful) {
                Ok(true)
            } else {
                Err(HttpError(response.code(), response.errorBody()?.string() ?: ""))
            }
        } catch (exception: Exception) {
            Timber.e(exception)
            Err(exception)
        }
    }

    /**
     * Creates the survey of the night shown on the given date; Ok holds the stored survey with its
     * server id.
     */
    fun postSleepSurvey(date: LocalDate, survey: SleepSurveyEntity): Result<SleepSurveyResponse, Exception> {
        if (!deviceSettingsManager.hasInternetConnection(promptUser = true))
            return Err(NoInternetException())
        return try {
            // LocalDate.toString gives ISO-8601 year-month-day text for the date argument.
            val response = inspireService.createSleepSurvey(date.toString(), survey.toRequest()).execute()
            val body = response.body()
            // A 2xx reply without a body also fails: errorBody is then null, so a 204 yields
            // HttpError(204, "").
            if (response.isSuccessful && body != null) {
                Ok(body)
            } else {
                Err(HttpError(response.code(), response.errorBody()?.string() ?: ""))
            }
        } catch (exception: Exception) {
            Timber.e(exception)
            Err(exception)
        }
    }

    /**
     * Updates a survey the server already holds (its surveyId is set).
     */
    fun updateSleepSurvey(survey: SleepSurveyEntity): Result<SleepSurveyResponse, Exception> {
        if (!deviceSettingsManager.hasInternetConnection(promptUser = true))
            return Err(NoInternetException())
        return try {
            // A null surveyId is sent as an empty string rather than rejected here.
            val response = inspireService.updateSleepSurvey(survey.surveyId.orEmpty(), survey.toRequest()).execute()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                Ok(body)
            } else {
                Err(HttpError(response.code(), response.errorBody()?.string() ?: ""))
            }
        } catch (exception: Exception) {
            Timber.e(exception)
            Err(exception)
        }
    }

    // The reasons go out as one sum of their flags, null when none is ticked.
    private fun SleepSurveyEntity.toRequest() = SleepSurveyRequest(
        feeling ?: SleepState.Unknown,
        reasons.takeIf { it.isNotEmpty() }?.sumOf { (it as SleepIssue).flag }
    )

    /**
     * Ok holds the fetched configuration; a 2xx response without a body counts as a failure.
     */
    fun fetchSurveyConfiguration(configurationId: String): Result<SurveyConfigurationResponse, Exception> {
        if (!deviceSettingsManager.hasInternetConnection(promptUser = true))
            return Err(NoInternetException())
        return try {
            val response = inspireService.fetchSurveyConfiguration(configurationId).execute()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                Ok(body)
            } else {
                // Also reached for a bodiless 2xx, giving an HttpError with that 2xx code and
                // empty text.
                Err(HttpError(response.code(), response.errorBody()?.string() ?: ""))
            }
        } catch (exception: Exception) {
            Timber.e(exception)
            Err(exception)
        }
    }

    /**
     * The backend answers with a bare true or false; Ok holds that flag, and an empty body reads as
     * false.
     */
    fun checkDeviceCompatibility2(request: DeviceCompatibilityRequest): Result<Boolean, Exception> {
        if (!deviceSettingsManager.hasInternetConnection(promptUser = true))
            return Err(NoInternetException())
        return try {
            // Each device field is passed as a separate argument to the service call.
            val response = inspireService.checkDeviceCompatibility(
                request.manufacturer,
                request.modelName,
                request.modelVersionName,
                request.osVersion,
                request.appVersion
            ).execute()
            // toBoolean is true only for the word true in any letter case after trimming: TRUE
            // with surrounding spaces gives true, while 1 or yes give false.
            if (response.isSuccessful) {
                // The raw body is read and closed here.
                Ok(response.body()?.use { it.string().trim().toBoolean() } ?: false)
            } else {
                Err(HttpError(response.code(), response.errorBody()?.string() ?: ""))
            }
        } catch (exception: Exception) {
            Timber.e(exception)
            Err(exception)
        }
    }

}
