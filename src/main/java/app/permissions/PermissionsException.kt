/*
 * Runtime exception whose error field is always the Bluetooth-location-declined reason.
 */
package app.permissions

class PermissionsException : RuntimeException() {
    val error = PermissionDeclineReason.BluetoothLocationPermissionDeclined
}
