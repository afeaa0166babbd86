// Fills a gap in the mat vendor's Web Bluetooth library (com.cyroren.library.webble, not served; the rest of it
// is in src/main/java): tells the page when Bluetooth is turned on or off.
package com.cyroren.library.webble

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

internal class BluetoothStatusListener(private val javascriptInterface: WebBluetoothJavascriptInterface) {

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                BluetoothAdapter.STATE_ON -> javascriptInterface.sendBluetoothStatus(BluetoothStatus.ON)
                BluetoothAdapter.STATE_OFF -> javascriptInterface.sendBluetoothStatus(BluetoothStatus.OFF)
            }
        }
    }

    fun start(context: Context) {
        context.registerReceiver(receiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
    }

    fun stop(context: Context) {
        runCatching { context.unregisterReceiver(receiver) }
    }
}
