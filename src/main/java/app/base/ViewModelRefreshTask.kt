/*
 * Runnable that either prompts for missing service agreements or silently refreshes the access
 * token, chosen by kind. Kind 0 maps missing agreements to consent types and navigates to the
 * first one, but only when a forced version check returns false. Any other kind refreshes the
 * token, schedules the next refresh and hands the token to the BLE controller, or logs out on
 * AuthStateSignedIn.
 */
package app.base

import app.agreement.ConsentType
import app.agreement.FlowType
import app.auth3.AuthStateSignedIn
import app.navigation.ServiceAgreementNavigation
import app.sync2.CheckOptions
import app.ui.AppUtils
import app.ui.JwtToken
import app.util.StringUtils
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.data.remote.models.serviceAgreements.ServiceAgreementType
import com.galrario.features.base.BaseViewModel
import org.json.JSONObject
import timber.log.Timber

class ViewModelRefreshTask(val viewModel: BaseViewModel, val isUpdate:Boolean,val kind:Int):Runnable {
    override fun run() {
        when(kind){
            0->if (!viewModel.appVersionChecker.checkVersion(CheckOptions(forceCheck = true))) {
                val missingConsents = viewModel.serviceAgreementListProvider.getMissingServiceAgreements()
                if (missingConsents.isNotEmpty()) {

                    // This list belongs to the view model, so entries from earlier runs stay and
                    // come first. For example, on an empty list, missing TermsOfService and
                    // TrackingTerms add TosPrivacyPolicy and then ConsentForAnalytics.
                    val required = viewModel.pendingConsentTypes
                    missingConsents.forEach { type ->
                        when (type) {
                            ServiceAgreementType.TermsOfService, ServiceAgreementType.PrivacyPolicy -> required.add(
                                ConsentType.TosPrivacyPolicy
                            )
                            ServiceAgreementType.GdprTerms -> required.add(ConsentType.ConsentForDataUse)
                            ServiceAgreementType.TrackingTerms -> required.add(ConsentType.ConsentForAnalytics)
                            else -> Timber.d("$type is not supported")
                        }
                    }
                    
                    // No prompt is shown if every missing agreement was of an unsupported type and the
                    // list was empty beforehand.
                    val type = required.firstOrNull()
                    if (type == null) {
                        viewModel.onNoServiceAgreementsToPrompt()
                    } else {
                        // isUpdate only chooses the flow; the first consent type is the screen
                        // navigated to.
                        val flowType = if (isUpdate) FlowType.Update else FlowType.Registration
                        viewModel.navigate(ServiceAgreementNavigation(flowType, type))
                    }

                } else {
                    // Having no missing agreements leads to the same callback as having no
                    // supported consent type.
                    viewModel.onNoServiceAgreementsToPrompt()
                }
            }
            else->when (val token = viewModel.msalAuthManager.acquireTokenSilently()) {
                is Ok -> {
                    Timber.d("Token successfully refreshed after BLE error, during app operations")
                    // Rebuild the JWT from its decoded header and payload; the signature part is left empty
                    val parts = token.value.split(".")
                    val jwtToken = JwtToken(
                        JSONObject(StringUtils.decodeBase64(parts[0])),
                        JSONObject(StringUtils.decodeBase64(parts[1])),
                        JSONObject("{}")
                    )
                    // The next refresh is scheduled from the time remaining that is worked out
                    // from the decoded token.
                    viewModel.syncScheduler.scheduleRefreshToken(AppUtils.getTokenTimeRemaining(jwtToken))
                    viewModel.remoteBleController.setAccessToken(token.value)
                    // With isUpdate set, ViewModelCallback kind 1 runs only after the new token is
                    // in place.
                    if(isUpdate)viewModel.performAction(ViewModelCallback(viewModel, 1))
                }

                is Err -> when (val authError = token.error) {
                    is AuthStateSignedIn -> {
                        Timber.d("Token failed to update after BLE error, no valid credentials added. Logging out")
                        // A silent refresh that fails with AuthStateSignedIn logs the user out;
                        // any other error is only logged.
                        viewModel.logOut(true)
                    }
                    else -> Timber.d("Token failed to update after BLE error, unknown failure(network issues or 5xx), ignore")
                }
            }
        }

    }
}
