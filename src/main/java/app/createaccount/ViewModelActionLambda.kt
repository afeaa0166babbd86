/*
 * Serves as one no-argument callback whose meaning depends on kind; the untyped first, second and
 * third values are cast differently for each kind. Kind 0 picks the agreement flow for the UI
 * item's consent type and launches it through the fragment's launcher. Kind 1 reports an upload
 * failure, with a flag that is true only for a manual sync. Any other kind updates the dimming of
 * a survey choice.
 */
package app.createaccount

import account.input.AcceptanceState
import android.content.Context
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableField
import app.agreement.FlowType
import app.agreement.ConsentType
import app.chart.FeatureFlags
import app.ui.binding.SurveyViewBindings
import app.ui.item.SurveyChoiceUiItem
import com.galrario.features.base.BaseViewModel
import com.welvetor.remoteblesdkandroid.Failure
import com.welvetor.remoteblesdkandroid.SyncType

class ViewModelActionLambda(
    val first: Any,
    val kind: Int,
    val second: Any,
    val third: Any
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Opens the service agreement screen for the selected content type
                val uiItem = first as CreateAnAccountUiItem
                val consentType: ConsentType? = uiItem.contentType.get()
                // Shifts the ordinal by one so that null maps to -1. Example: the consent type
                // with ordinal 1 becomes 2 and is checked against privacy acceptance.
                val ordinal: Int = if (consentType == null) -1
                                   else consentType.ordinal + 1
                // Starts from Registration and switches to Profile only when the chosen agreement
                // is already ACCEPTED.
                var flowType: FlowType? = FlowType.Registration
                when (ordinal) {
                    1 -> {
                        if (uiItem.isTermsAccepted()) flowType = FlowType.Profile
                    }
                    2 -> {
                        if (uiItem.isPrivacyAccepted()) flowType = FlowType.Profile
                    }
                    3 -> {
                        if (uiItem.marketingStatus.get() === AcceptanceState.ACCEPTED) flowType = FlowType.Profile
                    }
                    else -> flowType = null
                }
                if (flowType != null) {
                    val fragment = second as CreateAnAccountFragment
                    val launcher = fragment.launcher
                    val context: Context = fragment.requireContext()
                    @Suppress("UNCHECKED_CAST")
                    val content: ConsentType =
                        (third as ObservableField<ConsentType?>).get() ?: ConsentType.TosPrivacyPolicy
                    launcher.launch(FeatureFlags.serviceAgreementIntent(context, flowType, content))
                }
            }
            1 -> {
                val bool: Boolean
                // Only SyncType.MANUAL yields true; every other sync type passes false.
                if ((second as SyncType) == SyncType.MANUAL) bool = true
                else bool = false
                (first as BaseViewModel).onUploadFailed(bool, (third as Failure).reason)
            }
            else -> {
                SurveyViewBindings.updateChoiceDimming(first as SurveyChoiceUiItem, second as ImageView, third as ConstraintLayout)
            }
        }
    }
}
