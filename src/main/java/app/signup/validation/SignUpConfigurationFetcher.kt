/*
 * Fetches the sign-up configuration with a blocking Retrofit call and turns every outcome into a
 * Result. That Result carries either the mapped entity or a ValidationException holding one
 * SignUpError. The connectivity check runs first, so no request is made while offline.
 */
package app.signup.validation

import app.mapper.SignUpConfigMapper
import app.profile2.SignUpConfigurationEntity
import app.remote.AccountApi
import app.signup2.SignUpError
import app.signup2.ValidationException
import app.ui.NetworkConnectivityHelper
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.user.signUp.SignUpConfigurationResponse
import retrofit2.Response

class SignUpConfigurationFetcher(
    private val nonProtectedApiService: AccountApi,
    val mapper: SignUpConfigMapper,
    private val deviceSettingsManager: NetworkConnectivityHelper
) {
    fun fetchSignUpConfiguration(): Result<SignUpConfigurationEntity, ValidationException> {
        val error = SignUpError.FailedToFetchSignUpConfiguration
        return if (deviceSettingsManager.hasInternetConnection(true)) {
            try {
                val result: Response<SignUpConfigurationResponse> = nonProtectedApiService.getSignUpConfiguration().execute()
                if (result.isSuccessful) {
                    // A successful response still fails if the password requirements, the password
                    // regex or the email regex is null or empty.
                    if (result.body()!!.passwordRequirments.isNullOrEmpty() || result.body()!!.passwordRegex.isNullOrEmpty() || result.body()!!.emailRegex.isNullOrEmpty()) {
                        return Err(ValidationException(mutableSetOf<SignUpError>(error)))
                    }
                    val body = result.body()!!
                    // The mapper works on lists, so the single body is wrapped in a list and the
                    // one mapped entry is taken back out.
                    val listOfConfig = mapper.mapList(listOf(body))
                    Ok(listOfConfig.first())
                } else {
                    Err(ValidationException(mutableSetOf<SignUpError>(SignUpError.InvalidSignUpConfiguration)))
                }
            } catch (e: Exception) {
                Err(ValidationException(mutableSetOf<SignUpError>(error)))
            }
        } else {
            Err(ValidationException(mutableSetOf<SignUpError>(SignUpError.ConnectivityError)))
        }
    }
}
