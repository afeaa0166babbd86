package com.galrario.features.serviceAgreement

import app.agreement.ConsentForDataAnalyticsUiItem
import app.agreement.ConsentForDataUseUiItem
import app.agreement.ConsentType
import app.agreement.FlowType
import app.notifications.ActionRunnable
import app.agreement.ServiceAgreementUiItem
import app.agreement.TosPrivacyPolicyUiItem
import app.navigation.SimpleNavigation
import app.serviceagreement.UserServiceAgreementRecord
import app.util.DateTimeUtils
import com.galrario.data.remote.models.serviceAgreements.ServiceAgreementType
import java.time.ZoneId
import java.time.ZonedDateTime
import app.account.coroutine.CheckIfStateIsGuestUserAction
import app.model.UserState
import app.serviceagreement4.ServiceAgreementRepository
import com.galrario.features.base.BaseViewModel

class ServiceAgreementViewModel(
    val serviceAgreementRepository: ServiceAgreementRepository,
    private val isUserAGuestAction: CheckIfStateIsGuestUserAction
): BaseViewModel() {
    var wasPrompted = false
    var pendingAgreement: ServiceAgreementUiItem? = null

    override fun onResume() {
        super.onResume()
        // Only a pending terms-of-service/privacy-policy agreement with agreements still missing
        // triggers the re-check.
        val shouldCheckAgain = pendingAgreement?.serviceAgreementUiType == ConsentType.TosPrivacyPolicy &&
                serviceAgreementListProvider.getMissingServiceAgreements().isNotEmpty()

        // A guest is moved to Initial so the agreement prompt can show; wasPrompted records this
        // so onPause can undo it.
        if (shouldCheckAgain && isUserAGuestAction.isGuestUser() == true) {
            miscPrefs.setUserState(UserState.Initial)
            wasPrompted = true
        }
    }

    /**
     * Looks the agreement for this flow and consent up off the main thread; ActionRunnable kind 1
     * publishes it, or an error when none is stored.
     */
    fun initTosPrivacyPolicy(flowType: FlowType, consentType: ConsentType) {
        executors().diskIO.execute(ActionRunnable(this, 1, flowType, consentType))
    }

    /**
     * Accepts pendingAgreement (terms and privacy policy both, for the combined item): each
     * agreement is stored as accepted now, in UTC, and sent (queued when it cannot be); outside the Update and Registration flows
     * (isNew false) a type already stored is kept. The screen then closes with RESULT_OK; a failure
     * is shown as an error. Runs off the main thread.
     */
    fun addConsent(isNew: Boolean) {
        val agreement = pendingAgreement ?: return showError("Could not load")
        val accepted = when (agreement) {
            is TosPrivacyPolicyUiItem -> listOf(
                Triple(agreement.id, agreement.version, ServiceAgreementType.TermsOfService),
                Triple(agreement.privacyPolicyId, agreement.privacyPolicyVersion, ServiceAgreementType.PrivacyPolicy),
            )
            is ConsentForDataUseUiItem -> listOf(
                Triple(agreement.serviceAgreementId, agreement.serviceAgreementVersion, ServiceAgreementType.GdprTerms)
            )
            is ConsentForDataAnalyticsUiItem -> listOf(
                Triple(agreement.serviceAgreementId, agreement.serviceAgreementVersion, ServiceAgreementType.TrackingTerms)
            )
        }
        try {
            val date = DateTimeUtils.toIsoOffsetString(zdt = ZonedDateTime.now(ZoneId.of("UTC")))
            val dao = serviceAgreementRepository.userServiceAgreementDao
            accepted.forEach { (id, version, type) ->
                if (isNew || dao.getByType(type) == null) {
                    dao.insert(UserServiceAgreementRecord(id, version.toDoubleOrNull(), date, type))
                    serviceAgreementRepository.sendAcceptance(id, date)
                }
            }
            navigate(SimpleNavigation(5))
        } catch (e: Exception) {
            showError(e = e)
        }
    }

    override fun onPause() {
        super.onPause()
        // Restores GuestUser only when onResume changed the state, then clears the flag so a second
        // leave does nothing.
        if (wasPrompted) {
            miscPrefs.setUserState(UserState.GuestUser)
            wasPrompted = false
        }
    }
}
