package com.welvetor.remoteblesdkandroid.internal.bluetooth

import android.bluetooth.BluetoothGatt

/**
 * The result of one GATT operation; a failure keeps the GATT status code.
 */
internal sealed interface BleOperationOutcome {
    companion object {
        fun of(status: Int): BleOperationOutcome =
            if (status == BluetoothGatt.GATT_SUCCESS) Success else Failure(status)
    }
}

internal object Success : BleOperationOutcome

internal data class Failure(val status: Int) : BleOperationOutcome
