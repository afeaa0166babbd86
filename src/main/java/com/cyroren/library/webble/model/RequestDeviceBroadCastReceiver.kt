/*
 * Receives broadcasts and hands the sender's device and signal strength, with this receiver, to
 * the constructor callback.
 */
package com.cyroren.library.webble.model

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class RequestDeviceBroadCastReceiver(val callback: (BroadcastReceiver, BluetoothDevice, Short?) -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        var rssi: Short? = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, -1)
        // -1 is the default when no RSSI extra exists, so it becomes null.
        if (rssi == (-1).toShort()) {
            rssi = null
        }
        // Intents without a device are skipped.
        intent.getParcelableExtra<BluetoothDevice?>(BluetoothDevice.EXTRA_DEVICE)?.let { callback(this, it, rssi) }
    }
}
