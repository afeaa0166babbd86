// Stand-in for the upload cloud's Inspire Skyway endpoint: it authenticates the SDK with P2P,
// then runs a data upload: asks for the remote's IB version, tunnels a log request to the remote,
// keeps what comes back and reports the upload status.
package remote.standin

import com.welvetor.remoteblesdkandroid.internal.extensions.Endianness
import com.welvetor.remoteblesdkandroid.internal.extensions.byteArrayPaddedToSize
import com.welvetor.remoteblesdkandroid.internal.extensions.toUInt32AsLong
import com.welvetor.remoteblesdkandroid.internal.extensions.toUInt32ByteArray
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.GlobalDeviceType
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISCryptoMode
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISDataUploadStatusOpCode
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISDeviceIdentifier
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISMessageCode
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISMessageType
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISOperationPendingState
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISStatusCode
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISTunnelRequestOpCode
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISTunnelResponseOpCode
import com.welvetor.remoteblesdkandroid.internal.security.CryptoParams
import com.welvetor.remoteblesdkandroid.internal.security.CryptoUtilsImpl
import java.math.BigInteger
import java.security.SecureRandom
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Answers one request frame per handle call and returns the response frame. A frame is a SHA-256
 * of the rest, a 4-byte crypto mode, 4 bytes that are not read, and then the body, which is sealed
 * unless the mode is plain. The body's 16-byte header carries the message id and the code, and the
 * payload follows it. After the P2P handshake, each reply's ok() names the SDK's next request:
 * upload request, IB version, then tunnel transfers (start, then execute) until a status query.
 * The records unpacked from the execute step go into uploadedLogs.
 */
class StandInSkyway(private val authority: StandInAuthority) {
    /**
     * Does the P2P handshake as a CLOUD_SERVER device with serial number 900.
     */
    private val responder = StandInP2PResponder(authority, GlobalDeviceType.CLOUD_SERVER, 900, certPadding = 4)
    /**
     * Written into each response's clear header. It is reset to 0 by INIT_P2P_HANDSHAKE, so that
     * reply carries 0 and each later reply carries one more.
     */
    private var responseSequence = 0L
    private var rxHandshakeNonce = BigInteger.ZERO
    private var txHandshakeNonce = BigInteger.ZERO
    private var rxNonce = BigInteger.ZERO
    private var txNonce = BigInteger.ZERO
    private var sessionActive = false

    /** Every request code received, in order (written on the server's thread, read by the tests). */
    val received = CopyOnWriteArrayList<ISMessageCode>()
    /** The log records the remote uploaded through the tunnel. */
    val uploadedLogs = CopyOnWriteArrayList<ByteArray>()
    /** The implant serial number the upload is filed under. */
    var generatorSerialNumber = 31415L
    /** Whether the cloud knows the patient the implant belongs to; if not, an upload's data waits for its association. */
    var generatorAssociated = true

