package app.account.coroutine

import app.chart.FeatureFlags.Companion.putPair
import app.permissions.PermissionType
import app.prefs.MiscPrefs

class PermissionPromptHandler(private val miscPrefs: MiscPrefs) {

    /**
     * The Boolean is stored only for ReadWrite, under "PromptReadWritePermissions"; BluetoothLocation
     * and Location results are dropped.
     */
    fun onPermissionResult(input: Pair<PermissionType, Boolean>) {
        when (input.first) {
            PermissionType.ReadWrite -> {
                miscPrefs.preferences.putPair("PromptReadWritePermissions" to input.second)
            }

            PermissionType.BluetoothLocation -> {
               // nothing here
            }

            PermissionType.Location -> {

            }
        }
    }
}
