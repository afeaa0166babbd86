// Stand-in for the BLE sleep remote (the device): it advertises through Robolectric's Bluetooth LE
// scanner, serves the Inspire bridge GATT service on Robolectric's BluetoothGatt, and answers the
// SDK's requests at the GATT level: the P2P pairing handshake, the confirmation button, serial
// number, version, status and battery, and the log queries of a data sync.
package remote.standin

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.welvetor.remoteblesdkandroid.internal.bluetooth.IBUuid
import com.welvetor.remoteblesdkandroid.internal.extensions.crc16Ccitt
import com.welvetor.remoteblesdkandroid.internal.extensions.byteArrayPaddedToSize
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.GlobalDeviceType
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBDataType
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBMessageCode
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBMessageGeneric
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBMessageHeader
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBMessageType
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBResponseStatus
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.RemoteBatteryStatusInternal
import com.welvetor.remoteblesdkandroid.internal.security.CryptoParams
import com.welvetor.remoteblesdkandroid.internal.security.CryptoUtilsImpl
import com.welvetor.remoteblesdkandroid.internal.util.PayloadSegmenter
import java.math.BigInteger
import java.security.SecureRandom
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothGatt

/**
 * Plays the remote's side of a GATT link for SDK tests. advertise hands a scan result to the
 * scanner's callbacks, and each connectGatt on the device runs attach, which builds the bridge
 * service on the shadow gatt and wraps the SDK's callback so that characteristic writes reach
 * onSegment. Segments are gathered until a final one, reassembled, and onRequest is posted on the
 * main looper. onRequest unseals the frame by mode, checks the CRC, records the request and
 * answers through respond, which seals the reply by mode and sends it back as notified segments.
 * The mode goes PLAIN, then HANDSHAKE, then SESSION, and attach resets it.
 */
