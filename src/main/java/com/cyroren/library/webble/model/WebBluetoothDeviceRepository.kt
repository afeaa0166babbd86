/*
 * Keeps devices keyed by address: saving replaces any entry with that address, and clearing
 * disconnects every device before emptying the list.
 */
package com.cyroren.library.webble.model

internal class WebBluetoothDeviceRepository(private val devices: MutableList<WebBluetoothDevice> = mutableListOf()) {

    fun clearAll() {
        devices.forEach { it.disconnect() }
        devices.clear()
    }

    fun findBleDeviceWithAddress(address: String): BleDevice? {
        return devices.filterIsInstance<BleDevice>().findLast { it.address == address }
    }

    fun findBluetoothDeviceWithAddress(address: String): BluetoothDevice? {
        return devices.filterIsInstance<BluetoothDevice>().findLast { it.address == address }
    }

    fun save(device: WebBluetoothDevice) {
        // Removing matches first keeps at most one saved entry per address, whatever its subtype.
        devices.removeAll { it.address == device.address }
        devices.add(device)
    }
}
