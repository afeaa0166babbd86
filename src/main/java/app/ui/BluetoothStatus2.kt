package app.ui

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import app.prefs.MiscPrefs

class BluetoothStatus2(
	val context: Context,
	val permissionsHelper: PermissionsHelper,
	val miscPrefs: MiscPrefs
) {
	fun isBluetoothCompatible(): Boolean {
		val prefs: SharedPreferences = miscPrefs.getActivePrefs()

		// Both the stored flag and system support must hold; a missing flag counts as false, so
		// the system features are never checked.
		return if (with(prefs) {
				getBoolean("BluetoothCompatible", false)
		}) {
			// If the system supports bluetooth, the user may be able to use it.
			(context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
				&& context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH))
		} else {
			false
		}
	}
}
