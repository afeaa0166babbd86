/*
 * Listens for bond state broadcasts about one device address and reports the final outcome through
 * the callback: true for bonded, false for none, and nothing for the intermediate bonding state.
 * The callback receives the receiver itself, so the caller can unregister it.
 */
package com.cyroren.library.webble.bluetooth

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.cyroren.library.webble.WebBluetooth

internal class BondingBroadcastReceiver(
    val bluetoothDevice: BluetoothDevice,
    val callback: (BroadcastReceiver, Boolean) -> Unit
) : BroadcastReceiver() {

    /**
     * Used only for logging; an unexpected value is logged as an error and shown as UNKNOWN.
     */
    private fun getStringBondState(bondState: Int): String {
        return when (bondState) {
            BluetoothDevice.BOND_BONDED -> "BONDED"
            BluetoothDevice.BOND_BONDING -> "BONDING"
            BluetoothDevice.BOND_NONE -> "NONE"
            else -> {
                val error = "Unknown bond state : $bondState"
                WebBluetooth.logger?.error(this::class.java.simpleName, error, IllegalArgumentException(error))
                "UNKNOWN"
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (BluetoothDevice.ACTION_BOND_STATE_CHANGED == intent.action) {
            // Check if we are interested in this device
            val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
            // Broadcasts about other devices, or without a device extra, are ignored.
            if (device?.address != bluetoothDevice.address) {
                return
            }

            // A missing state extra defaults to none, which reports failure.
            val bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE)
            WebBluetooth.logger?.debug(
                this::class.java.simpleName,
                "BluetoothDevice bond state changed : ${getStringBondState(bondState)}"
            )
            // The bonding state matches no branch, so the caller keeps waiting for a final state.
            when (bondState) {
                BluetoothDevice.BOND_BONDED -> {
                    callback(this, true)
                }
                BluetoothDevice.BOND_NONE -> {
                    callback(this, false)
                }
            }
        }
    }
}
