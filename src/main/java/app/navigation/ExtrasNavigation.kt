/*
 * Starts one of three screens (remote-type selection, sleep history or upload association) from a
 * host activity, choosing by an integer navigation type fixed at construction. Each secondary
 * constructor packs its own three values into the shared firstArg, secondArg and isPatient slots
 * and tags them with the matching type. attachTo then casts the slots back according to that tag,
 * so the slots only hold meaningful data as a set produced by one constructor.
 */
package app.navigation

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.remote.demo.DemoMode
import com.galrario.features.clinician.uploads.AssociateUploadDataActivity
import com.galrario.features.myDevices.selectRemoteType.SelectRemoteTypeActivity
import com.galrario.features.sleep.history.SleepHistoryActivity
import java.time.LocalDate

/**
 * The primary constructor is public, so a direct caller must pair each navigationType with the
 * argument types its branch casts to. A mismatch only surfaces as a ClassCastException when
 * attachTo runs. Depending on the type, the isPatient slot also carries requirePersonalInformation
 * or hasUploadedDemoData.
 */
class ExtrasNavigation constructor(
    private val firstArg: Any,
    private val secondArg: Any?,
    private val isPatient: Boolean,
    private val navigationType: Int,
) : FragmentAttacher() {

    constructor(serialNumber: String, practiceId: String, requirePersonalInformation: Boolean) :
        this(serialNumber, practiceId, requirePersonalInformation, UPLOADED_DATA_ASSOCIATION)

    constructor(selectedSleepDate: LocalDate, endOfWeekDate: LocalDate, hasUploadedDemoData: Boolean) :
        this(selectedSleepDate, endOfWeekDate, hasUploadedDemoData, HISTORY)

    // Without a request code the screen is started without expecting a result
    constructor(
        isPatient: Boolean = true,
        demoSelectedRemote: DemoMode = DemoMode.NothingSelected,
        requestCode: Int? = null,
    ) : this(demoSelectedRemote, requestCode, isPatient, SELECT_DEVICE_ACTIVITY)

    override fun attachTo(fragmentActivity: FragmentActivity) {
        // Any type outside the three constants matches no branch, so nothing is started.
        when (navigationType) {
            SELECT_DEVICE_ACTIVITY -> {
                val intent = Intent(fragmentActivity, SelectRemoteTypeActivity::class.java).apply {
                    putExtra("is_patient", isPatient)
                    putExtra(
                        "demo_preselected_state",
                        firstArg as DemoMode,
                    )
                }
                if (secondArg == null) {
                    fragmentActivity.startActivity(intent)
                } else {
                    // secondArg is non-null here only when a request code was given, so for values
                    // built by the third constructor the cast to Int holds.
                    fragmentActivity.startActivityForResult(intent, secondArg as Int)
                }
            }

            HISTORY -> {
                val intent = Intent(fragmentActivity, SleepHistoryActivity::class.java).apply {
                    putExtra("selected_sleep_date_extra", firstArg as LocalDate)
                    putExtra("end_of_week_sleep_date_extra", secondArg as LocalDate)
                    putExtra("has_uploaded_demo_data", isPatient)
                }
                fragmentActivity.startActivityForResult(
                    intent,
                    444,
                )
            }

            UPLOADED_DATA_ASSOCIATION -> {
                val intent = Intent(
                    fragmentActivity,
                    AssociateUploadDataActivity::class.java,
                ).apply {
                    putExtra("serial_number", firstArg as String)
                    putExtra("practice_id", secondArg as String)
                    putExtra("require_personal_information", isPatient)
                }
                fragmentActivity.startActivityForResult(
                    intent,
                    1214,
                )
            }
        }
    }

    companion object {
        private const val SELECT_DEVICE_ACTIVITY = 1
        private const val HISTORY = 2
        private const val UPLOADED_DATA_ASSOCIATION = 0
    }
}
