package app.clinician3

import app.network.errors.HttpError
import app.network.errors.NoInternetException
import app.remote.ClinicianApi
import app.ui.NetworkConnectivityHelper
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import timber.log.Timber

/**
 * Groups the remote API with the connectivity helper for clinician calls.
 */
class ClinicianServices(
    val clinicianService: ClinicianApi,
    val deviceSettingsManager: NetworkConnectivityHelper,
) {
    /**
     * Whether the signed-in clinician has accepted the latest terms of service. The clinician is
     * the one the session belongs to (Clinicians/me), so sessionId is not sent.
     */
    fun process(sessionId: String): Result<Boolean, Exception> {
        if (!deviceSettingsManager.hasInternetConnection(promptUser = true))
            return Err(NoInternetException())
        return try {
            val response = clinicianService.getClinician().execute()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                Ok(body.payload.hasAcceptedLatestTermsOfService)
            } else {
                Err(HttpError(response.code(), response.errorBody()?.string() ?: ""))
            }
        } catch (exception: Exception) {
            Timber.e(exception)
            Err(exception)
        }
    }
}
