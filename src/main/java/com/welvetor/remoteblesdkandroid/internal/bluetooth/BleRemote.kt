/*
 * Drives one paired BLE remote. It turns SDK requests into protocol messages, sends them one at a
 * time in segments over the sync request characteristic, then decodes, checks and dispatches the
 * replies that arrive on the response characteristics. A listener registered in init feeds RSSI,
 * connection, write and notification events for this peripheral into the class, and its disconnect
 * handler clears the session state. Traffic is encrypted with the per-medium key during the
 * handshake and with the session key afterwards, each direction using its own counter nonce. After
 * authentication it queries identity and the clinician log summary, and it hands data syncs to the
 * cloud uploader.
 */
package com.welvetor.remoteblesdkandroid.internal.bluetooth

import android.bluetooth.BluetoothGattCharacteristic
import android.content.Intent
import com.welvetor.remoteblesdkandroid.DataUploadOutcome
import com.welvetor.remoteblesdkandroid.ImplantBatteryStatus
import com.welvetor.remoteblesdkandroid.InspireDeviceType
import com.welvetor.remoteblesdkandroid.MultiprotocolPingSuccess
import com.welvetor.remoteblesdkandroid.OperationError
import com.welvetor.remoteblesdkandroid.OperationStatus
import com.welvetor.remoteblesdkandroid.PingGeneratorSuccess
import com.welvetor.remoteblesdkandroid.Remote
import com.welvetor.remoteblesdkandroid.RemoteBatteryStatus
import com.welvetor.remoteblesdkandroid.RemoteDelegate
import com.welvetor.remoteblesdkandroid.RemoteProgrammingFailure
import com.welvetor.remoteblesdkandroid.RemoteProgrammingOutcome
import com.welvetor.remoteblesdkandroid.RssiReadOutcome
import com.welvetor.remoteblesdkandroid.SyncType
import com.welvetor.remoteblesdkandroid.TelemetryType
import com.welvetor.remoteblesdkandroid.internal.extensions.byteArrayPaddedToSize
import com.welvetor.remoteblesdkandroid.internal.extensions.toHexString
import com.welvetor.remoteblesdkandroid.internal.extensions.toUnsignedInt
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.ClinicianLog
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.ExtendedRemoteStatus
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.FirmwareVersionInfo
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.GlobalDeviceType
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBMessage
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBMessageCode
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBMessageGeneric
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBMessageType
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBP2PSessionKey
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBProtocolVersion
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBResponseGeneric
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBResponseShortUplink
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBResponseStatusCode
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBTelemetryMode
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.LogSummary
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.MessageCreator
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.MultiprotocolPingResponse
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.SerialNumber
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.TunnelTransferResponse
import com.welvetor.remoteblesdkandroid.internal.networking.core.InspireApi
import com.welvetor.remoteblesdkandroid.internal.security.CryptoParams
import com.welvetor.remoteblesdkandroid.internal.security.CryptoUtils
import com.welvetor.remoteblesdkandroid.internal.security.EncryptionMode
import com.welvetor.remoteblesdkandroid.internal.security.P2PAuthenticationError
import com.welvetor.remoteblesdkandroid.internal.security.P2PAuthenticator
import com.welvetor.remoteblesdkandroid.internal.security.P2PAuthenticatorDelegate
import com.welvetor.remoteblesdkandroid.internal.security.P2PSessionKey
import com.welvetor.remoteblesdkandroid.internal.security.P2PTransportLayer
import com.welvetor.remoteblesdkandroid.internal.security.P2PTransportLayerDelegate
import com.welvetor.remoteblesdkandroid.internal.tunnel.RdduCloud
import com.welvetor.remoteblesdkandroid.internal.tunnel.RdduCloudDelegate
import com.welvetor.remoteblesdkandroid.internal.util.ContextHolder
import com.welvetor.remoteblesdkandroid.internal.util.PayloadSegmenter
import com.welvetor.remoteblesdkandroid.internal.util.Preferences
import com.welvetor.remoteblesdkandroid.internal.util.ProductionLogger
import com.welvetor.remoteblesdkandroid.internal.util.ProductionLoggerImpl
import com.welvetor.remoteblesdkandroid.internal.util.WeakDelegate
import com.welvetor.remoteblesdkandroid.internal.util.WeakDelegateProvider
import com.welvetor.remoteblesdkandroid.internal.util.WeakDelegateProviderImpl
import java.math.BigInteger
import java.security.PrivateKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Serves three roles over one peripheral: the public Remote API, the transport layer that the P2P
 * authenticator drives, and the cloud uploader's delegate. Collaborators that have defaults come
 * from shared getInstance or instance objects unless they are passed in. The public delegate is
 * held through the weak delegate provider.
 */
