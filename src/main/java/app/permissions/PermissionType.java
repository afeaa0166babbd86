/*
 * Kinds of permission handled: read-write, Bluetooth location and plain location.
 */
package app.permissions;

public enum PermissionType {
    ReadWrite,
    BluetoothLocation,
    Location
}
