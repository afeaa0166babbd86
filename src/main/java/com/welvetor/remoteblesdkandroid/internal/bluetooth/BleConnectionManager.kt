/*
 * Drives a single remote through scanning, connection, P2P authentication and unpairing, and
 * reports each step to a weakly held delegate. pair() scans for the bridge service, and the first
 * matching result becomes pairingTarget and is connected through the Dispatcher. The Dispatcher's
 * setup-complete event starts authentication. The authenticator's success or failure callbacks
 * then either promote the target to pairedRemote, persist it and start the connected service, or
 * drop it. Every callback consults pairingTarget and pairedRemote to tell a fresh pairing from a
 * reconnect of the restored remote.
 */
package com.welvetor.remoteblesdkandroid.internal.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.ParcelUuid
import com.welvetor.remoteblesdkandroid.BluetoothStatus
import com.welvetor.remoteblesdkandroid.ConnectionManager
import com.welvetor.remoteblesdkandroid.ConnectionManagerDelegate
import com.welvetor.remoteblesdkandroid.ConnectionStatus
import com.welvetor.remoteblesdkandroid.PairingError
import com.welvetor.remoteblesdkandroid.Success
import com.welvetor.remoteblesdkandroid.internal.extensions.hasRequiredBluetoothPermissions
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBConstants
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBP2PMessageCreator
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBProtocolVersion
import com.welvetor.remoteblesdkandroid.internal.security.P2PAuthenticationError
import com.welvetor.remoteblesdkandroid.internal.security.P2PAuthenticatorDelegate
import com.welvetor.remoteblesdkandroid.internal.security.P2PAuthenticatorImpl
import com.welvetor.remoteblesdkandroid.internal.security.P2PTransportLayer
import com.welvetor.remoteblesdkandroid.internal.util.ConnectedService
import com.welvetor.remoteblesdkandroid.internal.util.Preferences
import com.welvetor.remoteblesdkandroid.internal.util.ProductionLoggerImpl
import com.welvetor.remoteblesdkandroid.internal.util.WeakDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Finds, pairs, connects and authenticates the one remote the SDK works with. A paired remote is
 * remembered by its MAC address and serial number and reconnected whenever the manager is built.
 */
