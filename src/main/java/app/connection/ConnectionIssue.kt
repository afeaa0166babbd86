package app.connection

import com.galrario.R

/**
 * Why a readiness step is not available; carried by [SignalUnavailable]. Each issue carries the fix
 * text shown under the step, the fix button's text and an optional subtitle (the server-down and
 * remote issues have none).
 */
enum class ConnectionIssue(val textRes: Int, val actionText: Int, val subtitleRes: Int?) {
    NoInternetCaptivePortal(R.string.error_no_internet_message, R.string.go_to_device_settings, R.string.error_no_internet_title),
    NoInternetSelectSettings(R.string.error_no_internet_message, R.string.go_to_device_settings, R.string.error_no_internet_title),
    NoInternetServerDown(R.string.error_message_no_internet_message, R.string.try_again, null),
    EnableBluetooth(R.string.alert_bluetooth_required_message, R.string.go_to_device_settings, R.string.alert_bluetooth_required_title),
    GrantBluetoothPermissionOld(R.string.permission_location_explanation, R.string.grant_location, R.string.bluetooth_permission_title),
    GrantBluetoothPermissionNew(R.string.permission_bluetooth_location_explanation, R.string.go_to_device_settings, R.string.bluetooth_permission_title),
    RemoteNotConnected(R.string.connect_your_inspire_remote, R.string.connect_remote, null),
}
