package com.welvetor.remoteblesdkandroid.internal.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice

/**
 * A Bluetooth device as the SDK sees it; two are equal when they wrap the same device (address).
 */
internal data class Device(val bluetoothDevice: BluetoothDevice) {
    val macAddress: String
        get() = bluetoothDevice.address

    val name: String?
        @SuppressLint("MissingPermission")
        get() = bluetoothDevice.name
}

/**
 * A remote found by scanning or bonding, ready to be connected.
 */
internal data class BluetoothPeripheral(val device: Device)