@SuppressLint("MissingPermission")
internal class BleConnectionManager(
    private val context: Context,
    private val dispatcher: Dispatcher = Dispatcher(context),
    private val preferences: Preferences = Preferences.getInstance(context),
) : ConnectionManager, P2PAuthenticatorDelegate {

    /**
     * Children run on the main thread, and the SupervisorJob keeps one failed authentication
     * coroutine from cancelling the scope for later launches.
     */
    private val bleScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Looked up on every access; it is null when there is no BluetoothManager or no adapter, which
     * bluetoothStatus reports as UNSUPPORTED.
     */
    private val bluetoothAdapter: BluetoothAdapter?
        get() = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter

    override var delegate: ConnectionManagerDelegate? by WeakDelegate()

    override val bluetoothStatus: BluetoothStatus
        get() = when (bluetoothAdapter?.isEnabled) {
            null -> BluetoothStatus.UNSUPPORTED
            true -> BluetoothStatus.ON
            false -> BluetoothStatus.OFF
        }

    /**
     * Equal values are swallowed, so the delegate hears only real transitions. Assigning
     * PAIRED_DISCONNECTED and then PAIRED_CONNECTING back to back, as onDisconnect does, gives two
     * callbacks.
     */
    override var connectionStatus: ConnectionStatus = ConnectionStatus.NOT_PAIRED
        private set(value) {
            if (field == value) return
            field = value
            Timber.w("Connection status changed to $value")
            delegate?.onConnectionStatusChanged(value)
        }

    /**
     * A looser test than the scan regex: any bonded device whose name contains "REM" counts, and a
     * device with a null name never does.
     */
    override val osHasBondedRemote: Boolean
        get() = bluetoothAdapter?.bondedDevices.orEmpty().any { it.name?.contains(REMOTE_NAME) == true }

    override val pairingTargetExists: Boolean
        get() = pairingTarget != null

    override var pairedRemote: BleRemote? = null
        private set

    /**
     * The remote being paired, from the moment it is found until pairing ends.
     */
    private var pairingTarget: BleRemote? = null

    /**
     * Whether a disconnected paired remote is connected again; off once its authentication fails.
     */
    private var reconnectAfterDisconnect = true

    /**
     * Registered in init before any connect, so events for the restored remote are not missed.
     */
    private val connectionEventListener = ConnectionEventListener("com.welvetor.BleConnectionManager").apply {
        // Connections for devices that are neither the target nor the paired remote are ignored; a
        // target reports PAIRING, a restored or reconnected remote PAIRED_CONNECTED.
        setOnConnectionSetupComplete { connection ->
            val remote = remoteFor(connection.device) ?: return@setOnConnectionSetupComplete
            connectionStatus = if (remote == pairingTarget) ConnectionStatus.PAIRING else ConnectionStatus.PAIRED_CONNECTED
            // Authentication starts once every listener, the remote's own included, has the
            // connection.
            bleScope.launch { remote.authenticate(delegate = this@BleConnectionManager) }
        }
        // cancelPairing, unpair and a failed pairing authentication clear pairingTarget or
        // pairedRemote before disconnecting. Their disconnect event therefore matches neither
        // branch, so no second failure or reconnect follows.
        setOnDisconnect { device ->
            val target = pairingTarget
            if (target != null && target.peripheral.device == device) {
                pairingTarget = null
                connectionStatus = ConnectionStatus.NOT_PAIRED
                delegate?.onPairingFailed(target, PairingError.CONNECTION_FAILURE)
            } else if (pairedRemote?.peripheral?.device == device) {
                connectionStatus = ConnectionStatus.PAIRED_DISCONNECTED
                // With the flag off, the status stays PAIRED_DISCONNECTED and no connect is
                // issued.
                if (reconnectAfterDisconnect) {
                    // The remote comes back in range on its own; keep trying.
                    connectionStatus = ConnectionStatus.PAIRED_CONNECTING
                    dispatcher.connect(device)
                }
            }
        }
    }

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            // Only a scan started by pair() with no target chosen yet is served, so results still
            // arriving after the first match are dropped.
            if (connectionStatus != ConnectionStatus.PAIRING || pairingTarget != null) return
            val name = result.scanRecord?.deviceName ?: result.device.name ?: return
            // The name must end in "REM" plus exactly six digits: "REM123456" and "Remote
            // REM123456" match, while "REM12345" and "REM1234567" do not.
            if (!REMOTE_NAME_REGEX.containsMatchIn(name)) return
            Timber.w("Found remote $name, connecting")
            // Scanning stops before the connect, so only the first matching remote is ever taken.
            stopScan()
            val remote = createRemote(Device(result.device))
            pairingTarget = remote
            dispatcher.connect(remote.peripheral.device)
        }

        override fun onScanFailed(errorCode: Int) {
            Timber.e("Scan failed with $errorCode")
            connectionStatus = ConnectionStatus.NOT_PAIRED
            delegate?.onPairingFailed(null, PairingError.SCAN_ERROR)
        }
    }

    init {
        dispatcher.registerListener(connectionEventListener)
        val savedMacAddress = preferences.savedMacAddress
        val adapter = bluetoothAdapter
        // Without a saved address or an adapter nothing is restored and the status stays
        // NOT_PAIRED.
        if (savedMacAddress != null && adapter != null) {
            val remote = createRemote(Device(adapter.getRemoteDevice(savedMacAddress)))
            // A saved serial number wins; without one the remote keeps the value it was built
            // with.
            remote.serialNumber = preferences.savedSerialNumber ?: remote.serialNumber
            pairedRemote = remote
            connectionStatus = ConnectionStatus.PAIRED_CONNECTING
            ConnectedService.start(context)
            dispatcher.connect(remote.peripheral.device)
        }
    }

    /**
     * Each remote gets its own authenticator but shares the dispatcher, scope and preferences.
     */
    private fun createRemote(device: Device) = BleRemote(
        peripheral = BluetoothPeripheral(device),
        dispatcher = dispatcher,
        bleScope = bleScope,
        preferences = preferences,
        authenticator = P2PAuthenticatorImpl(preferences, IBP2PMessageCreator()),
    )

    private fun remoteFor(device: Device): BleRemote? =
        listOfNotNull(pairingTarget, pairedRemote).firstOrNull { it.peripheral.device == device }

    /**
     * Matches by identity, so the callback's transport layer must be the very BleRemote instance
     * being authenticated.
     */
    private fun remoteFor(transportLayer: P2PTransportLayer): BleRemote? =
        listOfNotNull(pairingTarget, pairedRemote).firstOrNull { it === transportLayer }

    override fun pair() {
        // Checks run in order and only the first failure is reported: with BLE off and no initial
        // key, the error is BLE_DISABLED, not MISSING_DEVICE_CERT.
        val error = when {
            pairedRemote != null -> PairingError.ALREADY_PAIRED
            !context.hasRequiredBluetoothPermissions() -> PairingError.BLUETOOTH_SCAN_CONNECT_NOT_GRANTED
            bluetoothStatus != BluetoothStatus.ON -> PairingError.BLE_DISABLED
            preferences.bleInitialKey == null -> PairingError.MISSING_DEVICE_CERT
            else -> null
        }
        if (error != null) {
            Timber.e("Cannot pair: $error")
            delegate?.onPairingFailed(null, error)
            return
        }
        val scanner = bluetoothAdapter?.bluetoothLeScanner ?: run {
            delegate?.onPairingFailed(null, PairingError.SCAN_ERROR)
            return
        }
        ProductionLoggerImpl.log("Pairing started")
        // Set before startScan so results already pass the PAIRING check in onScanResult.
        connectionStatus = ConnectionStatus.PAIRING
        scanner.startScan(
            listOf(ScanFilter.Builder().setServiceUuid(ParcelUuid(IBUuid.INSPIRE_BRIDGE_SERVICE.wrap())).build()),
            ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(),
            scanCallback
        )
    }

    private fun stopScan() {
        bluetoothAdapter?.bluetoothLeScanner?.stopScan(scanCallback)
    }

    override fun cancelPairing() {
        // Outside a pairing the call is ignored and no delegate callback follows.
        if (connectionStatus != ConnectionStatus.PAIRING) return
        stopScan()
        // The flag tells the remote its pairing was cancelled, and clearing the target first makes
        // the coming disconnect event a no-op.
        pairingTarget?.let { target ->
            target.pairingCancellationRequested = true
            pairingTarget = null
            dispatcher.disconnect(target.peripheral.device)
        }
        connectionStatus = ConnectionStatus.NOT_PAIRED
        delegate?.onPairingCanceled(Success)
    }

    override fun unpair() {
        val remote = pairedRemote ?: run {
            delegate?.onPairingFailed(null, PairingError.NOT_PAIRED)
            return
        }
        remote.unpair()
        // Clearing pairedRemote before the disconnect stops a reconnect, and clearing the saved
        // address stops the next manager from restoring it.
        pairedRemote = null
        preferences.savedMacAddress = null
        preferences.savedSerialNumber = null
        dispatcher.disconnect(remote.peripheral.device)
        ConnectedService.stop(context)
        connectionStatus = ConnectionStatus.NOT_PAIRED
        delegate?.onUnpairingCompleted(remote)
    }

    override fun onUserConfirmationRequested(transportLayer: P2PTransportLayer) {
        remoteFor(transportLayer)?.let { delegate?.onUserPairingConfirmationRequested(it) }
    }

    override fun onP2PAuthenticationSuccess(transportLayer: P2PTransportLayer, isReauth: Boolean) {
        val remote = remoteFor(transportLayer) ?: return
        // Turns automatic reconnection back on after a failed authentication had turned it off.
        reconnectAfterDisconnect = true
        remote.isAuthenticated = true
        // The remote talks the SDK's own Inspire bridge protocol version once authenticated.
        remote.ibProtocolVersion = IBProtocolVersion(
            IBConstants.PROTOCOL_VERSION_MAJOR, IBConstants.PROTOCOL_VERSION_MINOR, IBConstants.PROTOCOL_VERSION_PATCH
        )
        // Only a fresh pairing persists the remote and starts the connected service; a restored
        // remote had both done in init.
        val isFreshPairing = remote == pairingTarget
        if (isFreshPairing) {
            pairingTarget = null
            pairedRemote = remote
            preferences.savedMacAddress = remote.macAddress
            // A null serial number leaves any previously saved one in place.
            remote.serialNumber?.let { preferences.savedSerialNumber = it }
            ConnectedService.start(context)
        }
        // The status is PAIRED_READY before onPairingSucceeded fires, and post-authentication
        // tasks start last.
        connectionStatus = ConnectionStatus.PAIRED_READY
        if (isFreshPairing) delegate?.onPairingSucceeded(remote)
        remote.performPostAuthenticationTasks(isFreshPairing = isFreshPairing)
    }

    override fun onP2PAuthenticationFailure(
        transportLayer: P2PTransportLayer,
        error: P2PAuthenticationError,
        isReauth: Boolean
    ) {
        val remote = remoteFor(transportLayer) ?: return
        Timber.e("P2P authentication failed: $error")
        // Clearing pairingTarget before the disconnect keeps onDisconnect from reporting a second,
        // CONNECTION_FAILURE, error for the same attempt.
        if (remote == pairingTarget) {
            pairingTarget = null
            connectionStatus = ConnectionStatus.NOT_PAIRED
            dispatcher.disconnect(remote.peripheral.device)
            delegate?.onPairingFailed(remote, error.toPairingError())
        } else {
            // A link lost during the handshake is no failed authentication; that remote is
            // connected again as before.
            reconnectAfterDisconnect = error == P2PAuthenticationError.TRANSPORT_LAYER_DISCONNECTED
            dispatcher.disconnect(remote.peripheral.device)
            // When reconnecting, the coming disconnect event sets PAIRED_DISCONNECTED, then
            // PAIRED_CONNECTING, and connects again. Otherwise the status is set here, and the
            // later event changes nothing.
            if (!reconnectAfterDisconnect) connectionStatus = ConnectionStatus.PAIRED_DISCONNECTED
        }
    }

    private companion object {
        const val REMOTE_NAME = "REM"
        val REMOTE_NAME_REGEX = "REM[0-9]{6}$".toRegex()
    }
}
