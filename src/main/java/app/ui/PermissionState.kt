package app.ui

/**
 * What stands between the app and a remote connection; allGood when nothing does.
 */
enum class PermissionState {
    allGood,
    otherPermissionsRequired,
    turnLocationServiceOn,
    turnBluetoothOn,
    turnBluetoothOff,
    missingNotificationPermission,
}