internal class BleRemote(

    /**
     * The associated peripheral.
     */
    internal val peripheral: BluetoothPeripheral,

    /**
     * An instance of the dispatcher to execute BLE commands through.
     */
    private val dispatcher: Dispatcher,

    /**
     * The coroutine scope where the BLE remote can launch jobs.
     */
    private val bleScope: CoroutineScope,

    /**
     * Secure local preferences.
     */
    private val preferences: Preferences = Preferences.getInstance(ContextHolder.get()),

    /**
     * The object that implements the interface to Inspire backend.
     */
    private val rdduCloud: RdduCloud = RdduCloud.getInstance(),

    /**
     * An object that implements methods used to create messages for the Remote.
     */
    private val messageCreator: MessageCreator = MessageCreator.getInstance(),

    /**
     * An object that implements basic crypto methods.
     */
    private val cryptoUtils: CryptoUtils = CryptoUtils.instance,

    /**
     * An object that implements a production logger.
     */
    private val productionLogger: ProductionLogger = ProductionLoggerImpl,

    /**
     * The authenticator instance responsible for taking the BLE remote through authentication.
     */
    private val authenticator: P2PAuthenticator,

    weakDelegateProvider: WeakDelegateProvider<BleRemote, RemoteDelegate> = WeakDelegateProviderImpl()

) : Remote, P2PTransportLayer, RdduCloudDelegate {

    /**
     * Set by the listener once connection setup completes for this device and cleared on
     * disconnect. sendNextSegmentedPayload looks up the write characteristic through it, so
     * nothing is written while it is null.
     */
    private var connection: Connection? = null
    /**
     * Holds the caller suspended in readRemoteRssi until the RSSI listener resumes it. While it is
     * non-null a second concurrent read is refused, and the listener clears it after resuming.
     */
    private var readRssiContinuation: Continuation<OperationStatus>? = null

    /**
     * Read once from the peripheral when the object is built.
     */
    override val macAddress: String = peripheral.device.macAddress

    override var delegate: RemoteDelegate? by weakDelegateProvider

    /**
     * Firmware version.
     */
    override var firmwareVersion: String? = null
        private set

    /**
     * Starts as the digits inferred from the advertised name in init. It is replaced by the value
     * the firmware reports in the QUERY_SERIAL_NUMBER reply.
     */
    override var serialNumber: String? = null

    /**
     * Latest known battery status for the implant.
     */
    override var implantBatteryStatus: ImplantBatteryStatus? = null
        /**
         * Notifies the delegate only when the value changes to a non-null status. Assigning null
         * clears it silently, so the next non-null value is reported again even if it equals the
         * earlier one. A change to LOW also sends an app-wide broadcast.
         */
        private set(value) {
            val old = field
            field = value
            if ((old != value) && (value != null)) {
                Timber.w("Implant battery status updated: $value")
                delegate?.onImplantBatteryStatusUpdated(this, value)
                if (value == ImplantBatteryStatus.LOW) {
                    ContextHolder.sendBroadcast(
                        Intent("com.welvetor.remoteblesdkandroid.IMPLANT_BATTERY_LOW")
                    )
                }
            }
        }

    /**
     * The Inspire bridge protocol version to use when talking to the remote.
     */
    internal var ibProtocolVersion: IBProtocolVersion? = null

    /**
     * Latest known battery status for the remote.
     */
    override var remoteBatteryStatus: RemoteBatteryStatus? = null
        /**
         * Follows the same change-only rule as the implant status, and a change to CRITICALLY_LOW
         * also sends a broadcast. Both statuses are refreshed from the status block of each reply
         * that passes the CRC, message code and status checks.
         */
        private set(value) {
            val old = field
            field = value
            if ((old != value) && (value != null)) {
                Timber.w("Remote battery status updated: $value")
                delegate?.onRemoteBatteryStatusUpdated(this, value)
                if (value == RemoteBatteryStatus.CRITICALLY_LOW) {
                    ContextHolder.sendBroadcast(
                        Intent("com.welvetor.remoteblesdkandroid.REMOTE_BATTERY_CRITICAL")
                    )
                }
            }
        }

    /**
     * Looked up once at construction under a fixed alias, and stays null when the helper finds no
     * key.
     */
    override val devicePrivateKey: PrivateKey? = cryptoUtils.getPrivateKeyOrNull(
        keyAlias = "com.welvetor.remoteblesdkandroid.internal.security.SIGNING_KEY"
    )

    /**
     * In this class it is only cleared, together with the session key, by the disconnect handler.
     */
    override var refreshKey: ByteArray? = null

    /**
     * Set through replaceSessionKey. Normal-mode encryption and decryption throw through error()
     * while it is null, and they disconnect once the key is no longer valid for that direction.
     * Each successful use is reported back to the key.
     */
    override var sessionKey: P2PSessionKey? = null

    /**
     * Holds an empty array when no initial BLE key is stored. authenticate refuses to start in
     * that case, and both handshake branches use this key for AES-CCM.
     */
    override val fixedPerMediumKey: ByteArray
        get() = preferences.bleInitialKey ?: byteArrayOf()

    /**
     * Counter nonce for normal-mode encryption. It is padded to 13 bytes for each AES-CCM call and
     * advanced by one only after an encryption succeeds. The disconnect handler leaves it
     * unchanged.
     */
    override var outgoingNonce: BigInteger = BigInteger(CryptoParams.OUTGOING_NONCE_INITIAL)

    /**
     * Incoming counterpart of the outgoing nonce, advanced only after a reply decrypts. A failed
     * decrypt leaves it unchanged and disconnects.
     */
    override var incomingNonce: BigInteger = BigInteger(CryptoParams.INCOMING_NONCE_INITIAL)

    /**
     * Handshake-phase nonce for outgoing traffic. While it is null, handshake-mode encryption
     * throws through error(); each successful encryption advances it by one.
     */
    override var outgoingHandshakeNonce: BigInteger? = null

    /**
     * Handshake-phase nonce for incoming traffic. While it is null, handshake-mode decryption
     * throws; each successful decryption advances it by one.
     */
    override var incomingHandshakeNonce: BigInteger? = null

    /**
     * Receives handshake-related replies from handleReassembledSyncResponsePayload, and is held
     * weakly.
     */
    override var p2pTransportLayerDelegate: P2PTransportLayerDelegate? by WeakDelegate()

    /**
     * An instance of the utility class responsible for segmenting payloads
     * before sending them and re-assembling them before processing.
     */
    private val payloadSegmenter = PayloadSegmenter()

    /**
     * The outgoing messages queue.
     */
    private val outgoingMessagesQueue = mutableListOf<OutboundMessage>()

    /**
     * Segmented payloads to be reassembled into a single payload to process.
     */
    private val receivedSegmentedPayloads = mutableListOf<ByteArray>()

    /**
     * Segmented payloads to send to the remote.
     */
    private val pendingSegmentedPayloads = mutableListOf<ByteArray>()

    /**
     * The pending message code.
     */
    private var pendingMessageCode: IBMessageCode? = null

    /**
     * The status of the authentication procedure.
     */
    internal var isAuthenticated: Boolean = false

    /**
     * Set by ping just before BLE_PING is queued. Whichever reply path ends the ping clears it and
     * calls the delegate: success, code mismatch or non-OK status. Disconnect clears it without a
     * callback.
     */
    private var isExpectingPingResponse: Boolean = false

    /**
     * Shared by pingGenerator and multiprotocolPingGenerator, so only one of the two can be
     * outstanding. A second request made while it is true fails with OPERATION_NOT_ALLOWED.
     */
    private var isExpectingPingGeneratorResponse: Boolean = false

    /**
     * Set to QUERY_FWV_SN_LOGS when authenticate starts a handshake.
     * performPostAuthenticationTasks consumes it once and resets it to NONE before queuing
     * anything.
     */
    private var postAuthTask: BleRemotePostAuthTask = BleRemotePostAuthTask.NONE

    /**
     * Moves from IDLE to OPPORTUNISTIC_SUMMARY_CHECK when the log summary is queried, and to an
     * in-progress state when startSync succeeds. It returns to IDLE on an unchanged summary, on a
     * failed start from a summary check, or in an upload callback. The setter only adds logging.
     */
    private var syncStatus: SyncStatus = SyncStatus.IDLE
        set(value) {
            field = value
            Timber.w("Sync status updated to: $value")
        }

    /**
     * The job that handles querying clinician event logs summary upon receiving
     * an async indication primarily, or if the local SDK decides an opportunistic
     * sync should be performed.
     */
    private var queryClinicianEventLogsSummaryJob: Job? = null

    override var isFirmwareUpdateNecessary: Boolean = false
        private set

    /**
     * A flag to request cancellation of the initiated pairing process.
     */
    internal var pairingCancellationRequested = false

    /**
     * Built and registered in init. Each handler first drops events whose device is not this
     * peripheral.
     */
    private val connectionEventListener: ConnectionEventListener

    init {
        // Matches a name that ends in REM followed by exactly six digits.
        val serialNumberMatchRegex: Regex = "REM[0-9]{6}$".toRegex()

        // Example: the name "Remote REM012345" matches, indexOf finds "REM" at 7, and drop(10)
        // leaves "012345". A name without the pattern is logged as a failure and gives null. A
        // null device name gives null without any log.
        serialNumber = peripheral.device.name?.let { deviceName ->
            deviceName
                .takeIf { it.contains(serialNumberMatchRegex) }
                ?.indexOf(string = "REM")
                ?.takeIf { it != -1 }
                ?.let { startIndex ->
                    // Skip the "REM" prefix
                    deviceName.drop(startIndex + 3).also {
                        Timber.i("Inferred serial number as $it")
                        productionLogger.log("Inferred serial number as $it")
                    }
                }
                ?: run {
                    Timber.e("Failed to infer serial number")
                    productionLogger.log("Failed to infer serial number")
                    null
                }
        }

        connectionEventListener = ConnectionEventListener(
            descriptiveTag = "com.welvetor.BleRemote"
        ).apply {
            // Completes a pending readRemoteRssi. A BLE-level Failure resumes the caller with the
            // SDK's public Failure carrying REMOTE_ERROR; any other outcome resumes it with an
            // RssiReadOutcome. The continuation is then cleared so the next read is allowed.
            setOnReadRemoteRssi { device, rssi, status ->
                if (device != peripheral.device) return@setOnReadRemoteRssi
                when (status) {
                    is Failure -> {
                        Timber.e("Failed to read RSSI for $device, error code ${status.status}")
                        productionLogger.log("Failed to read BLE RSSI for paired remote")
                        readRssiContinuation?.resume(
                            value = com.welvetor.remoteblesdkandroid.Failure(
                                reason = OperationError.REMOTE_ERROR
                            )
                        )
                    }
                    else -> {
                        Timber.w("Successfully read RSSI as $rssi for $device")
                        productionLogger.log("BLE RSSI read as $rssi for paired remote")
                        readRssiContinuation?.resume(value = RssiReadOutcome(rssi = rssi))
                    }
                }
                readRssiContinuation = null
            }
            // Stores the connection only when it belongs to this peripheral.
            setOnConnectionSetupComplete { connection: Connection ->
                if (connection.device != peripheral.device) return@setOnConnectionSetupComplete
                this@BleRemote.connection = connection
            }

            // Tears down per-connection state: authentication, both keys, queued and in-flight
            // messages, partial segments, the scheduled summary job and ping expectations.
            // Clearing pendingMessageCode lets the queue run again after a reconnect. A handshake
            // in progress is ended with TRANSPORT_LAYER_DISCONNECTED. The nonces and
            // readRssiContinuation are left as they are.
            setOnDisconnect { device: Device ->
                if (device != peripheral.device) return@setOnDisconnect
                this@BleRemote.connection = null
                isAuthenticated = false
                refreshKey = null
                sessionKey = null
                outgoingMessagesQueue.clear()
                pendingSegmentedPayloads.clear()
                receivedSegmentedPayloads.clear()
                pendingMessageCode = null
                cancelQueryClinicianEventLogsSummaryJob()
                isExpectingPingResponse = false
                isExpectingPingGeneratorResponse = false
                if (isAuthenticating() || isReauthenticating()) {
                    authenticator.terminateP2PHandshake(
                        reason = P2PAuthenticationError.TRANSPORT_LAYER_DISCONNECTED
                    )
                }

                // Indicate connection lost to RDDU Cloud in case a sync was underway
                if (syncStatus.isPerformingSync()) {
                    // syncStatus is not reset here. In this class the in-progress states return to
                    // IDLE only in onDataUploadAborted, onDataUploadComplete and
                    // onDataUploadFailed.
                    rdduCloud.indicateRemoteConnectionLost()
                } else if (syncStatus == SyncStatus.OPPORTUNISTIC_SUMMARY_CHECK) {
                    // Transport layer disconnected before clinician event logs summary could be retrieved
                    Timber.w("Opportunistic summary check failed due to a BLE disconnect")
                    // A summary check cut short goes back to IDLE, so a later query or sync is not
                    // refused or delayed.
                    syncStatus = SyncStatus.IDLE
                }
            }

            // Drives segmented sending. Each successful write to the sync request characteristic
            // removes the head segment and writes the next one, so segments go out strictly in
            // order, one per callback. A failed write only logs and leaves the segment at the head
            // of the list.
            setOnCharacteristicWrite { device: Device, characteristic: BluetoothGattCharacteristic, _: ByteArray,
                                       status: BleOperationOutcome ->
                if (device != peripheral.device) return@setOnCharacteristicWrite
                if (status is Failure) {
                    Timber.e("Write failure for $device to ${characteristic.uuid}")
                } else if (characteristic.uuid == IBUuid.SYNC_REQUEST_CHARACTERISTIC.wrap()) {
                    popSegmentedPayloads()
                    if (pendingSegmentedPayloads.isNotEmpty()) {
                        sendNextSegmentedPayload()
                    }
                }
            }

            // Response segments from either the notify or the indicate characteristic go into the
            // same reassembly path.
            setOnCharacteristicChanged { device: Device, characteristic: BluetoothGattCharacteristic, value: ByteArray ->
                if (device != peripheral.device) return@setOnCharacteristicChanged
                when (characteristic.uuid) {
                    IBUuid.SYNC_RESPONSE_NOTIFY_CHARACTERISTIC.wrap(),
                    IBUuid.SYNC_RESPONSE_INDICATE_CHARACTERISTIC.wrap() -> handleIncomingSyncResponse(
                        receivedPayload = value
                    )
                    IBUuid.ASYNC_UPDATES_CHARACTERISTIC.wrap() -> {
                        // An async indication must be exactly two bytes; anything else is logged
                        // and dropped before parsing.
                        if (value.size != 2) {
                            Timber.e("Failed to parse async indication, received: ${value.toHexString()}")
                            return@setOnCharacteristicChanged
                        }
                        val asyncIndication = AsyncIndication(byteArray = value)
                        when (asyncIndication.type) {
                            AsyncIndicationType.THERAPY_STATE_CHANGE -> {
                                Timber.w("Received therapy state change async indication")
                                // A therapy state change asks for a log summary unless a scheduled
                                // summary job is still active, in which case that job queries
                                // later. Before authentication nothing is queued.
                                if (
                                    (queryClinicianEventLogsSummaryJob != null) &&
                                    queryClinicianEventLogsSummaryJob!!.isActive
                                ) {
                                    // A job to query the logs summary is pending
                                    Timber.i("Clinician event logs summary query already scheduled")
                                    Timber.w("Ignoring async indication")
                                } else if (isAuthenticated) {
                                    queryClinicianEventLogsSummary()
                                }
                            }
                            AsyncIndicationType.HEARTBEAT -> {
                                // Nothing yet to do with heartbeat async indications
                                Timber.d("Received heartbeat async indication")
                            }
                            AsyncIndicationType.UNKNOWN -> Timber.e(
                                "Received unknown async indication: ${value.toHexString()}"
                            )
                        }
                    }
                }
            }
        }
        // Registered after every handler has been set.
        dispatcher.registerListener(connectionEventListener = connectionEventListener)
    }

    /**
     * Cancels and forgets the scheduled summary job, if there is one. It is called on disconnect
     * and right after a summary query is queued.
     */
    private fun cancelQueryClinicianEventLogsSummaryJob() {
        queryClinicianEventLogsSummaryJob?.let { previousJob ->
            previousJob.cancel()
            queryClinicianEventLogsSummaryJob = null
        }
    }

    /**
     * Disconnect is requested only while the dispatcher reports the device connected; the
     * disconnect handler then clears the session state.
     */
    private fun disconnectIfNeeded(device: Device) {
        if (dispatcher.isDeviceConnected(device = device)) {
            dispatcher.disconnect(device = device)
        }
    }

    /**
     * Collects notification segments until the one with index 0 arrives. The first two bytes are a
     * little-endian segment index: bytes 0x03 0x01 give 3 + (1 shl 8) = 259, and 0 marks the final
     * segment. The segmenter then validates and reassembles the collected list. The list is
     * cleared on both outcomes so the next reply starts fresh. It runs under the same lock as the
     * send path.
     */
    @Synchronized
    private fun handleIncomingSyncResponse(receivedPayload: ByteArray) {
        receivedSegmentedPayloads.add(element = receivedPayload)
        val segmentIndex = receivedPayload[0].toUnsignedInt() +
                (receivedPayload[1].toUnsignedInt() shl 8)
        if (segmentIndex == 0) {
            // This is the final segment
            if (payloadSegmenter.validate(payloads = receivedSegmentedPayloads)) {
                val reassembledPayload = payloadSegmenter.reassemble(
                    payloads = receivedSegmentedPayloads
                )
                receivedSegmentedPayloads.clear()
                handleReassembledSyncResponsePayload(reassembledPayload = reassembledPayload)
            } else {
                Timber.e("Error validating received segmented payloads")
                receivedSegmentedPayloads.clear()
            }
        }
    }

    /**
     * Decrypts according to phase, then checks CRC, message code and status before acting. During
     * the handshake it uses the per-medium key and the incoming handshake nonce. Before
     * authentication, outside normal mode, the payload is plain text. Otherwise it uses the
     * session key and the incoming nonce. A decrypt failure or an expired key disconnects and
     * returns with pendingMessageCode still set, and the disconnect handler clears it.
     */
    @Synchronized
    private fun handleReassembledSyncResponsePayload(reassembledPayload: ByteArray) {
        val response: IBResponseGeneric
        if (
            isAuthenticating() &&
            authenticator.phase.encryptionMode == EncryptionMode.P2P_HANDSHAKE
        ) {
            // We're in the P2P handshake step
            val nonce = incomingHandshakeNonce?.byteArrayPaddedToSize(
                size = 13
            ) ?: error("Incoming handshake nonce not available")
            // Only the first byte travels in clear and the rest is AES-CCM ciphertext;
            // sendNextMessage makes the same split when encrypting.
            val header = reassembledPayload.take(n = 1).toByteArray()
            val body = reassembledPayload.drop(n = 1).toByteArray()

            val decryptedResponse = try {
                cryptoUtils.decryptAesCcm(
                    cipherText = body,
                    key = fixedPerMediumKey,
                    nonce = nonce
                )
            } catch (exception: Exception) {
                Timber.e(exception, "Failed to decrypt payload, re-establishing P2P")
                disconnectIfNeeded(device = peripheral.device)
                return
            }

            // Advanced only after a successful decrypt; on failure the method has already
            // returned.
            incomingHandshakeNonce = incomingHandshakeNonce?.add(BigInteger.ONE)

            // The clear header is put back in front of the plaintext, so IBResponseGeneric parses
            // the same layout as a plain reply.
            response = IBResponseGeneric(
                bytes = header + decryptedResponse
            )
        } else if (
            !isReauthenticating() && !isAuthenticated &&
            authenticator.phase.encryptionMode != EncryptionMode.NORMAL_MODE
        ) {
            // Not yet in normal mode: the payload is plain text
            response = IBResponseGeneric(
                bytes = reassembledPayload
            )
        } else {
            // Decryption follows that of the normal mode
            val nonce = incomingNonce.byteArrayPaddedToSize(
                size = 13
            )

            // error() throws IllegalStateException when no session key is set, and it is not
            // caught here.
            val key = sessionKey?.raw
                ?: error("Session key unavailable for normal mode decryption!")

            // Expiry is checked before decrypting, so an expired key never decrypts and the
            // incoming nonce does not move.
            if (!sessionKey!!.isValidForDecryption) {
                Timber.e("Session key has expired and is not valid for decryption")
                Timber.e("Disconnecting to re-establish P2P")
                disconnectIfNeeded(device = peripheral.device)
                return
            }

            val header = reassembledPayload.take(n = 1).toByteArray()
            val body = reassembledPayload.drop(n = 1).toByteArray()

            val decryptedResponse = try {
                cryptoUtils.decryptAesCcm(
                    cipherText = body,
                    key = key,
                    nonce = nonce
                )
            } catch (exception: Exception) {
                Timber.e(exception, "Failed to decrypt payload, re-establishing P2P")
                disconnectIfNeeded(device = peripheral.device)
                return
            }

            // Usage is recorded and the nonce advanced only once the plaintext exists.
            sessionKey!!.indicateDecryptionUsage()
            incomingNonce = incomingNonce.add(BigInteger.ONE)

            response = IBResponseGeneric(
                bytes = header + decryptedResponse
            )
        }

        // A CRC mismatch ends any running handshake with CRC_MISMATCH and disconnects instead of
        // skipping the reply.
        if (!response.verifyCrc()) {
            Timber.e("CRC mismatch for incoming response, disconnecting")
            if (isAuthenticating() || isReauthenticating()) {
                authenticator.terminateP2PHandshake(
                    reason = P2PAuthenticationError.CRC_MISMATCH
                )
            }
            disconnectIfNeeded(device = peripheral.device)
            return
        }

        // Only one message is in flight, so a reply must carry pendingMessageCode. On a mismatch
        // the reply is dropped, the outstanding ping is failed with PING_ERROR, and the queue
        // moves on. If both flags are set, only the remote ping is failed.
        if (response.header.messageCode != pendingMessageCode) {
            Timber.e("Message code mismatch between incoming response vs. pending message")
            Timber.e("Response: ${response.header.messageCode}, pending: $pendingMessageCode")
            if (isExpectingPingResponse) {
                productionLogger.log("The SDK failed to ping the remote")
                isExpectingPingResponse = false
                delegate?.onPingCompleted(
                    remote = this,
                    status = com.welvetor.remoteblesdkandroid.Failure(
                        reason = OperationError.PING_ERROR
                    )
                )
            } else if (isExpectingPingGeneratorResponse) {
                productionLogger.log("The SDK failed to ping the generator")
                isExpectingPingGeneratorResponse = false
                delegate?.onPingGeneratorCompleted(
                    remote = this,
                    status = com.welvetor.remoteblesdkandroid.Failure(
                        reason = OperationError.PING_ERROR
                    )
                )
            }
            pendingMessageCode = null
            sendNextMessage()
            return
        }

        // A non-OK status is routed by kind. Handshake authentication failures go to the
        // authenticator, tunnel replies go to the cloud during a sync, and outstanding pings are
        // failed. In each case the in-flight slot is then freed and the next message is sent.
        if (response.status.status != IBResponseStatusCode.OK) {
            if (
                response.header.messageCode.isP2PAuthenticationRelated() &&
                (response.status.status == IBResponseStatusCode.ERR_AUTHENTICATION_FAILURE)
            ) {
                // The authenticator receives the failing reply itself.
                p2pTransportLayerDelegate?.onIBResponse(response = response)
            } else if (response.header.messageCode.isTunnelRelated()) {
                if (syncStatus.isPerformingSync()) {
                    rdduCloud.sendTunnelTransferFromRemote(remoteResponse = response)
                }
            } else if (isExpectingPingResponse) {
                isExpectingPingResponse = false
                delegate?.onPingCompleted(
                    remote = this,
                    status = com.welvetor.remoteblesdkandroid.Failure(
                        reason = OperationError.PING_ERROR
                    )
                )
            } else if (isExpectingPingGeneratorResponse) {
                isExpectingPingGeneratorResponse = false
                Timber.e("Multiprotocol Ping or Ping Generator failed")
                Timber.e("Failure response status code: ${response.status.status}")
                (response.payloadDetails as? MultiprotocolPingResponse)?.also {
                    Timber.e("Multiprotocol Ping failure details: $it")
                }
                delegate?.onPingGeneratorCompleted(
                    remote = this,
                    status = com.welvetor.remoteblesdkandroid.Failure(
                        reason = OperationError.PING_ERROR
                    )
                )
            } else {
                Timber.e("Non-OK response status: ${response.status.status} for ${response.header.messageCode}")
            }
            pendingMessageCode = null
            sendNextMessage()
            return
        }

        // All good
        Timber.i("Received valid response for $pendingMessageCode")
        // Battery statuses are refreshed only from replies that passed every check above; the
        // setters notify only on a change.
        val status = response.status
        remoteBatteryStatus = status.remoteBatteryStatus.toPublicCounterpart()
        implantBatteryStatus = status.generatorBatteryStatus.toPublicCounterpart()

        // Dispatches on pendingMessageCode, which equals the reply's code after the mismatch
        // check.
        when (pendingMessageCode) {
            IBMessageCode.BLE_PING -> {
                if (isExpectingPingResponse) {
                    productionLogger.log("The SDK successfully pinged the remote")
                    isExpectingPingResponse = false
                    delegate?.onPingCompleted(
                        remote = this,
                        status = com.welvetor.remoteblesdkandroid.Success
                    )
                }
            }
            // Handshake-related replies go back to the transport layer delegate.
            IBMessageCode.CONFIRM_PREVIOUS_BOND_STATE,
            IBMessageCode.INIT_P2P_HANDSHAKE,
            IBMessageCode.P2P_HANDSHAKE,
            IBMessageCode.QUERY_BUTTON_SEQUENCE -> {
                p2pTransportLayerDelegate?.onIBResponse(response = response)
            }
            IBMessageCode.GET_EXTENDED_STATUS -> {
                val extendedRemoteStatus = (response.payloadDetails as? ExtendedRemoteStatus)
                if (extendedRemoteStatus != null) {
                    Timber.w(
                        """
                                    GET_EXTENDED_STATUS
                                    Transition to therapy ON (s): ${extendedRemoteStatus.therapyOnTransitionSecondsRemaining}
                                    Transition to therapy OFF (s): ${extendedRemoteStatus.therapyOffTransitionSecondsRemaining}
                                    Start delay (s): ${extendedRemoteStatus.startDelaySeconds}, valid: ${extendedRemoteStatus.isStartDelayValid}
                                    Pause delay (s): ${extendedRemoteStatus.pauseDelaySeconds}, valid: ${extendedRemoteStatus.isPauseDelayValid}
                                    Therapy time (m): ${extendedRemoteStatus.therapyTimeMinutes}, valid: ${extendedRemoteStatus.isTherapyTimeValid}
                                """.trimIndent()
                    )
                } else {
                    Timber.e("Failed to parse GET_EXTENDED_STATUS: ${response.payloadDetails}")
                }
            }
            // Maps the reported telemetry mode to the public type and takes the noise floor for
            // that mode. LEGACY uses the legacy noise floor, FAST uses the fast one, and
            // UNKNOWN_OR_ANY gives none. If the payload does not parse, success is still reported
            // as UNKNOWN with no readings.
            IBMessageCode.MULTIPROTOCOL_PING -> {
                if (isExpectingPingGeneratorResponse) {
                    isExpectingPingGeneratorResponse = false
                    productionLogger.log("The SDK successfully performed Multiprotocol Ping")
                    Timber.w("Multiprotocol Ping succeeded")
                    (response.payloadDetails as? MultiprotocolPingResponse)?.let {
                        Timber.w("Multiprotocol Ping details: $it")
                        when (it.telemetryMode) {
                            IBTelemetryMode.UNKNOWN_OR_ANY -> delegate?.onPingGeneratorCompleted(
                                remote = this,
                                status = MultiprotocolPingSuccess(
                                    detectedTelemetryType = TelemetryType.UNKNOWN,
                                    telemetryRssi = it.telemetryRssi,
                                    telemetryNoiseFloor = null
                                )
                            )
                            IBTelemetryMode.LEGACY -> delegate?.onPingGeneratorCompleted(
                                remote = this,
                                status = MultiprotocolPingSuccess(
                                    detectedTelemetryType = TelemetryType.LEGACY,
                                    telemetryRssi = it.telemetryRssi,
                                    telemetryNoiseFloor = it.legacyTelemetryNoiseFloor
                                )
                            )
                            IBTelemetryMode.FAST -> delegate?.onPingGeneratorCompleted(
                                remote = this,
                                status = MultiprotocolPingSuccess(
                                    detectedTelemetryType = TelemetryType.FAST,
                                    telemetryRssi = it.telemetryRssi,
                                    telemetryNoiseFloor = it.fastTelemetryNoiseFloor
                                )
                            )
                        }
                    } ?: delegate?.onPingGeneratorCompleted(
                        remote = this,
                        status = MultiprotocolPingSuccess(
                            detectedTelemetryType = TelemetryType.UNKNOWN,
                            telemetryRssi = null,
                            telemetryNoiseFloor = null
                        )
                    )
                }
            }
            IBMessageCode.REQUEST_BLE_CONNECTION_PARAM_UPDATE -> {
                Timber.w("Successfully requested BLE connection params update")
                // Nothing yet to do with this
            }
            // Reports success even when the short uplink payload is missing; RSSI and noise floor
            // are then null.
            IBMessageCode.PING_GENERATOR -> {
                if (isExpectingPingGeneratorResponse) {
                    productionLogger.log("The SDK successfully pinged the generator")
                    isExpectingPingGeneratorResponse = false
                    val shortUplinkResponse = (response.payloadDetails as? IBResponseShortUplink)
                    Timber.w("Received Short Uplink Response: $shortUplinkResponse")
                    delegate?.onPingGeneratorCompleted(
                        remote = this,
                        status = PingGeneratorSuccess(
                            telemetryRssi = shortUplinkResponse?.telemetryRssi,
                            telemetryNoiseFloor = shortUplinkResponse?.telemetryNoiseFloor
                        )
                    )
                }
            }
            // During a summary check, a sequence number equal to the stored one ends the check,
            // and any other result starts an opportunistic sync. Example: stored 41 with summary
            // 41 returns to IDLE, while summary 42, or no stored value, calls startSync. Outside a
            // summary check the summary is only logged.
            IBMessageCode.QUERY_LOG_SUMMARY -> {
                (response.payloadDetails as? LogSummary)?.also {
                    Timber.w(it.toString())
                    if (syncStatus == SyncStatus.OPPORTUNISTIC_SUMMARY_CHECK) {
                        val mostRecentClinicianSequenceNumber = preferences
                            .mostRecentClinicianSequenceNumber
                        val newMostRecentClinicianSequenceNumber = it.mostRecentSequenceNumber
                        if (
                            (mostRecentClinicianSequenceNumber != null) &&
                            (mostRecentClinicianSequenceNumber == newMostRecentClinicianSequenceNumber)
                        ) {
                            // There are no new clinician logs
                            Timber.w("No new clinician logs available")
                            syncStatus = SyncStatus.IDLE
                        } else {
                            // Trigger opportunistic sync
                            Timber.w("Clinician logs' sequence number differs between cached & saved")
                            startSync(isOpportunistic = true)
                        }
                    }
                } ?: run {
                    Timber.e("Failed to parse clinician event logs summary")
                }
            }
            // Example: config 2, major 1 and minor 7 give "2.1.7". A payload that does not parse
            // sets the version to null.
            IBMessageCode.QUERY_VERSION_INFO -> {
                val versionInfo = (response.payloadDetails as? FirmwareVersionInfo)
                firmwareVersion = versionInfo?.let {
                    "${it.appConfigID}.${it.appMajorID}.${it.appMinorID}"
                }
                Timber.i("Firmware version read as $firmwareVersion")
                productionLogger.log("Remote firmware version read as $firmwareVersion")
            }
            // The stored number is padded to six digits, so 4521 becomes "004521". It replaces the
            // name-derived value and is saved to preferences.
            IBMessageCode.QUERY_SERIAL_NUMBER -> {
                (response.payloadDetails as? SerialNumber)?.storedSerialNumber?.toString()
                    ?.padStart(length = 6, padChar = '0')
                    ?.let {
                        serialNumber = it
                        preferences.savedSerialNumber = it
                        Timber.i("Serial number read as $it")
                        productionLogger.log("Remote serial number read as $it")
                    } ?: run {
                    Timber.e("Failed to read serial number from firmware")
                    productionLogger.log("Failed to read serial number from firmware")
                }
            }
            // The enabled flag comes from the reply's status block, not from the request.
            IBMessageCode.SET_BATTERY_SAVER_MODE -> {
                val enabled = response.status.isBatterySaverModeEnabled

                delegate?.onLowPowerModeChanged(
                    remote = this,
                    enabled = enabled,
                    status = com.welvetor.remoteblesdkandroid.Success
                )
            }
            IBMessageCode.SET_SILENT_MODE -> {
                val enabled = response.status.isSilentModeEnabled

                delegate?.onSilentModeChanged(
                    remote = this,
                    enabled = enabled,
                    status = com.welvetor.remoteblesdkandroid.Success
                )
            }
            IBMessageCode.TERMINATE_TUNNEL_SESSION -> {
                Timber.w("Tunnel session terminated from remote's perspective")
            }
            // Tunnel replies are forwarded to the cloud only while a sync runs; otherwise they are
            // dropped.
            IBMessageCode.TUNNEL_TRANSFER -> {
                if (syncStatus.isPerformingSync()) {
                    rdduCloud.sendTunnelTransferFromRemote(remoteResponse = response)
                }
            }
            else -> {
                Timber.w("Unhandled message code $pendingMessageCode: ${response.payloadDetails}")
            }
        }

        // Frees the in-flight slot and sends the next queued message. Every reply that is not
        // dropped by a disconnect ends this way.
        pendingMessageCode = null
        sendNextMessage()
    }

    /**
     * Queried from the dispatcher on each call.
     */
    private fun isConnected() = dispatcher.isDeviceConnected(device = peripheral.device)

    /**
     * Drops the segment just written. It is called from the write callback before the next segment
     * is sent.
     */
    @Synchronized
    private fun popSegmentedPayloads() {
        pendingSegmentedPayloads.removeFirstOrNull()
    }

    /**
     * Queries the summary only from IDLE, and marks the check so the reply can tell it apart from
     * other summary replies. Any scheduled job is cancelled because the query is now queued. From
     * any other status it schedules a later retry instead.
     */
    private fun queryClinicianEventLogsSummary() {
        if (syncStatus == SyncStatus.IDLE) {
            Timber.w("Querying for clinician event logs summary")
            syncStatus = SyncStatus.OPPORTUNISTIC_SUMMARY_CHECK
            queueMessage(
                message = messageCreator.queryLogSummary(
                    type = ClinicianLog
                ),
                encryptionMode = EncryptionMode.NORMAL_MODE
            )
            cancelQueryClinicianEventLogsSummaryJob()
        } else {
            Timber.w("Sync status is not idle")
            scheduleClinicianEventLogsSummaryQuery()
        }
    }

    /**
     * Entry point for outgoing traffic. A message is dropped with a log when the remote is not
     * connected or the message type is not MESSAGE. Accepted messages join a FIFO, and
     * sendNextMessage sends one if nothing is in flight.
     */
    @Synchronized
    private fun queueMessage(message: IBMessage, encryptionMode: EncryptionMode) {
        if (!isConnected()) {
            Timber.e("Cannot queue $message, remote not connected!")
            return
        }

        if (message.header.messageType != IBMessageType.MESSAGE) {
            Timber.e("Invalid usage. Only MSG is supported by queueMessage()")
            return
        }

        Timber.d("Queuing ${message.header.messageCode}")
        outgoingMessagesQueue.add(
            element = OutboundMessage(
                wrapped = message,
                encryptionMode = encryptionMode
            )
        )
        sendNextMessage()
    }

    /**
     * Method to request the BLE remote to use specific connection interval(s), slave
     * latency(-ies), and supervision timeout(s) for both a fast and a slow set of
     * connection parameters.
     */
    private fun requestBleConnectionParamUpdate(
        fastMinConnectionInterval: Int = 12, // 15 ms
        fastMaxConnectionInterval: Int = 24, // 30 ms
        fastSlaveLatency: Int = 0,
        fastSupervisionTimeout: Long = 600L,
        slowMinConnectionInterval: Int = 24, // 30 ms
        slowMaxConnectionInterval: Int = 36, // 45 ms
        slowSlaveLatency: Int = 30,
        slowSupervisionTimeout: Long = 600L
    ) {
        // Refused before authentication because the message goes out in normal mode with the
        // session key.
        if (!isConnected() || !isAuthenticated) {
            Timber.e("Cannot request BLE connection param update: not connected or auth-ed")
            return
        }

        // Converts 1.25 ms BLE units to milliseconds as a Double: 12 gives 15.0, 24 gives 30.0 and
        // 36 gives 45.0. Slave latencies and supervision timeouts pass through unchanged.
        fun Int.toIbMillis() = this * 1.25 // each unit is 1.25 ms based on BLE spec

        val message = messageCreator.requestBleConnectionParamUpdate(
            fastMinConnectionIntervalMillis = fastMinConnectionInterval.toIbMillis(),
            fastMaxConnectionIntervalMillis = fastMaxConnectionInterval.toIbMillis(),
            fastSlaveLatency = fastSlaveLatency,
            fastSupervisionTimeout = fastSupervisionTimeout,
            slowMinConnectionIntervalMillis = slowMinConnectionInterval.toIbMillis(),
            slowMaxConnectionIntervalMillis = slowMaxConnectionInterval.toIbMillis(),
            slowSlaveLatency = slowSlaveLatency,
            slowSupervisionTimeout = slowSupervisionTimeout
        )

        Timber.w(
            """
                Attempting to update the 2580's connection parameters for this pairing
                Fast min: $fastMinConnectionInterval
                Fast max: $fastMaxConnectionInterval
                Fast SL: $fastSlaveLatency
                Fast ST: $fastSupervisionTimeout
                ---
                Slow min: $slowMinConnectionInterval
                Slow max: $slowMaxConnectionInterval
                Slow SL: $slowSlaveLatency
                Slow ST: $slowSupervisionTimeout
            """.trimIndent()
        )
        // Goes through the queue like any other message, so it waits behind earlier ones.
        queueMessage(
            message = message,
            encryptionMode = EncryptionMode.NORMAL_MODE
        )
    }

    /**
     * Schedules a single retry, and a job that is already active takes precedence. The job polls
     * every 250 ms until syncStatus is IDLE, waits another 5000 ms, then queries only if still
     * connected, authenticated and IDLE. ensureActive between steps lets a cancel from the
     * disconnect handler stop it.
     */
    private fun scheduleClinicianEventLogsSummaryQuery() {
        Timber.i("Attempting to schedule clinician events logs summary query")
        queryClinicianEventLogsSummaryJob?.let {
            if (it.isActive) {
                Timber.w("Job to query clinician event logs summary already running")
                return
            }
        }

        Timber.w("Scheduling a job to query clinician event logs summary")
        cancelQueryClinicianEventLogsSummaryJob()
        queryClinicianEventLogsSummaryJob = bleScope.launch(block = {
            while (syncStatus != SyncStatus.IDLE) {
                ensureActive()
                delay(timeMillis = 250)
            }
            ensureActive()
            Timber.i("Waiting 5000 ms")
            delay(timeMillis = 5000L)
            ensureActive()
            if (isConnected() && isAuthenticated && syncStatus == SyncStatus.IDLE) {
                queryClinicianEventLogsSummary()
            }
        })
    }

    /**
     * Sends the head of the queue unless a message is in flight, which pendingMessageCode marks.
     * The message is encrypted according to its mode, split by the segmenter, and its first
     * segment written; the write callback sends the rest. If encryption fails or the key has
     * expired, it disconnects and returns with pendingMessageCode set and the message already
     * removed from the queue.
     */
    @Synchronized
    private fun sendNextMessage() {
        if (pendingMessageCode != null) {
            Timber.d("Pending message: $pendingMessageCode")
            return
        }

        outgoingMessagesQueue.removeFirstOrNull()?.also {
            // Set before encryption. The reply is matched against it, and only a reply or a
            // disconnect clears it.
            pendingMessageCode = it.wrapped.header.messageCode
            var data = it.wrapped.rawData

            when (it.encryptionMode) {
                EncryptionMode.NONE -> { /* No encryption */ }
                // Handshake traffic uses the fixed per-medium key and the outgoing handshake
                // nonce; error() throws when that nonce is null.
                EncryptionMode.P2P_HANDSHAKE -> {
                    val nonce = outgoingHandshakeNonce?.byteArrayPaddedToSize(
                        size = 13
                    ) ?: error("Outgoing handshake nonce not available")
                    val header = data.take(n = 1).toByteArray()
                    val body = data.drop(n = 1).toByteArray()

                    data = try {
                        val cipherText = cryptoUtils.encryptAesCcm(
                            message = body,
                            key = fixedPerMediumKey,
                            nonce = nonce
                        )

                        header + cipherText
                    } catch (exception: Exception) {
                        Timber.e(exception, "Failed to encrypt payload, re-establishing P2P")
                        disconnectIfNeeded(device = peripheral.device)
                        return
                    }
                    // Advanced only after the ciphertext has been built.
                    outgoingHandshakeNonce = outgoingHandshakeNonce?.add(BigInteger.ONE)
                }
                EncryptionMode.NORMAL_MODE -> {
                    val key = sessionKey?.raw
                        ?: error("Session key unavailable for normal mode encryption!")

                    // Expiry is checked before the nonce is used, so an expired key leaves the
                    // outgoing nonce unchanged.
                    if (!sessionKey!!.isValidForEncryption) {
                        Timber.e("Session key has expired and is not valid for encryption")
                        Timber.e("Disconnecting to re-establish P2P")
                        disconnectIfNeeded(device = peripheral.device)
                        return
                    }

                    val nonce = outgoingNonce.byteArrayPaddedToSize(
                        size = 13
                    )
                    val header = data.take(n = 1).toByteArray()
                    val body = data.drop(n = 1).toByteArray()

                    data = try {
                        val cipherText = cryptoUtils.encryptAesCcm(
                            message = body,
                            key = key,
                            nonce = nonce
                        )

                        header + cipherText
                    } catch (exception: Exception) {
                        Timber.e(exception, "Failed to encrypt payload, re-establishing P2P")
                        disconnectIfNeeded(device = peripheral.device)
                        return
                    }

                    // Usage is recorded with the key and the nonce advanced only once encryption
                    // has succeeded.
                    sessionKey!!.indicateEncryptionUsage()
                    outgoingNonce = outgoingNonce.add(BigInteger.ONE)
                }
            }

            // Replaces any leftover segments, because only one message's segments are outstanding
            // at a time.
            pendingSegmentedPayloads.clear()
            pendingSegmentedPayloads.addAll(
                elements = payloadSegmenter.segment(payload = data)
            )
            sendNextSegmentedPayload()
        } ?: run {
            Timber.d("Nothing in outgoing messages queue to send")
        }
    }

    /**
     * Writes the head segment without removing it; the write callback removes it. The final
     * segment, index 0, is written with response and earlier ones without. Example: head bytes
     * 0x00 0x00 give index 0, so that write is WITH_RESPONSE. A missing connection or
     * characteristic is logged. An empty list writes nothing and logs nothing.
     */
    @Synchronized
    private fun sendNextSegmentedPayload() {
        connection
            ?.getCharacteristic(characteristicUuid = IBUuid.SYNC_REQUEST_CHARACTERISTIC.wrap())
            ?.also { characteristic ->
                pendingSegmentedPayloads.firstOrNull()?.also { payload ->
                    val segmentIndex = payload[0].toUnsignedInt() + (payload[1].toUnsignedInt() shl 8)
                    val writeType = if (segmentIndex == 0) {
                        // This is the final segment
                        CharacteristicWriteType.WITH_RESPONSE
                    } else {
                        // There are more segments to send
                        CharacteristicWriteType.WITHOUT_RESPONSE
                    }
                    dispatcher.writeCharacteristic(
                        device = peripheral.device,
                        characteristic = characteristic,
                        data = payload,
                        writeType = writeType
                    )
                }
            } ?: run {
            Timber.e("Missing sync request characteristic ${IBUuid.SYNC_REQUEST_CHARACTERISTIC}")
        }
    }

    /**
     * Starts either a manual or an opportunistic sync.
     *
     * @param isOpportunistic If `true`, an opportunistic sync will be started. Otherwise, an
     * immediate manual sync is performed.
     */
    private fun startSync(isOpportunistic: Boolean) {
        // Copied to a local so the null check below lets it be passed as non-null.
        val currentIbProtocolVersion = ibProtocolVersion
        // The checks run in a fixed order, and the first failure is reported through onSyncStarted
        // with the requested type. Failures reset a pending summary check to IDLE so later queries
        // are not held back.
        if (!isAuthenticated || !isConnected()) {
            Timber.e("Data upload failed: not connected/authenticated")
            productionLogger.log("Data upload failed: Remote not connected/authenticated")
            delegate?.onSyncStarted(
                remote = this,
                syncType = if (isOpportunistic) SyncType.OPPORTUNISTIC else SyncType.MANUAL,
                status = com.welvetor.remoteblesdkandroid.Failure(
                    reason = OperationError.REMOTE_NOT_CONNECTED
                )
            )
            if (syncStatus == SyncStatus.OPPORTUNISTIC_SUMMARY_CHECK) {
                syncStatus = SyncStatus.IDLE
            }
        } else if (syncStatus.isPerformingSync()) {
            Timber.e("Data upload failed: another sync already in progress")
            productionLogger.log("Data upload failed: another sync already in progress")
            delegate?.onSyncStarted(
                remote = this,
                syncType = if (isOpportunistic) SyncType.OPPORTUNISTIC else SyncType.MANUAL,
                status = com.welvetor.remoteblesdkandroid.Failure(
                    reason = OperationError.SYNC_ALREADY_IN_PROGRESS
                )
            )
            // An opportunistic start that meets a running sync retries through a scheduled summary
            // query.
            if (isOpportunistic) {
                scheduleClinicianEventLogsSummaryQuery()
            }
        } else if (InspireApi.accessToken.isNullOrEmpty()) {
            Timber.e("Data upload failed: no access token available")
            productionLogger.log("Data upload failed: no access token available")
            delegate?.onSyncStarted(
                remote = this,
                syncType = if (isOpportunistic) SyncType.OPPORTUNISTIC else SyncType.MANUAL,
                status = com.welvetor.remoteblesdkandroid.Failure(
                    reason = OperationError.NO_ACCESS_TOKEN
                )
            )
            if (syncStatus == SyncStatus.OPPORTUNISTIC_SUMMARY_CHECK) {
                syncStatus = SyncStatus.IDLE
            }
        } else if (preferences.httpsInitialKey == null) {
            Timber.e("Data upload failed: no HTTPS P2P security key provisioned")
            productionLogger.log("Data upload failed: provisioning incomplete")
            delegate?.onSyncStarted(
                remote = this,
                syncType = if (isOpportunistic) SyncType.OPPORTUNISTIC else SyncType.MANUAL,
                status = com.welvetor.remoteblesdkandroid.Failure(
                    reason = OperationError.SECURITY_KEY_NOT_PROVISIONED
                )
            )
            if (syncStatus == SyncStatus.OPPORTUNISTIC_SUMMARY_CHECK) {
                syncStatus = SyncStatus.IDLE
            }
        } else if (currentIbProtocolVersion == null) {
            Timber.e("Data upload failed: no IB protocol version available")
            productionLogger.log("Data upload failed: no IB protocol version available")
            delegate?.onSyncStarted(
                remote = this,
                syncType = if (isOpportunistic) SyncType.OPPORTUNISTIC else SyncType.MANUAL,
                status = com.welvetor.remoteblesdkandroid.Failure(
                    reason = OperationError.REMOTE_ERROR
                )
            )
            if (syncStatus == SyncStatus.OPPORTUNISTIC_SUMMARY_CHECK) {
                syncStatus = SyncStatus.IDLE
            }
        } else if (!ContextHolder.isNetworkConnected()) {
            Timber.e("Data upload failed: no internet connection available")
            productionLogger.log("Data upload failed: no internet connection available")
            delegate?.onSyncStarted(
                remote = this,
                syncType = if (isOpportunistic) SyncType.OPPORTUNISTIC else SyncType.MANUAL,
                status = com.welvetor.remoteblesdkandroid.Failure(
                    reason = OperationError.NO_INTERNET_CONNECTION
                )
            )
            if (syncStatus == SyncStatus.OPPORTUNISTIC_SUMMARY_CHECK) {
                syncStatus = SyncStatus.IDLE
            }
        } else {
            // The in-progress status is set before the delegate is notified, so
            // syncStatus.syncType gives the delegate the matching type.
            if (isOpportunistic) {
                Timber.w("Starting an opportunistic sync")
                productionLogger.log("Starting an opportunistic sync")
                syncStatus = SyncStatus.OPPORTUNISTIC_IN_PROGRESS
            } else {
                Timber.w("Starting a manual sync")
                productionLogger.log("Starting a manual sync")
                syncStatus = SyncStatus.MANUAL_IN_PROGRESS
            }
            delegate?.onSyncStarted(
                remote = this,
                syncType = syncStatus.syncType,
                status = com.welvetor.remoteblesdkandroid.Success
            )
            // Registers this object for upload callbacks before the upload starts.
            rdduCloud.rdduCloudDelegate = this
            rdduCloud.startDataUpload(remoteIBProtocolVersion = currentIbProtocolVersion)
        }
    }

    /**
     * Refuses when disconnected, already authenticated, or without a per-medium key, and reports
     * the error to the given delegate with isReauth false. Otherwise it arms the post-auth queries
     * and starts the handshake. Handshake messages come back through the send methods below.
     */
    internal fun authenticate(delegate: P2PAuthenticatorDelegate) {
        if (!isConnected()) {
            Timber.e("Cannot authenticate, remote not connected")
            delegate.onP2PAuthenticationFailure(
                transportLayer = this,
                error = P2PAuthenticationError.TRANSPORT_LAYER_NOT_READY,
                isReauth = false
            )
        } else if (isAuthenticated) {
            Timber.e("Cannot authenticate, remote already authenticated")
            delegate.onP2PAuthenticationFailure(
                transportLayer = this,
                error = P2PAuthenticationError.ALREADY_AUTHENTICATED,
                isReauth = false
            )
        } else if (fixedPerMediumKey.isEmpty()) {
            Timber.e("Cannot authenticate, fixed per-medium key unavailable")
            Timber.e("Connect to the internet, provide a token, and obtain provisioned certs")
            delegate.onP2PAuthenticationFailure(
                transportLayer = this,
                error = P2PAuthenticationError.DEVICE_CERT_UNAVAILABLE,
                isReauth = false
            )
        } else {
            // Armed before the handshake, so a later performPostAuthenticationTasks call runs the
            // identity and summary queries.
            postAuthTask = BleRemotePostAuthTask.QUERY_FWV_SN_LOGS

            authenticator.delegate = delegate
            authenticator.startP2PHandshake(
                partnerGdt = GlobalDeviceType.REMOTE_2580_OFFCHIP_EXT_SIG,
                transportLayer = this
            )
        }
    }

    /**
     * Outside a sync it fails with NO_SYNC_IN_PROGRESS and type UNKNOWN. Otherwise it asks the
     * cloud to abort, and this class reports the cancel from onDataUploadAborted.
     */
    override fun cancelSync() {
        if (!syncStatus.isPerformingSync()) {
            Timber.e("Failed to cancel sync: not performing sync")
            productionLogger.log("Failed to cancel sync: not performing sync")
            delegate?.onSyncCanceled(
                remote = this,
                syncType = SyncType.UNKNOWN,
                status = com.welvetor.remoteblesdkandroid.Failure(
                    reason = OperationError.NO_SYNC_IN_PROGRESS
                )
            )
        } else {
            Timber.w("Aborting an ongoing data upload")
            productionLogger.log("Aborting an ongoing data upload")
            rdduCloud.abortDataUpload()
        }
    }

    /**
     * Equality and hash both follow the peripheral alone, so two instances for the same peripheral
     * match.
     */
    override fun equals(other: Any?): Boolean {
        return peripheral == (other as? BleRemote)?.peripheral
    }

    override fun hashCode(): Int {
        return peripheral.hashCode()
    }

    /**
     * Both of these read the authenticator's state. The disconnect, decrypt and CRC paths use them
     * to decide whether to end a handshake.
     */
    internal fun isAuthenticating() = authenticator.isAuthenticating

    internal fun isReauthenticating() = authenticator.isReauthenticating

    /**
     * Checks run in order: link and authentication, an outstanding generator ping, a known
     * protocol version, then a version at least the message's minimum. Only when all pass is the
     * flag set and the message queued; the reply clears the flag.
     */
    override fun multiprotocolPingGenerator() {
        when {
            !isConnected() || !isAuthenticated -> {
                productionLogger.log(
                    "The SDK failed to perform multiprotocol ping because the remote is not " +
                            "connected or not authenticated"
                )
                delegate?.onPingGeneratorCompleted(
                    remote = this,
                    status = com.welvetor.remoteblesdkandroid.Failure(
                        reason = OperationError.REMOTE_NOT_CONNECTED
                    )
                )
            }
            isExpectingPingGeneratorResponse -> {
                productionLogger.log(
                    "The SDK failed to perform multiprotocol ping because another similar " +
                            "operation is pending"
                )
                delegate?.onPingGeneratorCompleted(
                    remote = this,
                    status = com.welvetor.remoteblesdkandroid.Failure(
                        reason = OperationError.OPERATION_NOT_ALLOWED
                    )
                )
            }
            ibProtocolVersion == null -> {
                delegate?.onPingGeneratorCompleted(
                    remote = this,
                    status = com.welvetor.remoteblesdkandroid.Failure(
                        reason = OperationError.OPERATION_NOT_ALLOWED
                    )
                )
                productionLogger.log("Multiprotocol ping cannot be performed for unknown IB version")
                Timber.e("Multiprotocol ping cannot be performed for unknown IB version")
            }
            // The !! holds because the previous branch handles null.
            ibProtocolVersion!! < IBMessageCode.MULTIPROTOCOL_PING.minimumProtocolVersion() -> {
                delegate?.onPingGeneratorCompleted(
                    remote = this,
                    status = com.welvetor.remoteblesdkandroid.Failure(
                        reason = OperationError.OPERATION_NOT_ALLOWED
                    )
                )
                productionLogger.log("Multiprotocol ping is forbidden for $ibProtocolVersion")
                Timber.e("Multiprotocol ping is forbidden for $ibProtocolVersion")
            }
            else -> {
                productionLogger.log("The SDK is attempting to perform Multiprotocol Ping...")
                isExpectingPingGeneratorResponse = true
                queueMessage(
                    message = messageCreator.multiprotocolPing(),
                    encryptionMode = EncryptionMode.NORMAL_MODE
                )
            }
        }
    }

    /**
     * Ignored unless a sync is running. Otherwise it reports the cancel as successful, returns to
     * IDLE, and asks the remote to end its tunnel session when the link is up and authenticated.
     */
    override fun onDataUploadAborted() {
        if (syncStatus.isPerformingSync()) {
            Timber.w("Data upload aborted")
            productionLogger.log("Data upload aborted")
            delegate?.onSyncCanceled(
                remote = this,
                syncType = syncStatus.syncType,
                status = com.welvetor.remoteblesdkandroid.Success
            )
            syncStatus = SyncStatus.IDLE
            if (isConnected() && isAuthenticated) {
                queueMessage(
                    message = messageCreator.terminateTunnelSession(),
                    encryptionMode = EncryptionMode.NORMAL_MODE
                )
            }
        }
    }

    /**
     * Stores the clinician sequence number the upload reached, so the next summary check compares
     * against it. It then reports the outcome and returns to IDLE.
     */
    override fun onDataUploadComplete(
        outcome: DataUploadOutcome,
        mostRecentClinicianSequenceNumber: Long
    ) {
        if (syncStatus.isPerformingSync()) {
            Timber.w("Data upload completed successfully")
            productionLogger.log("Data upload completed successfully")
            preferences.mostRecentClinicianSequenceNumber = mostRecentClinicianSequenceNumber
            delegate?.onSyncCompleted(
                remote = this,
                syncType = syncStatus.syncType,
                status = outcome
            )
            syncStatus = SyncStatus.IDLE
        }
    }

    /**
     * A sequence number, when given, is saved even on failure. The remote's tunnel session is
     * ended only for a Failure equal to SERVER_ERROR, and only on an authenticated link.
     */
    override fun onDataUploadFailed(
        error: OperationStatus,
        mostRecentClinicianSequenceNumber: Long?
    ) {
        if (syncStatus.isPerformingSync()) {
            Timber.e("Data upload failed, error: $error")
            mostRecentClinicianSequenceNumber?.let {
                preferences.mostRecentClinicianSequenceNumber = it
            }
            delegate?.onSyncCompleted(
                remote = this,
                syncType = syncStatus.syncType,
                status = error
            )
            syncStatus = SyncStatus.IDLE

            if (
                (error == com.welvetor.remoteblesdkandroid.Failure(
                    reason = OperationError.SERVER_ERROR
                )) && isConnected() && isAuthenticated
            ) {
                queueMessage(
                    message = messageCreator.terminateTunnelSession(),
                    encryptionMode = EncryptionMode.NORMAL_MODE
                )
            }
        }
    }

    /**
     * Wraps the cloud's inner payload as a message for the remote, encrypted in normal mode; the
     * remote's reply returns to the cloud through the TUNNEL_TRANSFER branch. Without a connected,
     * authenticated link it is dropped with a log.
     */
    override fun onTunnelTransferFromCloud(message: TunnelTransferResponse) {
        if (isConnected() && isAuthenticated) {
            Timber.d("Forwarding inner payload of ${message.innerPayload.size} bytes from cloud")
            queueMessage(
                message = message.toSymmetricMessage(),
                encryptionMode = EncryptionMode.NORMAL_MODE
            )
        } else {
            Timber.e("Unable to forward ${message.innerPayload.size} bytes from cloud")
        }
    }

    /**
     * Resets the task first so it runs once. It queues serial number, version, connection
     * parameters (fresh pairings only, with slave latency 2), then the log summary query, and the
     * one-at-a-time queue sends them in that order. With no task it only kicks the queue.
     */
    internal fun performPostAuthenticationTasks(isFreshPairing: Boolean) {
        Timber.d("Performing post-authentication task: $postAuthTask")
        when (postAuthTask) {
            BleRemotePostAuthTask.QUERY_FWV_SN_LOGS -> {
                postAuthTask = BleRemotePostAuthTask.NONE

                queueMessage(
                    message = messageCreator.querySerialNumber(),
                    encryptionMode = EncryptionMode.NORMAL_MODE
                )
                queueMessage(
                    message = messageCreator.queryVersionInfo(),
                    encryptionMode = EncryptionMode.NORMAL_MODE
                )

                if (isFreshPairing) {
                    requestBleConnectionParamUpdate(
                        slowSlaveLatency = 2
                    )
                }

                queryClinicianEventLogsSummary()
            }
            BleRemotePostAuthTask.FIRMWARE_UPDATE -> {
                Timber.e("Unsupported operation")
            }
            BleRemotePostAuthTask.NONE -> sendNextMessage()
            else -> { /* Post authentication task not supported yet */ }
        }
    }

    /**
     * Always returns a failure with OPERATION_NOT_ALLOWED and sends nothing.
     */
    override suspend fun performRemoteProgramming(
        deviceType: InspireDeviceType
    ): RemoteProgrammingOutcome {
        return RemoteProgrammingFailure(
            deviceType = deviceType,
            error = OperationError.OPERATION_NOT_ALLOWED
        )
    }

    /**
     * The flag is set before queuing so the reply path knows to report through onPingCompleted.
     * Unlike the generator pings, an outstanding ping does not block a new request.
     */
    override fun ping() {
        if (!isConnected() || !isAuthenticated) {
            productionLogger.log(
                "The SDK failed to perform ping command because the remote is not " +
                        "connected or not authenticated"
            )
            delegate?.onPingCompleted(
                remote = this,
                status = com.welvetor.remoteblesdkandroid.Failure(
                    reason = OperationError.REMOTE_NOT_CONNECTED
                )
            )
            return
        }
        productionLogger.log("The SDK is attempting to ping the remote...")
        isExpectingPingResponse = true
        queueMessage(
            message = messageCreator.blePing(),
            encryptionMode = EncryptionMode.NORMAL_MODE
        )
    }

    /**
     * Uses the same guards as multiprotocolPingGenerator, without the protocol version checks.
     */
    override fun pingGenerator() {
        when {
            !isConnected() || !isAuthenticated -> {
                productionLogger.log(
                    "The SDK failed to perform ping generator command because the remote is not " +
                            "connected or not authenticated"
                )
                delegate?.onPingGeneratorCompleted(
                    remote = this,
                    status = com.welvetor.remoteblesdkandroid.Failure(
                        reason = OperationError.REMOTE_NOT_CONNECTED
                    )
                )
            }
            isExpectingPingGeneratorResponse -> {
                productionLogger.log(
                    "The SDK failed to perform ping generator command because another similar " +
                            "operation is pending"
                )
                delegate?.onPingGeneratorCompleted(
                    remote = this,
                    status = com.welvetor.remoteblesdkandroid.Failure(
                        reason = OperationError.OPERATION_NOT_ALLOWED
                    )
                )
            }
            else -> {
                productionLogger.log("The SDK is attempting to ping the generator...")
                isExpectingPingGeneratorResponse = true
                queueMessage(
                    message = messageCreator.pingGenerator(),
                    encryptionMode = EncryptionMode.NORMAL_MODE
                )
            }
        }
    }

    /**
     * Runs on the IO dispatcher and suspends until the RSSI listener in init resumes it. Only one
     * read may run at a time: while a continuation is stored, a second call fails at once with
     * OPERATION_NOT_ALLOWED.
     */
    override suspend fun readRemoteRssi(): OperationStatus = withContext(context = Dispatchers.IO) {
        return@withContext when {
            !isConnected() -> {
                Timber.e("Failed to read remote RSSI: remote not connected")
                com.welvetor.remoteblesdkandroid.Failure(
                    reason = OperationError.REMOTE_NOT_CONNECTED
                )
            }
            readRssiContinuation != null -> {
                Timber.e("Failed to read remote RSSI: another similar operation already in progress")
                com.welvetor.remoteblesdkandroid.Failure(
                    reason = OperationError.OPERATION_NOT_ALLOWED
                )
            }
            else -> suspendCoroutine<OperationStatus> { continuation ->
                readRssiContinuation = continuation
                // The continuation is stored before the read is requested, so a callback that
                // arrives quickly still finds it.
                dispatcher.readRemoteRssi(device = peripheral.device)
            }
        }
    }

    /**
     * Passing null clears the key, after which normal-mode sends and replies throw through
     * error().
     */
    override fun replaceSessionKey(newSessionKey: ByteArray?) {
        sessionKey = newSessionKey?.let { IBP2PSessionKey(raw = it) }
    }

    /**
     * This and the next two transport layer methods differ only in the encryption mode that the
     * queue applies.
     */
    override fun sendEncryptedHandshakeMessage(message: ByteArray) {
        queueMessage(
            message = IBMessageGeneric(bytes = message),
            encryptionMode = EncryptionMode.P2P_HANDSHAKE
        )
    }

    override fun sendEncryptedMessage(message: ByteArray) {
        queueMessage(
            message = IBMessageGeneric(bytes = message),
            encryptionMode = EncryptionMode.NORMAL_MODE
        )
    }

    override fun sendPlainTextMessage(message: ByteArray) {
        queueMessage(
            message = IBMessageGeneric(bytes = message),
            encryptionMode = EncryptionMode.NONE
        )
    }

    /**
     * Sends nothing to the remote. Whatever was requested, the delegate hears a failure with
     * OPERATION_NOT_ALLOWED and enabled false.
     */
    override fun setLowPowerMode(enabled: Boolean) {
        delegate?.onLowPowerModeChanged(
            remote = this,
            enabled = false,
            status = com.welvetor.remoteblesdkandroid.Failure(
                reason = OperationError.OPERATION_NOT_ALLOWED
            )
        )
    }

    /**
     * Behaves like setLowPowerMode, for silent mode.
     */
    override fun setSilentMode(enabled: Boolean) {
        delegate?.onSilentModeChanged(
            remote = this,
            enabled = false,
            status = com.welvetor.remoteblesdkandroid.Failure(
                reason = OperationError.OPERATION_NOT_ALLOWED
            )
        )
    }

    override fun sync() {
        // Performing a manual sync requested by the user immediately
        Timber.w("Requesting a manual sync")
        // Manual and opportunistic starts share startSync; only the reported sync type differs.
        startSync(isOpportunistic = false)
    }

    /**
     * Queued in normal mode, so it is dropped while disconnected and needs a session key when it
     * is sent.
     */
    internal fun unpair() {
        queueMessage(
            message = messageCreator.clearPairing(),
            encryptionMode = EncryptionMode.NORMAL_MODE
        )
    }

    /**
     * Always reports failure with OPERATION_NOT_ALLOWED and sends nothing.
     */
    override fun updateFirmware() {
        delegate?.onFirmwareUpdateCompleted(
            remote = this,
            status = com.welvetor.remoteblesdkandroid.Failure(
                reason = OperationError.OPERATION_NOT_ALLOWED
            )
        )
    }
}
