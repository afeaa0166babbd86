package com.welvetor.remoteblesdkandroid.internal.bluetooth

import android.bluetooth.BluetoothGattCharacteristic

/**
 * How a characteristic write is sent: acknowledged by the remote or not.
 */
internal enum class CharacteristicWriteType(val gattWriteType: Int) {
    WITH_RESPONSE(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT),
    WITHOUT_RESPONSE(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE),
}
