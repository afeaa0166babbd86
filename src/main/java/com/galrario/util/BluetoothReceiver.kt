/*
 * Receives Bluetooth adapter state broadcasts, writes each of the four known states to both the
 * production logger and Timber, and asks the BLE controller to refresh its session state once the
 * adapter reports it is on. Its dependencies are fetched from the application's component at the
 * start of every onReceive, before any state is handled.
 */
package com.galrario.util

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import app.ble.RemoteBleController
import app.ble.SessionAction
import app.norvivia.LogCategory
import app.norvivia.ProductionLogger2

import com.galrario.InspireApp

import timber.log.Timber

/*
* Receives bluetooth state changes, logs them and refreshes the BLE handler when bluetooth is turned on
*/
class BluetoothReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {
        // The application context must be InspireApp; a null context makes this cast throw.
        val injector = (context?.applicationContext as InspireApp).appComponent
        // Both dependencies are fetched again on each broadcast, because a receiver instance has
        // no earlier setup step in which to fetch them.
        bleRemoteHandler = injector.contextProvider.get() as RemoteBleController
        productionLogger = injector.exportProvider.get() as ProductionLogger2

        val action = intent.action
        if (action != null) {
            if (action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                // A missing extra yields -1, which matches no branch, so nothing is logged.
                when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)) {
                    BluetoothAdapter.STATE_TURNING_OFF -> {
                        productionLogger.log(message = "Bluetooth status: TURNING OFF", category = LogCategory.Core)
                        Timber.d("Bluetooth state: STATE_TURNING_OFF")
                    }
                    BluetoothAdapter.STATE_OFF -> {
                        productionLogger.log(message = "Bluetooth status: OFF", category = LogCategory.Core)
                        Timber.d("Bluetooth state: BluetoothAdapter.STATE_OFF")
                    }
                    BluetoothAdapter.STATE_TURNING_ON -> {
                        productionLogger.log(message = "Bluetooth status: TURNING ON", category = LogCategory.Core)
                        Timber.d("Bluetooth state: STATE_TURNING_ON")
                    }
                    BluetoothAdapter.STATE_ON -> {
                        productionLogger.log(message = "Bluetooth status: ON", category = LogCategory.Core)
                        Timber.d("Bluetooth state: STATE_ON")
                        // Only the on state triggers work beyond logging, and that work runs off
                        // the main thread through runOnBackground.
                        bleRemoteHandler.runOnBackground(SessionAction.refreshState)
                    }
                }
            }
        }
    }

    /**
     * Assigned at the top of onReceive; reading them before that point would throw.
     */
    private lateinit var bleRemoteHandler: RemoteBleController
    private lateinit var productionLogger: ProductionLogger2
}
