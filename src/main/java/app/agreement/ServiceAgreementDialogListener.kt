/*
 * Reacts to the no-internet dialog on the agreement screen: only cancelling it triggers a retry,
 * which is logged.
 */
package app.agreement

import android.content.DialogInterface
import app.databinding.ServiceAgreementBinding
import app.ui.DialogEventListener
import com.galrario.features.serviceAgreement.ServiceAgreementActivity
import com.galrario.features.serviceAgreement.ServiceAgreementViewModel

class ServiceAgreementDialogListener(private val  activity: ServiceAgreementActivity, private val  retryViaButton: Boolean) :
    DialogEventListener {
    /**
     * Button clicks are ignored; the retry happens in onCancel.
     */
    override fun onButtonClick(di: DialogInterface?, i: Int) {
    }

    override fun onCancel(di: DialogInterface?) {
        activity.viewModel.trackEvent("Interaction", "Button Press", "Retry", null)
        // With retryViaButton the primary button's click is replayed, which re-runs the accept
        // path; otherwise the terms are reloaded for the current flow and content.
        if (retryViaButton) (activity.binding as ServiceAgreementBinding).primaryButton.callOnClick()
        else  activity.getViewModel<ServiceAgreementViewModel>().initTosPrivacyPolicy(
            activity.getScreenConfig(), activity.getScreenContent()
        )

    }


}
