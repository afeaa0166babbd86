/*
 * Holds at most one callback per GATT event for a single part of the SDK. The Dispatcher reads
 * these fields and invokes only the ones that are set, skipping nulls.
 */
package com.welvetor.remoteblesdkandroid.internal.bluetooth

import android.bluetooth.BluetoothGattCharacteristic

/**
 * The callbacks one part of the SDK wants from the [Dispatcher]; each is optional.
 */
internal class ConnectionEventListener(val descriptiveTag: String) {
    /**
     * Read-only from outside; only the setters below change them, and each call replaces the
     * previous callback rather than adding one.
     */
    internal var onConnectionSetupComplete: ((Connection) -> Unit)? = null
        private set
    internal var onDisconnect: ((Device) -> Unit)? = null
        private set
    /**
     * The Int is the RSSI reading, which is meaningful only when the outcome is Success.
     */
    internal var onReadRemoteRssi: ((Device, Int, BleOperationOutcome) -> Unit)? = null
        private set
    internal var onCharacteristicWrite: ((Device, BluetoothGattCharacteristic, ByteArray, BleOperationOutcome) -> Unit)? = null
        private set
    internal var onCharacteristicChanged: ((Device, BluetoothGattCharacteristic, ByteArray) -> Unit)? = null
        private set

    fun setOnConnectionSetupComplete(callback: (Connection) -> Unit) { onConnectionSetupComplete = callback }
    fun setOnDisconnect(callback: (Device) -> Unit) { onDisconnect = callback }
    fun setOnReadRemoteRssi(callback: (Device, Int, BleOperationOutcome) -> Unit) { onReadRemoteRssi = callback }
    fun setOnCharacteristicWrite(callback: (Device, BluetoothGattCharacteristic, ByteArray, BleOperationOutcome) -> Unit) {
        onCharacteristicWrite = callback
    }
    fun setOnCharacteristicChanged(callback: (Device, BluetoothGattCharacteristic, ByteArray) -> Unit) {
        onCharacteristicChanged = callback
    }

    /**
     * The tag lets log lines name which part of the SDK registered the listener.
     */
    override fun toString(): String = "ConnectionEventListener($descriptiveTag)"
}