class StandInRemote(
    private val authority: StandInAuthority,
    val serialNumber: Long = 123456,
    val macAddress: String = "00:11:22:33:44:55",
) {
    /**
     * Chooses how frames are sealed in both directions: PLAIN leaves them as they are, HANDSHAKE
     * uses the authority's bleInitialKey with the handshake nonces, and SESSION uses the
     * responder's session key with the session nonces.
     */
    private enum class Mode { PLAIN, HANDSHAKE, SESSION }

    /**
     * The shadow reports the serial number padded to six digits (42 gives "Inspire REM000042"),
     * and the interceptor makes each connection to this device run attach with the new gatt.
     */
    val device: BluetoothDevice = ShadowBluetoothDevice.newInstance(macAddress).also {
        val shadow = Shadow.extract<ShadowBluetoothDevice>(it)
        shadow.setName("Inspire REM%06d".format(serialNumber))
        shadow.setGattConnectionInterceptor { gatt -> attach(gatt) }
    }

    /**
     * Answers P2P handshake payloads as this device type and serial number; its sessionKey is read
     * only in SESSION mode, which begins after isSessionInitiated reports the session.
     */
    private val responder = StandInP2PResponder(authority, GlobalDeviceType.REMOTE_2580_OFFCHIP_EXT_SIG, serialNumber, certPadding = 4)
    private val random = SecureRandom()
    /**
     * One segmenter both reassembles the SDK's writes and splits this remote's replies.
     */
    private val segmenter = PayloadSegmenter()
    /**
     * Requests and replies are posted rather than run inline, so the SDK gets its callbacks after
     * its own write call has returned.
     */
    private val handler = Handler(Looper.getMainLooper())

    /** What the user does when the remote asks to confirm pairing. */
    var buttonPressed = true
    /**
     * Read by respond for the status block of each reply, so a change applies from the next
     * response.
     */
    var remoteBattery = RemoteBatteryStatusInternal.GOOD

    /** Every request code the remote received, in order. */
    val received = mutableListOf<IBMessageCode>()
    /** The payload of the last request of each code. */
    val payloads = mutableMapOf<IBMessageCode, ByteArray>()
    /** Stored therapy records, handed out as clinician event logs. */
    val eventLogs = mutableListOf<ByteArray>()
    /**
     * Set by a pressed button on QUERY_BUTTON_SEQUENCE and cleared by CLEAR_PAIRING. attach does
     * not reset it, so a reconnect reports the earlier bond through CONFIRM_PREVIOUS_BOND_STATE.
     */
    var paired = false
        private set

    /**
     * Stays null until the first connection; disconnect and notify do nothing while it is null.
     */
    private var gatt: BluetoothGatt? = null
    /**
     * Set in attach; anything posted to it needs a connection first.
     */
    private lateinit var sdkCallback: BluetoothGattCallback
    /**
     * Holds the segments of the request now arriving until its final segment comes.
     */
    private val segments = mutableListOf<ByteArray>()
    private var mode = Mode.PLAIN
    /**
     * Each counter is padded to a 13-byte AES-CCM nonce and goes up by one per frame in its
     * direction, so both sides must count the same frames. One missed or extra frame makes every
     * later frame use the wrong nonce.
     */
    private var rxHandshakeNonce = BigInteger.ZERO
    private var txHandshakeNonce = BigInteger.ZERO
    private var rxNonce = BigInteger.ZERO
    private var txNonce = BigInteger.ZERO

    /** Makes the remote show up in the phone's running BLE scans. */
    fun advertise(context: Context) {
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        // toList takes a copy, so a callback that stops or starts a scan while it handles the
        // result does not change the collection being walked. The result carries RSSI -48, a zero
        // timestamp and no scan record.
        scanner.scanCallbacks.toList().forEach { callback: ScanCallback ->
            callback.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(device, null, -48, 0L))
        }
    }

    /** The remote goes out of range or is switched off. */
    fun disconnect() {
        val gatt = gatt ?: return
        // Only the state change is reported. gatt and mode are kept until the next attach replaces
        // them.
        handler.post { sdkCallback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED) }
    }

    private fun attach(gatt: BluetoothGatt) {
        this.gatt = gatt
        // A new connection starts without the last one's session: the SDK authenticates again.
        mode = Mode.PLAIN
        val shadow = Shadow.extract<ShadowBluetoothGatt>(gatt)
        val service = BluetoothGattService(IBUuid.INSPIRE_BRIDGE_SERVICE.wrap(), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        service.addCharacteristic(characteristic(IBUuid.SYNC_REQUEST_CHARACTERISTIC,
            BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE))
        // Each of the three response characteristics gets a client configuration descriptor, so
        // the SDK can switch on notifications or indications with a descriptor write.
        listOf(IBUuid.SYNC_RESPONSE_NOTIFY_CHARACTERISTIC, IBUuid.SYNC_RESPONSE_INDICATE_CHARACTERISTIC, IBUuid.ASYNC_UPDATES_CHARACTERISTIC)
            .forEach { uuid ->
                service.addCharacteristic(characteristic(uuid,
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY or BluetoothGattCharacteristic.PROPERTY_INDICATE).apply {
                    addDescriptor(BluetoothGattDescriptor(IBUuid.CLIENT_CHARACTERISTIC_CONFIGURATION_DESCRIPTOR.wrap(),
                        BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE))
                })
            }
        shadow.addDiscoverableService(service)
        // Taken before setGattCallback. Read afterwards, the shadow's callback would be the
        // wrapper, and it would call itself.
        sdkCallback = shadow.gattCallback
        // The wrapper passes five events straight to the SDK. Characteristic writes are also fed
        // to onSegment first.
        shadow.setGattCallback(object : BluetoothGattCallback() {
            override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) =
                sdkCallback.onConnectionStateChange(gatt, status, newState)
            override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = sdkCallback.onServicesDiscovered(gatt, status)
            override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) =
                sdkCallback.onDescriptorWrite(gatt, descriptor, status)
            override fun onReadRemoteRssi(gatt: BluetoothGatt, rssi: Int, status: Int) = sdkCallback.onReadRemoteRssi(gatt, rssi, status)
            override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
                @Suppress("DEPRECATION")
                onSegment(characteristic.value.copyOf())
                sdkCallback.onCharacteristicWrite(gatt, characteristic, status)
            }
        })
        // The remote accepts the connection.
        handler.post { sdkCallback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED) }
    }

    private fun characteristic(uuid: IBUuid, properties: Int) =
        BluetoothGattCharacteristic(uuid.wrap(), properties, BluetoothGattCharacteristic.PERMISSION_READ or BluetoothGattCharacteristic.PERMISSION_WRITE)

    private fun onSegment(segment: ByteArray) {
        segments += segment
        // Only a segment whose first two bytes are both zero ends a request. For three writes
        // where only the third starts 0,0, all three are reassembled together.
        if (segment[0].toInt() != 0 || segment[1].toInt() != 0) return
        val payload = segmenter.reassemble(segments.toList())
        segments.clear()
        handler.post { onRequest(payload) }
    }

    private fun onRequest(frame: ByteArray) {
        val plain = when (mode) {
            Mode.PLAIN -> frame
            // The first byte is sent in the clear and only the rest is sealed, so the frame
            // becomes that byte plus the decrypted remainder. The nonce advances only after a
            // decrypt succeeds.
            Mode.HANDSHAKE -> frame.take(1).toByteArray() +
                CryptoUtilsImpl.decryptAesCcm(frame.drop(1).toByteArray(), authority.bleInitialKey, rxHandshakeNonce.byteArrayPaddedToSize(13))
                    .also { rxHandshakeNonce += BigInteger.ONE }
            Mode.SESSION -> frame.take(1).toByteArray() +
                CryptoUtilsImpl.decryptAesCcm(frame.drop(1).toByteArray(), responder.sessionKey!!, rxNonce.byteArrayPaddedToSize(13))
                    .also { rxNonce += BigInteger.ONE }
        }
        val request = IBMessageGeneric(plain)
        // The last two bytes of the plain frame must equal the CRC-16-CCITT of everything before
        // them. On a mismatch, check throws IllegalStateException and the test fails.
        val expectedCrc = plain.copyOfRange(0, plain.size - 2).crc16Ccitt(true)
        check(expectedCrc.contentEquals(request.crc)) { "CRC mismatch in request ${request.header.messageCode}" }
        val code = request.header.messageCode
        received += code
        payloads[code] = request.payloadData
        when (code) {
            IBMessageCode.INIT_P2P_HANDSHAKE -> {
                // The SDK's first 13 payload bytes seed its handshake nonce. This remote's 16
                // random bytes go back as the reply, and their first 13 bytes seed the reply
                // nonce.
                rxHandshakeNonce = BigInteger(request.payloadData.take(13).toByteArray())
                val iv = ByteArray(16).also { random.nextBytes(it) }
                txHandshakeNonce = BigInteger(iv.take(13).toByteArray())
                responder.reset()
                respond(code, iv)
                // Switched only after respond, so the reply carrying the random bytes goes out in
                // plain text and the next request is unsealed with the handshake key.
                mode = Mode.HANDSHAKE
            }
            IBMessageCode.P2P_HANDSHAKE -> {
                val response = responder.answer(request.payloadData)
                // The reply goes out before the switch, so even the last handshake answer is
                // sealed with the initial key.
                respond(code, response)
                if (StandInP2PResponder.isSessionInitiated(response)) {
                    // rxNonce starts one past the SDK's outgoing start value and txNonce one past
                    // its incoming start value, so each side's first session frame uses the start
                    // value plus one.
                    rxNonce = BigInteger(CryptoParams.OUTGOING_NONCE_INITIAL) + BigInteger.ONE
                    txNonce = BigInteger(CryptoParams.INCOMING_NONCE_INITIAL) + BigInteger.ONE
                    mode = Mode.SESSION
                }
            }
            IBMessageCode.CONFIRM_PREVIOUS_BOND_STATE -> respond(code, byteArrayOf(if (paired) 1 else 0))
            IBMessageCode.QUERY_BUTTON_SEQUENCE -> {
                // A press sets paired, but an unpressed answer does not clear an existing pairing.
                if (buttonPressed) paired = true
                respond(code, byteArrayOf(if (buttonPressed) 1 else 0))
            }
            IBMessageCode.QUERY_SERIAL_NUMBER -> respond(code, StandInAuthority.le32(serialNumber) +
                GlobalDeviceType.REMOTE_2580_OFFCHIP_EXT_SIG.toByteArray())
            IBMessageCode.QUERY_VERSION_INFO -> respond(code, byteArrayOf(2, 4, 0) + StandInAuthority.le32(1234) + byteArrayOf(1, 5, 0))
            IBMessageCode.QUERY_LOG_SUMMARY -> respond(code, logSummary())
            IBMessageCode.CLEAR_PAIRING -> { paired = false; respond(code, byteArrayOf()) }
            // The cloud's requests reach the remote through the SDK's tunnel.
            IBMessageCode.TUNNEL_TRANSFER -> respond(code, tunnelAnswer(request.payloadData))
            else -> respond(code, byteArrayOf())
        }
    }

    /** The remote's side of the stand-in tunnel exchange with the stand-in cloud. */
    private fun tunnelAnswer(inner: ByteArray): ByteArray =
        if (inner.contentEquals(StandInCloud.TUNNEL_QUERY_LOGS)) {
            // Each log is prefixed with its size as two bytes, low byte first; a 300-byte log gets
            // 0x2C then 0x01. StandInSkyway.tunnel reads this same layout, and with no logs the
            // answer is empty.
            eventLogs.fold(byteArrayOf()) { all, log -> all + byteArrayOf(log.size.toByte(), (log.size shr 8).toByte()) + log }
        } else byteArrayOf()

    /** Clinician event log summary: count of stored logs and the newest sequence number. */
    private fun logSummary(): ByteArray {
        val count = eventLogs.size.toLong()
        // The count is written twice, as both the number of logs and the newest sequence number,
        // so the logs count as numbered 1 to count. The other fields are zero.
        return StandInAuthority.le32(count) + StandInAuthority.le32(count) + byteArrayOf(0) +
            StandInAuthority.le32(0) + StandInAuthority.le32(0) + byteArrayOf(0)
    }

    private fun respond(code: IBMessageCode, payload: ByteArray) {
        val status = IBResponseStatus(remoteBatteryStatus = remoteBattery).payloadBytes
        val header = IBMessageHeader(code, IBMessageType.RESPONSE, IBDataType.LOCAL, status.size + payload.size)
        // The leading zero byte is the byte kept in the clear when the frame is sealed. The
        // header's length covers only the status and the payload.
        val body = byteArrayOf(0) + header.bytes + status + payload
        val plain = body + body.crc16Ccitt(true)
        // The mode is read when the reply is built, which is why the handshake cases change the
        // mode only after they respond.
        val frame = when (mode) {
            Mode.PLAIN -> plain
            Mode.HANDSHAKE -> plain.take(1).toByteArray() +
                CryptoUtilsImpl.encryptAesCcm(plain.drop(1).toByteArray(), authority.bleInitialKey, txHandshakeNonce.byteArrayPaddedToSize(13))
                    .also { txHandshakeNonce += BigInteger.ONE }
            Mode.SESSION -> plain.take(1).toByteArray() +
                CryptoUtilsImpl.encryptAesCcm(plain.drop(1).toByteArray(), responder.sessionKey!!, txNonce.byteArrayPaddedToSize(13))
                    .also { txNonce += BigInteger.ONE }
        }
        notify(frame)
    }

    private fun notify(frame: ByteArray) {
        val gatt = gatt ?: return
        val characteristic = gatt.getService(IBUuid.INSPIRE_BRIDGE_SERVICE.wrap())
            .getCharacteristic(IBUuid.SYNC_RESPONSE_NOTIFY_CHARACTERISTIC.wrap())
        segmenter.segment(frame).forEach { segment ->
            handler.post { sdkCallback.onCharacteristicChanged(gatt, characteristic, segment) }
        }
    }
}
