/*
 * Refreshes the activity's scroll buttons on every scroll change of the view it is attached to,
 * ignoring the offsets.
 */
package app.agreement

import android.view.View
import com.galrario.features.serviceAgreement.ServiceAgreementActivity

class ServiceAgreementScrollListener(private val activity: ServiceAgreementActivity) : View.OnScrollChangeListener {
    override fun onScrollChange(view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        activity.updateScrollButtons()
    }

}
