/*
 * Answers permission and Bluetooth readiness checks using a setter-injected Context,
 * LocationProvider and BluetoothStatus2, which throw if read before injection because they are
 * lateinit. getBluetoothAvailability reduces hardware, location, permission and adapter checks to
 * one code that getPermissionState maps to a PermissionState.
 */
package app.ui

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import javax.inject.Inject

class PermissionsHelper {

	lateinit var context: Context
		@Inject set

	lateinit var locationHelper: LocationProvider
		@Inject set

	lateinit var bluetoothStatus: BluetoothStatus2
		@Inject set

	fun hasPermission(permission: String) =
		ContextCompat.checkSelfPermission(
			this@PermissionsHelper.context,
			permission
		) == PackageManager.PERMISSION_GRANTED


	fun hasLocationPermission(): Boolean {
		return hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
			|| hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
	}

	/**
	 * Android 13 and later check video read access instead of external storage read; a granted
	 * write permission also counts.
	 */
	fun hasStoragePermission(): Boolean {
		return hasPermission(
			if (AppUtils.isAndroid13OrLater())
				Manifest.permission.READ_MEDIA_VIDEO
			else
				Manifest.permission.READ_EXTERNAL_STORAGE
		)
			|| hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
	}

	companion object {
		/**
		 * The two permissions whose absence gives code 2 on Android 12 and later.
		 */
		@JvmField
		val bluetoothPermissions = arrayOf(
			Manifest.permission.BLUETOOTH_SCAN,
			Manifest.permission.BLUETOOTH_CONNECT
		)
	}

	/**
	 * The Bluetooth availability codes as states: 2 missing Bluetooth permissions, 4 adapter off,
	 * 5 GPS off, 1 and 3 other permissions; when ready, a missing notification permission counts.
	 */
	fun getPermissionState(): PermissionState = when (getBluetoothAvailability()) {
		2 -> PermissionState.turnBluetoothOn
		4 -> PermissionState.turnBluetoothOff
		5 -> PermissionState.turnLocationServiceOn
		1, 3 -> PermissionState.otherPermissionsRequired
		else -> if (AppUtils.isAndroid13OrLater() && !hasPermission(Manifest.permission.POST_NOTIFICATIONS))
			PermissionState.missingNotificationPermission else PermissionState.allGood
	}

	/**
	 * The first match wins: no Bluetooth hardware gives 1; before Android 12, no location
	 * permission gives 3 and GPS off gives 5; from Android 12, missing scan or connect gives 2;
	 * adapter off gives 4; otherwise 6. An Android 11 phone with location granted but GPS off
	 * gives 5.
	 */
	fun getBluetoothAvailability(): Int {
		return with(bluetoothStatus) {
			when {
				!context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
					|| !context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH) -> 1
				Build.VERSION.SDK_INT < Build.VERSION_CODES.S && !hasLocationPermission() -> 3
				Build.VERSION.SDK_INT < Build.VERSION_CODES.S && !locationHelper.isGpsEnabled() -> 5
				Build.VERSION.SDK_INT > Build.VERSION_CODES.R && (!hasPermission(Manifest.permission.BLUETOOTH_CONNECT)
					|| !hasPermission(Manifest.permission.BLUETOOTH_SCAN)) -> 2
				!(context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.isEnabled -> 4
				else -> 6
			}
		}
	}
}
