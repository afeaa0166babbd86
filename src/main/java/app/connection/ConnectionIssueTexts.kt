package app.connection

import com.galrario.R

/**
 * The fix text shown under an unavailable readiness step.
 */
val ConnectionIssue.textRes: Int
    get() = when (this) {
        ConnectionIssue.NoInternetCaptivePortal, ConnectionIssue.NoInternetSelectSettings -> R.string.error_no_internet_message
        ConnectionIssue.NoInternetServerDown -> R.string.error_message_no_internet_message
        ConnectionIssue.EnableBluetooth -> R.string.alert_bluetooth_required_message
        ConnectionIssue.GrantBluetoothPermissionOld -> R.string.permission_location_explanation
        ConnectionIssue.GrantBluetoothPermissionNew -> R.string.permission_bluetooth_location_explanation
        ConnectionIssue.RemoteNotConnected -> R.string.connect_your_inspire_remote
    }

/**
 * The fix button's text resource.
 */
val ConnectionIssue.actionText: Int
    get() = when (this) {
        ConnectionIssue.NoInternetServerDown -> R.string.try_again
        ConnectionIssue.GrantBluetoothPermissionOld -> R.string.grant_location
        ConnectionIssue.RemoteNotConnected -> R.string.connect_remote
        else -> R.string.go_to_device_settings
    }

/**
 * An optional subtitle; the server-down and remote issues have none.
 */
val ConnectionIssue.subtitleRes: Int?
    get() = when (this) {
        ConnectionIssue.NoInternetCaptivePortal, ConnectionIssue.NoInternetSelectSettings -> R.string.error_no_internet_title
        ConnectionIssue.EnableBluetooth -> R.string.alert_bluetooth_required_title
        ConnectionIssue.GrantBluetoothPermissionOld, ConnectionIssue.GrantBluetoothPermissionNew -> R.string.bluetooth_permission_title
        else -> null
    }
