/*
 * Bundles the account API, the service agreement repository, the auth preferences and the Moshi
 * instance so they can be passed together.
 */
package app.signup.validation

import app.prefs.AuthPrefs
import app.remote.AccountApi
import app.serviceagreement4.ServiceAgreementRepository
import com.squareup.moshi.Moshi

class SignUpDependencies(
    val nonProtectedApiService: AccountApi,
    val serviceAgreementRepository: ServiceAgreementRepository,
    val authPrefs: AuthPrefs,
    val moshi: Moshi
)  {
}
