package app.navigation

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.galrario.features.main.MainActivity
import com.galrario.features.myDevices.MyDevicesActivity

/**
 * Consolidated navigation for main activity and My Devices screen.
 *
 * @property kind 0 = MainActivity, 1 = MyDevicesActivity.
 * @property activityNavigation For MainActivity mode: focus target inside MainActivity (see [app.ui.FocusTarget]).
 * @property cyrorenMatOrderHasBeenCreated Pass cyroren_mat_order_has_been_created to MainActivity.
 * @property activityFlags Intent flags for MainActivity. Defaults to
 *                         CLEAR_TOP|SINGLE_TOP|BROUGHT_TO_FRONT.
 * @property showForgetDeviceConfirmation For MyDevices mode: forget-device dialog.
 * @property toastMessageRes For MyDevices mode: optional toast resource.
 * @property isFromCyrorenUpdate For MyDevices mode: is_from_cyroren_update extra.
 */
class MainOrDevicesNavigation constructor(
    private val kind: Int,
    private val activityFlags: Int,
    private val activityNavigation: Any?,
    private val cyrorenMatOrderHasBeenCreated: Boolean
) : FragmentAttacher() {

    /** MainActivity-targeting constructor. */
    constructor(
        activityNavigation: app.ui.FocusTarget = app.ui.FocusTarget.BRING_TO_FRONT,
        cyrorenMatOrderHasBeenCreated: Boolean = false,
        activityFlags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or
            Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
    ) : this(KIND_MAIN_ACTIVITY, activityFlags, activityNavigation, cyrorenMatOrderHasBeenCreated)

    /** MyDevicesActivity-targeting constructor. */
    constructor(
        toastMessageRes: Int,
        isFromCyrorenUpdate: Boolean? = null,
        showForgetDeviceConfirmation: Boolean = false
    ) : this(KIND_MY_DEVICES, toastMessageRes, isFromCyrorenUpdate, showForgetDeviceConfirmation)

    override fun attachTo(activity: FragmentActivity) {
        when (kind) {
            KIND_MAIN_ACTIVITY -> {
                // Already in MainActivity: it restarts itself plainly, ignoring focus target,
                // flags and the Cyroren extra.
                if (activity is MainActivity) {
                    activity.finish()
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                } else {
                    // Unchecked cast: only the MainActivity constructor stores a FocusTarget here;
                    // the MyDevices constructor stores a Boolean? in the same slot.
                    val navigation = activityNavigation as app.ui.FocusTarget
                    val intent = Intent(activity, MainActivity::class.java)
                    // Each focus target is passed as its own extra, valued with the target's ordinal.
                    when (navigation.ordinal) {
                        0 -> intent.putExtra("FOCUS_HOME", 0)
                        1 -> intent.putExtra("FOCUS_SLEEP", 1)
                        2 -> intent.putExtra("FOCUS_RESOURCES", 2)
                        3 -> intent.putExtra("FOCUS_ACCOUNT", 3)
                        6 -> intent.putExtra("RECREATE", 6)
                    }
                    if (cyrorenMatOrderHasBeenCreated) {
                        intent.putExtra("cyroren_mat_order_has_been_created", true)
                    }
                    // setFlags replaces any flags already on the intent rather than adding to
                    // them.
                    intent.setFlags(activityFlags)
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
            else -> {
                // In MyDevices mode the activityFlags slot holds the toast resource id; 0 means no
                // toast.
                val toastMessageRes = activityFlags
                val isFromCyrorenUpdate = activityNavigation as Boolean?
                val intent = Intent(activity, MyDevicesActivity::class.java)
                // This slot holds showForgetDeviceConfirmation in MyDevices mode, not the Cyroren
                // order value.
                intent.putExtra("should_show_forget_device_confirmation", cyrorenMatOrderHasBeenCreated)
                if (toastMessageRes != 0) {
                    intent.putExtra("toast_message_res", toastMessageRes)
                }
                // Null leaves the extra absent, so the receiver can tell "not given" from false.
                if (isFromCyrorenUpdate != null) {
                    intent.putExtra("is_from_cyroren_update", isFromCyrorenUpdate)
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }

    companion object {
        private const val KIND_MAIN_ACTIVITY = 0
        private const val KIND_MY_DEVICES = 1
    }
}
