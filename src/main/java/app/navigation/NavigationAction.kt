/*
 * Holds a single navigation step whose payload type is tied to a kind by the constructor used, and
 * attachTo casts the payload back to that type. Kinds 0 and 1 finish the host activity: kind 0
 * first runs a wrapped attacher, and kind 1 first returns a bundle as the result. The other kinds
 * start a screen, either plainly or for a result, or open a share chooser. The shipping-data
 * constructor uses kind 8, which attachTo handles in its else branch.
 */
package app.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.careteam.details.CareTeamParcel
import app.peldero.NavigationMode
import app.permissions.PermissionType
import app.profile.ProfileUiItem
import app.sleep.cyroren.CyrorenSleepDateUiItem
import com.galrario.data.remote.models.sleep.SelsaViaShippingData
import com.galrario.features.account.profile.editProfile.EditProfileActivity
import com.galrario.features.careTeamDetails.removeCareTeam.RemoveCareTeamActivity
import com.galrario.features.myDevices.devicedetails.shippingDetails.CyrorenShippingDetailsActivity
import com.galrario.features.permissions.PermissionsActivity
import com.galrario.features.sleep.peldeRo.PeldeRoActivity
import com.galrario.features.sleep.cyroren.sleepSummary.SleepSummaryActivity

// `kind` selects the destination handled in attachTo.
class NavigationAction constructor(
    private val payload: Any?,
    private val kind: Int,
) : FragmentAttacher() {
    /**
     * Wraps another attacher so it runs first and the host is closed afterwards.
     */
    constructor(navigation: FragmentAttacher) : this(navigation, 0) {
    }

    constructor(profileUiItem: ProfileUiItem) : this(profileUiItem, 2) {
    }

    constructor(parcelableCareTeam: CareTeamParcel) : this(parcelableCareTeam, 5) {
    }

    constructor(imageUri: Uri) : this(imageUri, 6) {
    }

    constructor(bundle: Bundle) : this(bundle, 1) {
    }

    constructor(shippingData: SelsaViaShippingData) : this(shippingData, 8) {
    }

    /**
     * A null item is still stored, and the summary screen then receives null under its extra key.
     */
    constructor(sleepDateUiItem: CyrorenSleepDateUiItem?, showConfetti: Boolean) : this(sleepDateUiItem, 7) {
    }

    constructor(permissionList: List<PermissionType>) : this(permissionList, 4) {
    }

    /**
     * Uses NavigationMode.N_A as the workflow entry point for the PeldeRo screen.
     */
    constructor() : this(NavigationMode.N_A, 3) {
    }

    override fun attachTo(fragmentActivity: FragmentActivity) {
        when (kind) {
            0 -> {
                (payload as FragmentAttacher).attachTo(fragmentActivity)
                // finish comes after the wrapped attacher, so whatever that attacher starts is
                // launched before the host closes.
                fragmentActivity.finish()
            }
            1 -> {
                // The bundle extras are returned to the caller.
                fragmentActivity.setResult(Activity.RESULT_OK, Intent().putExtras(payload as Bundle))
                // The result is set before finish so that it is handed back to the caller.
                fragmentActivity.finish()
            }
            2 -> {
                fragmentActivity.startActivity(
                    Intent(fragmentActivity, EditProfileActivity::class.`java`)
                        .putExtra("profile_ui_item_key", payload as ProfileUiItem),
                )
            }
            3 -> {
                fragmentActivity.startActivity(
                    Intent(
                        fragmentActivity,
                        PeldeRoActivity::class.`java`,
                    ).putExtra("workflow_entry_point", payload as NavigationMode),
                )
            }
            4 -> {
                val applicationContext = fragmentActivity.applicationContext
                // Each permission type becomes its name, keeping list order. Two types become an
                // array of two name strings, because the extra is sent as a String array.
                val permissions = (payload as List<PermissionType>).map { it.name }
                // The permissions screen answers through the host's onActivityResult with request
                // code 2233.
                fragmentActivity.startActivityForResult(
                    Intent(
                        applicationContext,
                        PermissionsActivity::class.`java`,
                    ).putExtra("permissions_list_extra", permissions.toTypedArray()),
                    2233,
                )
            }
            5 -> {
                // The removal screen answers through onActivityResult with request code 123.
                fragmentActivity.startActivityForResult(
                    Intent(
                        fragmentActivity,
                        RemoveCareTeamActivity::class.`java`,
                    ).putExtra("PARCELABLE_CARE_TEAM", payload as CareTeamParcel),
                    123,
                )
            }
            6 -> {
                // Shares the image Uri as EXTRA_STREAM along with a fixed subject and text. The
                // chooser lets the user pick the target app.
                val intent = Intent(Intent.ACTION_SEND)
                intent.setType("image/*")
                intent.putExtra(Intent.EXTRA_SUBJECT, "Share")
                intent.putExtra(Intent.EXTRA_TEXT, "Inspire")
                intent.putExtra(Intent.EXTRA_STREAM, payload as Uri)
                fragmentActivity.startActivity(Intent.createChooser(intent, "Share via"))
            }
            7 -> {
                fragmentActivity.startActivity(
                    Intent(
                        fragmentActivity,
                        SleepSummaryActivity::class.`java`,
                    ).putExtra("cyroren_sleep_data_ui_item", payload as CyrorenSleepDateUiItem?),
                )
            }
            else -> {
                // Reached by kind 8 and by any kind not listed above, and both cast the payload to
                // SelsaViaShippingData.
                fragmentActivity.startActivity(
                    Intent(
                        fragmentActivity,
                        CyrorenShippingDetailsActivity::class.`java`,
                    ).putExtra("cyroren_shipping_details_data", payload as SelsaViaShippingData),
                )
            }
        }
    }
}
