/*
 * Reasons a permission was declined; its one value covers Bluetooth location.
 */
package app.permissions;

public enum PermissionDeclineReason {
    BluetoothLocationPermissionDeclined
}
