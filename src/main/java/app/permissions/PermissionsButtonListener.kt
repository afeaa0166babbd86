/*
 * Click listener whose id picks one of three actions on the permissions screen. Ids 0 and 2 both
 * pass the activity's selected permission to the view model's onPermissionChoice, with true for id
 * 0 and false for id 2 and any other id. Id 1 looks up a type for the selected permission by its
 * enum ordinal. That type decides whether to request location permissions, request storage
 * permissions, or re-run the activity's permission check. Each branch reads the view model through
 * a cast to PermissionsViewModel, which throws if the activity holds a different view model type.
 */
package app.permissions

import android.view.View
import app.base.BaseActivity
import com.galrario.features.permissions.PermissionsActivity
import com.galrario.features.permissions.PermissionsViewModel

class PermissionsButtonListener(private val activity: PermissionsActivity, private val id: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            0 -> {
                (activity.viewModel as PermissionsViewModel).onPermissionChoice(activity.selectedPermission, true)
            }
            1 -> {
                val selectedPermission = activity.selectedPermission
                // No selection falls through to the else branch
                when (selectedPermission?.let { PermissionBrinoLin.permissionType[it.ordinal] }) {
                    // Types 2 and 3 go straight to the location request and send no analytics
                    // event.
                    2, 3 -> {
                        activity.requestMissingPermissions(
                            31545,
                            BaseActivity.locationPermissions
                        )
                    }
                    // Type 1 sends the "Improve" event before it asks for the storage permissions.
                    1 -> {
                        (activity.viewModel as PermissionsViewModel).trackEvent(
                            "Interaction",
                            "Button Press",
                            "Improve",
                            null
                        )
                        activity.requestMissingPermissions(
                            153,
                            BaseActivity.storagePermissions
                        )
                    }
                    else -> {
                        (activity.viewModel as PermissionsViewModel).trackEvent(
                            "Interaction",
                            "Button Press",
                            "Improve",
                            null
                        )
                        // Any other type, and a null selection, sends the same "Improve" event and
                        // then calls checkPermissions(true) instead of requesting a set of
                        // permissions.
                        activity.checkPermissions(true)
                    }
                }
            }
            else -> {
                (activity.viewModel as PermissionsViewModel).onPermissionChoice(activity.selectedPermission, false)
            }
        }
    }
}
