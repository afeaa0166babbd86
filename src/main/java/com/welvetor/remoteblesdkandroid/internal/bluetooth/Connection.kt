package com.welvetor.remoteblesdkandroid.internal.bluetooth

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import java.util.UUID

/**
 * An open GATT connection to a device whose services have been discovered.
 */
internal class Connection(val device: Device, internal val gatt: BluetoothGatt) {
    fun getCharacteristic(characteristicUuid: UUID): BluetoothGattCharacteristic? =
        gatt.services.asSequence().mapNotNull { it.getCharacteristic(characteristicUuid) }.firstOrNull()
}
