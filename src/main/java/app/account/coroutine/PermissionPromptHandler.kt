package app.account.coroutine

import app.chart.FeatureFlags
import app.permissions.PermissionType
import app.prefs.MiscPrefs

class PermissionPromptHandler(private val miscPrefs: MiscPrefs) {

    /**
     * The Boolean is stored only for LocationServices, under "PromptReadWritePermissions";
     * Bluetooth and Push results are dropped.
     */
    fun onPermissionResult(input: Pair<PermissionType, Boolean>) {
        when (input.first) {
            PermissionType.LocationServices -> {
                FeatureFlags.putPreference(miscPrefs.preferences, "PromptReadWritePermissions" to input.second)
            }

            PermissionType.Bluetooth -> {
               // nothing here
            }

            PermissionType.Push -> {

            }
        }
    }
}
