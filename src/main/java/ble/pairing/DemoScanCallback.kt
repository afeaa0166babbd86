package ble.pairing

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import app.ble.ArrayAllocator
import app.util2.Helpers
import timber.log.Timber

// Name prefix of demo remotes
private const val SUPPORTED_NAME_PREFIX = "Inspire REM000002"

class DemoScanCallback(private val manager: DemoPairingManager) : ScanCallback() {

    override fun onScanFailed(errorCode: Int) {
        Timber.e("Unable to start scan, error: $errorCode")
        manager.setState(PairingState.IDLE)
        manager.getListener()?.onPairingResult(PairingResult.SCAN_ERROR)
    }

    override fun onScanResult(callbackType: Int, result: ScanResult) {
        val foundDevice = result.device

        // Only demo remotes are accepted
        if (foundDevice.name?.startsWith(SUPPORTED_NAME_PREFIX) != true) {
            Timber.e("Found remote with unsupported name ${foundDevice.name}")
            manager.stopScanAndReset()
            manager.getListener()?.onPairingResult(PairingResult.NON_DEMO_REMOTE_FOUND)
            return
        }

        // Lock onto the first demo remote found
        if (manager.demoDevice == null) {
            Timber.w("Setting demo pairing target to ${foundDevice.address}")
            manager.demoDevice = foundDevice
        } else if (manager.demoDevice != foundDevice) {
            // Ignore other remotes
            Timber.v("Ignoring ${foundDevice.address}, expecting ${manager.demoDevice?.address}")
            return
        }

        // The lower 2 bits of the first service data byte carry the button status
        val serviceData = result.scanRecord?.serviceData?.values?.firstOrNull()
        // Missing or empty service data aborts pairing rather than guessing a status.
        if (serviceData == null || serviceData.isEmpty()) {
            Timber.e("Service data not available in advertising packet")
            Timber.e("Raw advertising data: ${result.scanRecord?.bytes?.joinToString(" ", "") { "%02X".format(it) }}")
            manager.stopScanAndReset()
            manager.getListener()?.onPairingResult(PairingResult.UNKNOWN_FAILURE)
            return
        }

        // Convert the status bits to a button status, 0 if none matches
        val statusCode = serviceData.first().toInt() and 0x03
        // Statuses 1 to 3 are sent as themselves and 4 (undefined) as 0, the constant's low two bits
        val status = ArrayAllocator.allocate(4).firstOrNull { (it and 0x03) == statusCode } ?: 0
        Timber.v("Button status: ${Helpers.statusName(status)}")

        // Status 3 while scanning asks for the bonding dialog
        if (status == 3 && manager.state == PairingState.SCANNING) {
            Timber.w("Requesting for bonding dialog confirmation")
            manager.setState(PairingState.PENDING_BONDING_DIALOG_CONFIRMATION)
            manager.getListener()?.onBondingDialogConfirmationRequested()
        }

        // Status 2 confirms the pairing button press
        if (status == 2 && manager.state == PairingState.PENDING_USER_PAIRING_BUTTON_CONFIRMATION) {
            Timber.w("User confirmed pairing, demo pairing succeeded")

            manager.stopScanAndReset()
            manager.getListener()?.onPairingResult(PairingResult.SUCCESS)
        }

        // Status 1 during pairing means the remote timed out
        if (status == 1 && manager.state != PairingState.IDLE && manager.state != PairingState.SCANNING) {
            Timber.e("Pairing process timed out on demo remote")
            manager.stopScanAndReset()
            manager.getListener()?.onPairingResult(PairingResult.TIMED_OUT)
        }
    }
}
