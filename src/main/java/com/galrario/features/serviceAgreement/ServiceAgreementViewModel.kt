package com.galrario.features.serviceAgreement

import app.agreement.ConsentType
import app.agreement.FlowType
import app.notifications.ActionRunnable
import app.agreement.ServiceAgreementUiItem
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
