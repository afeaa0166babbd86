// The responder side of the SDK's P2P authentication, as the stand-in remote and the stand-in
// cloud each run it with their own device certificate: a novel session (certificates, signed
// transcript, ECDHE refresh key), then a derived session key and the transcript check.
package remote.standin

import com.welvetor.remoteblesdkandroid.internal.extensions.byteArrayPaddedToSize
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.GlobalDeviceType
import com.welvetor.remoteblesdkandroid.internal.security.CryptoParams
import com.welvetor.remoteblesdkandroid.internal.security.CryptoUtilsImpl
import com.welvetor.remoteblesdkandroid.internal.security.P2PHandshakeOpCode
import java.math.BigInteger
import java.security.KeyPair
import java.security.SecureRandom

/**
 * Keeps state across answer calls. A novel session runs INITIATE_NOVEL_SESSION then
 * UPDATE_RESPONDER_REFRESH_KEY and leaves a refresh key. A derived session runs
 * INITIATE_DERIVED_SESSION then VERIFY_SESSION_TRANSCRIPT and needs that refresh key. reset clears
 * only the transcript and the session key.
 */
class StandInP2PResponder(private val authority: StandInAuthority, private val deviceType: GlobalDeviceType, serial: Long, certPadding: Int) {
    private val keys: KeyPair = authority.newKeyPair()
    private val deviceCert = authority.device(deviceType, keys.public, serial, certPadding)
    private val intermediateCert = authority.intermediate(deviceType)
    private val random = SecureRandom()
    /**
     * Each request's op data and each non-rejected reply's op data are appended in order; the
     * signature and both MACs are computed over it.
     */
    private var transcript = byteArrayOf()
    private var ecdhe: KeyPair? = null
    private var salts = byteArrayOf()
    private var refreshKey: ByteArray? = null

    /** The session key, once the derived session is set up. */
    var sessionKey: ByteArray? = null
        private set

    fun reset() {
        transcript = byteArrayOf()
        sessionKey = null
    }

    /** Answers one P2P_HANDSHAKE payload with the response payload (op code, length, data). */
    fun answer(payload: ByteArray): ByteArray {
        // A payload is an op code, two length bytes and the data. The length bytes are not read:
        // the data is everything from byte 3 on.
        val opData = payload.copyOfRange(3, payload.size)
        return when (payload[0].toInt() and 0xFF) {
            P2PHandshakeOpCode.INITIATE_NOVEL_SESSION.value -> {
                transcript += opData
                val responderSalt = random(16)
                val pair = authority.newKeyPair().also { ecdhe = it }
                // 32 bytes in all: the initiator's 16-byte salt, at offsets 12 to 28 of its data,
                // followed by this side's salt.
                salts = opData.copyOfRange(12, 28) + responderSalt
                val unsigned = byteArrayOf(1, 0) + intermediateCert.raw + deviceCert.raw + salts +
                    CryptoUtilsImpl.x962EncodedBytesFromPublicKey(pair.public)
                // The signature covers the transcript, which already ends with the request, plus
                // the unsigned body; reply then appends body and signature to the transcript.
                reply(P2PHandshakeOpCode.UPDATE_INITIATOR_REFRESH_KEY,
                    unsigned + CryptoUtilsImpl.generateSignature(transcript + unsigned, keys.private))
            }
            P2PHandshakeOpCode.UPDATE_RESPONDER_REFRESH_KEY.value -> {
                transcript += opData
                // intermediate (156) + device (152) + salts (32) + ECDHE key (64) + signature (64)
                val partnerKey = CryptoUtilsImpl.publicKeyFromX962EncodedBytes(opData.copyOfRange(340, 404))
                val secret = CryptoUtilsImpl.ecdheSharedSecret(ecdhe!!.private, partnerKey)
                // The refresh key is HKDF of the ECDH secret, salted with the 32 salt bytes from
                // the novel session.
                refreshKey = CryptoUtilsImpl.hkdf(secret, salts, null, CryptoParams.HKDF_KEY_LENGTH_BYTES)
                reply(P2PHandshakeOpCode.RESPONDER_KEY_UPDATED, byteArrayOf())
            }
            P2PHandshakeOpCode.INITIATE_DERIVED_SESSION.value -> {
                transcript += opData
                val responderSalt = random(16)
                // The session key comes from the refresh key with this session's fresh salts, so
                // it differs each session.
                val key = CryptoUtilsImpl.hkdf(refreshKey!!, opData.copyOfRange(12, 28) + responderSalt, null, CryptoParams.HKDF_KEY_LENGTH_BYTES)
                sessionKey = key
                val body = byteArrayOf(1, 0, deviceCert.version.toByte(), deviceCert.type.toByte()) +
                    StandInAuthority.le32(deviceCert.serial) + deviceType.toByteArray() + responderSalt
                // The MAC runs over SHA-256 of the transcript plus this body under the incoming
                // nonce; reply then appends body and tag to the transcript.
                val tag = CryptoUtilsImpl.cbcMac(CryptoUtilsImpl.sha256(transcript + body), key, nonce(CryptoParams.INCOMING_NONCE_INITIAL))
                reply(P2PHandshakeOpCode.FINISH_DERIVED_SESSION, body + tag)
            }
            P2PHandshakeOpCode.VERIFY_SESSION_TRANSCRIPT.value -> {
                // Computed before the request joins the transcript, under the outgoing nonce. On a
                // mismatch the rejected reply leaves the transcript unchanged.
                val expected = CryptoUtilsImpl.cbcMac(CryptoUtilsImpl.sha256(transcript), sessionKey!!, nonce(CryptoParams.OUTGOING_NONCE_INITIAL))
                if (!expected.contentEquals(opData)) return reply(P2PHandshakeOpCode.SESSION_REJECTED, byteArrayOf())
                transcript += opData
                reply(P2PHandshakeOpCode.SESSION_INITIATED, byteArrayOf())
            }
            else -> reply(P2PHandshakeOpCode.SESSION_REJECTED, byteArrayOf())
        }
    }

    private fun reply(opCode: P2PHandshakeOpCode, opData: ByteArray): ByteArray {
        if (opCode != P2PHandshakeOpCode.SESSION_REJECTED) transcript += opData
        // The length is two bytes, little-endian: 404 bytes of data give 0x94 then 0x01.
        return byteArrayOf(opCode.value.toByte(), (opData.size and 0xFF).toByte(), (opData.size shr 8).toByte()) + opData
    }

    private fun random(size: Int) = ByteArray(size).also { random.nextBytes(it) }

    companion object {
        /**
         * BigInteger reads the initial bytes as a signed big-endian value, which is then turned
         * into a 13-byte array for the MAC.
         */
        fun nonce(initial: ByteArray) = BigInteger(initial).byteArrayPaddedToSize(13)
        /** True when a response carries SESSION_INITIATED, after which both sides use the session key. */
        fun isSessionInitiated(response: ByteArray) = (response[0].toInt() and 0xFF) == P2PHandshakeOpCode.SESSION_INITIATED.value
    }
}
