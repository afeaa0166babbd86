/*
 * Fetches the sign-up configuration by having handleAll call the account API's
 * fetchSignUpConfiguration and return its Retrofit response unchanged.
 */
package app.account

import app.chart.FeatureFlags
import app.remote.AccountApi
import com.galrario.data.remote.models.user.signUp.SignUpConfigurationResponse
import retrofit2.Response

 class GetSignUpConfigurationTask(
    nonProtectedApiService: AccountApi
): FeatureFlags() {
    private val apiService: AccountApi = nonProtectedApiService
    override suspend fun handleAll(): Response<SignUpConfigurationResponse> =
        apiService.fetchSignUpConfiguration()
}
