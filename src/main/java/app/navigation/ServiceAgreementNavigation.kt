package app.navigation

import androidx.fragment.app.FragmentActivity
import app.agreement.ConsentType
import app.agreement.FlowType
import com.galrario.features.serviceAgreement.ServiceAgreementActivity
import timber.log.Timber

/**
 * Navigate to ServiceAgreementActivity for result.
 *
 * @property config The service agreement configuration.
 * @property serviceAgreementUiType Which agreement content to show; also selects the request code.
 */
class ServiceAgreementNavigation(
    private val config: FlowType,
    private val serviceAgreementUiType: ConsentType
) : FragmentAttacher() {

    override fun attachTo(activity: FragmentActivity) {
        // Request code encodes the consent type, e.g. ordinal 1 yields 242; a fourth ConsentType
        // value would throw here.
        val requestCode = when (serviceAgreementUiType.ordinal) {
            0 -> 241
            1 -> 242
            2 -> 243
            else -> throw NoWhenBranchMatchedException()
        }
        Timber.i("TOS Navigation ToServiceAgreementWithResult ${activity.javaClass}")
        // Built from the application context, not the activity; only the start call uses the
        // activity.
        val intent = ServiceAgreementActivity.createIntent(
            activity.applicationContext,
            config,
            serviceAgreementUiType
        )
        activity.startActivityForResult(intent, requestCode)
    }
}
