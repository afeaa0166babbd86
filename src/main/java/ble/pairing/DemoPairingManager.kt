package ble.pairing

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.ParcelUuid
import androidx.core.content.ContextCompat
import app.remote.PairingManagerListener
import remote.PairingManager
import timber.log.Timber
import java.lang.ref.WeakReference

/**
 * Demo-only pairing flow driven by advertised button status rather than real bonding. State
 * changes are reported to the listener only when the state actually changes.
 */
class DemoPairingManager(context: Context) : PairingManager {

    // ========================
    // Properties and BLE variables
    // ========================

    // Application context used for permission checks
    private val appContext: Context
    // Null on devices without Bluetooth
    private val bluetoothAdapter: Lazy<BluetoothAdapter?>
    // BLE scan filter and settings
    private val scanFilter: ScanFilter
    private val scanSettings: ScanSettings

    // State variables
    var state: PairingState = PairingState.IDLE
        private set
    /**
     * Held weakly so the manager does not keep a screen's listener alive; results are dropped once
     * it is collected.
     */
    var listenerRef: WeakReference<PairingManagerListener>? = null
    // The first demo remote found; others are ignored while it is set
    var demoDevice: BluetoothDevice? = null

    private val scanCallback: DemoScanCallback
    // Main-thread handler for the simulated handshake delay
    private val handshakeHandler = Handler(Looper.getMainLooper())

    init {
        this.appContext = context.applicationContext
        // Lazy so the Bluetooth service is looked up on first use; the adapter is null where
        // Bluetooth is absent.
        this.bluetoothAdapter = lazy {
            (appContext.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
        }
        // Initialize the scan filter and settings
        scanFilter = ScanFilter.Builder()
            .setServiceUuid(ParcelUuid.fromString("978232a8-f3ad-11ea-adc1-0242ac120002"))
            .build()
        // Low latency scanning so button status changes in advertisements are seen quickly.
        scanSettings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
        this.scanCallback = DemoScanCallback(this)
    }

    // ========================
    // Public methods and other functions to interface with user
    // ========================

    // Cancels pairing: stops the scan and reports CANCELED to the listener
    fun cancel() {
        stopScanAndReset()
        getListener()?.onPairingResult(PairingResult.CANCELED)
    }

    // After the user either confirms or declines the on-screen prompt to proceed to bonding,
    // forward the outcome so pairing can either continue or be terminated respectively
    fun onBondingDialogResult(approved: Boolean) {
        // Local copy so the check and the log use one value.
        val state = state
        if (state != PairingState.PENDING_BONDING_DIALOG_CONFIRMATION) {
            Timber.e("Unexpected state $state, call reset() if this was unexpected")
            getListener()?.onPairingResult(PairingResult.UNKNOWN_FAILURE)
            return
        }

        Timber.w("Bonding dialog confirmation outcome, user approved: $approved")
        if (approved) {
            Timber.w("Waiting 3000 ms to simulate P2P handshake")
            // The delayed state change is cancelled if pairing is reset within 3000 ms.
            handshakeHandler.postDelayed(PairingTask(this, 0), 3000)
        } else {
            Timber.e("Demo pairing failed due to user declining the bonding dialog")
            stopScanAndReset()
            getListener()?.onPairingResult(PairingResult.USER_DECLINED_BONDING_DIALOG)
        }
    }

    fun getListener(): PairingManagerListener? {
        return listenerRef?.get()
    }

    @SuppressLint("MissingPermission")
    fun stopScanAndReset() {
        // Stop scan if the adapter exists and Bluetooth is enabled
        if (bluetoothAdapter.value?.isEnabled == true) {
            Timber.i("Stopping BLE scan")
            bluetoothAdapter.value?.bluetoothLeScanner?.stopScan(scanCallback)
        }

        handshakeHandler.removeCallbacksAndMessages(null)
        demoDevice = null
        // Setting IDLE is what allows startScan to run again.
        setState(PairingState.IDLE)
    }

    fun setState(state: PairingState) {
        // Repeated sets of the same state produce no callback.
        if (this.state != state) {
            Timber.w("Demo pairing state: ${this.state} -> $state")
            this.state = state
            getListener()?.onPairingStateChanged(state)
        }
    }

    // ========================
    // Scan functions
    // ========================
    @SuppressLint("MissingPermission")
    fun startScan() {
        // Scanning may only start from IDLE
        if (state != PairingState.IDLE) {
            Timber.e("Unexpected state $state, call reset() if this was unexpected")
            getListener()?.onPairingResult(PairingResult.UNKNOWN_FAILURE)
            return
        }

        // Bluetooth must be available and enabled
        if (bluetoothAdapter.value?.isEnabled != true) {
            Timber.e("Bluetooth adapter unavailable or Bluetooth is disabled")
            getListener()?.onPairingResult(PairingResult.BLUETOOTH_OFF_OR_UNAVAILABLE)
            return
        }

        // Android 12 or later needs BLUETOOTH_SCAN, older versions need fine location
        val requiredPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ContextCompat.checkSelfPermission(appContext, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        }
        if (!requiredPermissions) {
            Timber.e("Missing required Bluetooth permissions")
            getListener()?.onPairingResult(PairingResult.MISSING_BLUETOOTH_OR_LOCATION_PERMISSION)
            return
        }

        // Checked before changing state, so a missing scanner leaves the manager in IDLE.
        if (bluetoothAdapter.value?.bluetoothLeScanner == null) {
            Timber.e("BLE scanner unavailable!")
            getListener()?.onPairingResult(PairingResult.SCAN_ERROR)
            return
        }

        val scanner = bluetoothAdapter.value?.bluetoothLeScanner
        if (scanner != null) {
            // State becomes SCANNING before startScan, so results arriving immediately see the
            // right state.
            setState(PairingState.SCANNING)
            Timber.i("Starting BLE scan")
            scanner.startScan(listOf(scanFilter), scanSettings, scanCallback)
            Timber.w("Requesting for remote pairing mode entry")
            getListener()
        }
    }

}