    /**
     * Synchronized because the nonce counters, the sequence counter and the responder's state
     * change with every call.
     */
    @Synchronized
    fun handle(frame: ByteArray): ByteArray {
        // The first 32 bytes must equal the SHA-256 of everything after them. A mismatch throws
        // IllegalStateException, and an unknown mode or message code makes first throw
        // NoSuchElementException.
        check(CryptoUtilsImpl.sha256(frame.copyOfRange(32, frame.size)).contentEquals(frame.copyOfRange(0, 32))) { "SHA-256 mismatch" }
        val mode = ISCryptoMode.values().first { it.toByteArray(Endianness.LITTLE).contentEquals(frame.copyOfRange(32, 36)) }
        val body = when (mode) {
            ISCryptoMode.PLAIN_TEXT -> frame.copyOfRange(40, frame.size)
            // Every mode other than plain text and handshake is unsealed with the session key, and
            // sessionKey!! throws if no handshake has finished.
            ISCryptoMode.HANDSHAKE -> decrypt(frame, authority.httpsInitialKey, rxHandshakeNonce).also { rxHandshakeNonce += BigInteger.ONE }
            else -> decrypt(frame, responder.sessionKey!!, rxNonce).also { rxNonce += BigInteger.ONE }
        }
        // Echoed at the start of the response, so the SDK can match it to its request. Bytes 4 to
        // 7 and 12 to 15 of the body are not read.
        val messageId = body.copyOfRange(0, 4)
        val code = ISMessageCode.values().first { it.toByteArray(Endianness.LITTLE).contentEquals(body.copyOfRange(8, 12)) }
        val payload = body.copyOfRange(16, body.size)
        received += code
        return when (code) {
            ISMessageCode.INIT_P2P_HANDSHAKE -> {
                responseSequence = 0
                sessionActive = false
                responder.reset()
                rxHandshakeNonce = BigInteger(payload.take(13).toByteArray())
                // The reply to this request is plain text and carries the 16 random bytes. Their
                // first 13 bytes seed the nonce for the replies that follow.
                val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
                txHandshakeNonce = BigInteger(iv.take(13).toByteArray())
                respond(ISCryptoMode.PLAIN_TEXT, messageId, code, ok() + iv)
            }
            ISMessageCode.P2P_HANDSHAKE -> {
                val answer = responder.answer(payload)
                // Sealed in HANDSHAKE mode, and the session counters are set only after the reply
                // is built, so this last handshake answer still uses the initial key.
                respond(ISCryptoMode.HANDSHAKE, messageId, code, ok() + answer).also {
                    if (StandInP2PResponder.isSessionInitiated(answer)) {
                        rxNonce = BigInteger(CryptoParams.OUTGOING_NONCE_INITIAL) + BigInteger.ONE
                        txNonce = BigInteger(CryptoParams.INCOMING_NONCE_INITIAL) + BigInteger.ONE
                        sessionActive = true
                    }
                }
            }
            // The next request the SDK is asked for here and in the next case leads from the
            // upload request to the version and then to tunnel transfers.
            ISMessageCode.REQUEST_2580_DATA_UPLOAD ->
                respond(ISCryptoMode.SESSION, messageId, code, ok(ISMessageCode.SEND_2580_INSPIRE_BRIDGE_PROTOCOL_VERSION))
            ISMessageCode.SEND_2580_INSPIRE_BRIDGE_PROTOCOL_VERSION ->
                respond(ISCryptoMode.SESSION, messageId, code, ok(ISMessageCode.TUNNEL_TRANSFER))
            ISMessageCode.GET_PROTOCOL_VERSION ->
                respond(ISCryptoMode.SESSION, messageId, code, ok() + u32(1) + u32(0) + u32(0))
            ISMessageCode.TUNNEL_TRANSFER -> respond(ISCryptoMode.SESSION, messageId, code, tunnel(payload))
            // The status, then the number of uploaded logs, the generator's device type and the
            // serial number. generatorAssociated chooses between SUCCESS and
            // MISSING_PATIENT_DATA_ASSOCIATION.
            ISMessageCode.QUERY_MOST_RECENT_2580_DATA_UPLOAD_STATUS -> respond(ISCryptoMode.SESSION, messageId, code,
                ok() + u32((if (generatorAssociated) ISDataUploadStatusOpCode.SUCCESS else ISDataUploadStatusOpCode.MISSING_PATIENT_DATA_ASSOCIATION).raw) +
                    u32(uploadedLogs.size.toLong()) +
                    GlobalDeviceType.GENERATOR_3150.toByteArray() + u32(generatorSerialNumber))
            ISMessageCode.SESSION_IDLE -> respond(ISCryptoMode.SESSION, messageId, code, ok()).also { sessionActive = false }
            else -> respond(ISCryptoMode.SESSION, messageId, code, ok())
        }
    }

