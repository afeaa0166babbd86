// Fills a gap in the mat vendor's Web Bluetooth library (com.cyroren.library.webble, not served; the rest of it
// is in src/main/java): the Bluetooth states told to the page by window.bluetoothStatusHasChanged.
package com.cyroren.library.webble

enum class BluetoothStatus(val value: Int) {
    OFF(0),
    ON(1),
    LOCATION_DEACTIVATED(2),
    MISSING_PERMISSION(3)
}
