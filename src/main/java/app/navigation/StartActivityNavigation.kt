/*
 * Holds one navigation step built from two values, with the constructor used choosing the kind
 * that attachTo branches on. Kind 0 sends a selected week back to the caller and finishes. Kinds 1
 * to 3 open the service agreement, doctor details or survey screen for a result. Any other kind,
 * including the device-setup constructor's 4, plainly starts the web view screen.
 */
package app.navigation

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.agreement.ConsentType
import app.agreement.FlowType
import com.galrario.features.serviceAgreement.ServiceAgreementActivity
import app.cyroren.sdk.DeviceSetupPage
import com.galrario.ble.cyroren.CyrorenWebViewActivity
import com.galrario.features.doctorDetails.DoctorDetailsActivity
import com.galrario.features.velteNia.VelteNiaActivity
import java.time.LocalDate

// `kind` selects the destination handled in attachTo.
class StartActivityNavigation constructor(
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : FragmentAttacher() {
    constructor(selectedSleepDate: LocalDate, endOfWeekSleepDate: LocalDate) : this(selectedSleepDate, endOfWeekSleepDate, 0) {
    }

    constructor(config: FlowType, content: ConsentType) : this(config, content, 1) {
    }

    constructor(doctorId: String, clinicId: String) : this(doctorId, clinicId, 2) {
    }

    constructor(date: LocalDate, sleepSurveyId: String?) : this(date, sleepSurveyId, 3) {
    }

    constructor(webViewAction: DeviceSetupPage, deviceId: String?) : this(webViewAction, deviceId, 4) {
    }

    override fun attachTo(fragmentActivity: FragmentActivity) {
        when (kind) {
            0 -> {
                // The launch intent itself gains the two week extras, so the caller reads them
                // from the returned data.
                val intent: Intent = fragmentActivity.getIntent()
                    .putExtra("selected_sleep_date_extra", first as LocalDate)
                    .putExtra("end_of_week_sleep_date_extra", second as LocalDate)
                // RESULT_OK together with the launch intent, now carrying the selected week.
                fragmentActivity.setResult(Activity.RESULT_OK, intent)
                // Finishing after setResult delivers the week to the caller.
                fragmentActivity.finish()
            }
            1 -> {
                // ServiceAgreementActivity.createIntent builds the intent from the flow and
                // consent types, with request code 0.
                fragmentActivity.startActivityForResult(
                    ServiceAgreementActivity.createIntent(
                        fragmentActivity,
                        first as FlowType,
                        second as ConsentType,
                    ),
                    0,
                )
            }
            2 -> {
                // Doctor and clinic ids go as plain strings, and the reply comes back with request
                // code 888.
                fragmentActivity.startActivityForResult(
                    Intent(
                        fragmentActivity,
                        DoctorDetailsActivity::class.`java`,
                    )
                        .putExtra("DOCTOR_ID", first as String)
                        .putExtra("CLINIC_ID", second as String),
                    888,
                )
            }
            3 -> {
                val intent2: Intent =
                    Intent(fragmentActivity, VelteNiaActivity::class.`java`)
                intent2.putExtra("date_extra", first as LocalDate)
                val sleepSurveyId = second as String?
                if (sleepSurveyId != null) {
                    intent2.putExtra("sleep_survey_id", sleepSurveyId)
                }
                // The survey screen answers with request code 512.
                fragmentActivity.startActivityForResult(intent2, 512)
            }
            else -> {
                // Unlike kind 3, a null device id is still put, so the extra is present but null.
                fragmentActivity.startActivity(
                    Intent(
                        fragmentActivity,
                        CyrorenWebViewActivity::class.`java`,
                    )
                        .putExtra("extra_cyroren_webview_action_key", first as DeviceSetupPage)
                        .putExtra("extra_cyroren_device_id", second as String?)
                )
            }
        }
    }
}