    private fun tunnel(request: ByteArray): ByteArray {
        // The first 4 bytes are the op code, little-endian, and the tunnelled data starts at byte
        // 16.
        val opCode = request.copyOfRange(0, 4).toUInt32AsLong(Endianness.LITTLE)
        val inner = request.copyOfRange(16, request.size)
        return when (opCode) {
            // Starting a tunnel makes the cloud ask the remote for its logs, and the SDK carries
            // this query on to the remote.
            ISTunnelRequestOpCode.START_TUNNEL.raw -> ok() + tunnelResponse(ISTunnelResponseOpCode.TUNNEL_EXECUTE, StandInCloud.TUNNEL_QUERY_LOGS)
            ISTunnelRequestOpCode.TUNNEL_EXECUTE.raw -> {
                var offset = 0
                // Reads records that have a two-byte low-first size prefix. [3,0,a,b,c,1,0,d]
                // gives [a,b,c] and [d], a single trailing byte is dropped, and a size past the
                // end makes copyOfRange throw.
                while (offset + 2 <= inner.size) {
                    val size = (inner[offset].toInt() and 0xFF) + ((inner[offset + 1].toInt() and 0xFF) shl 8)
                    uploadedLogs += inner.copyOfRange(offset + 2, offset + 2 + size)
                    offset += 2 + size
                }
                ok(ISMessageCode.QUERY_MOST_RECENT_2580_DATA_UPLOAD_STATUS) + tunnelResponse(ISTunnelResponseOpCode.TUNNEL_COMPLETE, byteArrayOf())
            }
            else -> ok() + tunnelResponse(ISTunnelResponseOpCode.TUNNEL_FAILURE, byteArrayOf())
        }
    }

    /**
     * The op code, the sender, the receiver and then the tunnelled data, each identifier
     * little-endian.
     */
    private fun tunnelResponse(opCode: ISTunnelResponseOpCode, inner: ByteArray) =
        opCode.toByteArray(Endianness.LITTLE) + ISDeviceIdentifier.ANY_CLOUD_ENTITY.toByteArray(Endianness.LITTLE) +
            ISDeviceIdentifier.PATIENT_REMOTE_2580.toByteArray(Endianness.LITTLE) + inner

    /** Status OK, and an operation the cloud asks for next (if any). */
    private fun ok(requested: ISMessageCode? = null) =
        ISStatusCode.OK.toByteArray(Endianness.LITTLE) +
            (if (requested == null) ISOperationPendingState.NO_OPERATION_REQUESTED else ISOperationPendingState.OPERATION_REQUESTED).toByteArray(Endianness.LITTLE) +
            (requested?.toByteArray(Endianness.LITTLE) ?: u32(0))

    /**
     * The message lays out the message id, RESPONSE, the code, the payload length and the payload,
     * which is the same layout handle reads. The mode and sequence stay in the clear, and the hash
     * covers both them and the sealed part.
     */
    private fun respond(mode: ISCryptoMode, messageId: ByteArray, code: ISMessageCode, payload: ByteArray): ByteArray {
        val message = messageId + ISMessageType.RESPONSE.toByteArray(Endianness.LITTLE) + code.toByteArray(Endianness.LITTLE) +
            u32(payload.size.toLong()) + payload
        val clear = mode.toByteArray(Endianness.LITTLE) + u32(responseSequence++)
        val sealed = when (mode) {
            ISCryptoMode.PLAIN_TEXT -> message
            ISCryptoMode.HANDSHAKE -> encrypt(message, authority.httpsInitialKey, txHandshakeNonce).also { txHandshakeNonce += BigInteger.ONE }
            else -> encrypt(message, responder.sessionKey!!, txNonce).also { txNonce += BigInteger.ONE }
        }
        return CryptoUtilsImpl.sha256(clear + sealed) + clear + sealed
    }

    /**
     * Unseals from byte 40, after the hash, the mode and the 4 bytes that follow it.
     */
    private fun decrypt(frame: ByteArray, key: ByteArray, nonce: BigInteger) =
        CryptoUtilsImpl.decryptAesCcm(frame.copyOfRange(40, frame.size), key, nonce.byteArrayPaddedToSize(13), 128)

    private fun encrypt(message: ByteArray, key: ByteArray, nonce: BigInteger) =
        CryptoUtilsImpl.encryptAesCcm(message, key, nonce.byteArrayPaddedToSize(13), null, 128)

    /**
     * Writes the value as 4 bytes, little-endian.
     */
    private fun u32(value: Long) = value.toUInt32ByteArray(Endianness.LITTLE)
}
