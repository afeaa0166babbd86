/*
 * Handles the agreement screen's two buttons, chosen by actionType: 0 accepts and any other value
 * declines. Accepting needs a network; it logs analytics, shows loading and records consent on the
 * network executor. Declining logs the press, then either asks for confirmation or closes the
 * screen as cancelled. All state it reads lives on the activity and its view model.
 */
package app.agreement

import android.app.Activity
import android.content.Intent
import android.view.View
import app.consent.ConsentPrompt
import com.galrario.R
import com.galrario.features.confirmation.ConfirmationActivity
import com.galrario.features.serviceAgreement.ServiceAgreementActivity
import com.galrario.features.serviceAgreement.ServiceAgreementViewModel

class ServiceAgreementClickListener(
    private val activity: ServiceAgreementActivity,
    private val actionType: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                if (activity.viewModel.isNetworkAvailable()) {
                    val action = when (activity.getScreenContent()) {
                        ConsentType.ConsentForAnalytics -> "Accept"
                        else -> "I consent"
                    }
                    activity.viewModel.trackEvent("Interaction", "Button Press", action, null)
                    // The consent counts as new when the screen runs in the Update or Registration
                    // flow; any other flow passes false.
                    val isNew = activity.getScreenConfig() == FlowType.Update || activity.getScreenConfig() == FlowType.Registration
                    activity.viewModel.trackEvent("Interaction", "Button Press", "Accept", null)
                   activity.viewModel.showLoading()
                    // addConsent runs on the network thread, so the loading indicator is shown
                    // first on the click's thread.
                    activity.viewModel.executors().networkIO.execute { activity.getViewModel<ServiceAgreementViewModel>().addConsent(isNew) }
                } else {
                    // Offline, nothing is tracked or sent; a no-internet dialog with no custom
                    // button is shown instead.
                    activity.viewModel.showNoInternetDialog(messageId = R.string.required_service_terms, showCustomButton = false, screenName = activity.screenName)
                }
            }
            else -> {
                activity.viewModel.trackEvent("Interaction", "Button Press", "I decline", null)

                // Only declining data use needs confirmation; declining analytics finishes with
                // RESULT_CANCELED straight away.
                if (activity.getScreenContent() == ConsentType.ConsentForDataUse) {
                    val config = ConsentPrompt.ConsentForDataUseCancellationConfirmation
                    val intent = Intent(activity, ConfirmationActivity::class.java)
                    intent.putExtra("confirmation_config", config)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    // The answer comes back to the activity's onActivityResult under request code
                    // 250; CLEAR_TOP with SINGLE_TOP reuses an existing confirmation screen
                    // instead of stacking another.
                    activity.startActivityForResult(
                        intent,
                        250
                    )

                } else {
                    activity.setResult(Activity.RESULT_CANCELED)
                    activity.finish()
                }
            }
        }

    }
}
