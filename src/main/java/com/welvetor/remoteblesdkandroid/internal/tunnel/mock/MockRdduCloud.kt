/*
 * Simulates the cloud side of a remote data upload. It first opens a P2P session between the SDK
 * and the tunnel cloud, then runs a P2P handshake with the remote, then drives a log fetch. Every
 * outgoing message is wrapped in a framed tunnel transfer. startDataUpload runs twice: once to
 * request the SDK-cloud session, and again from onSdkCloudP2PSessionEstablished to start the
 * handshake. Replies from the remote arrive through sendTunnelTransferFromRemote, are decrypted
 * according to the authenticator's phase, and are routed to the handshake, the log fetcher or
 * completion. Handshake and session nonces are shared counters that each successful encrypt or
 * decrypt advances by one, so each message must be handled exactly once and in order.
 */
package com.welvetor.remoteblesdkandroid.internal.tunnel.mock

import com.welvetor.remoteblesdkandroid.DataAssociationComplete
import com.welvetor.remoteblesdkandroid.OperationError
import com.welvetor.remoteblesdkandroid.wrap
import com.welvetor.remoteblesdkandroid.internal.extensions.Endianness
import com.welvetor.remoteblesdkandroid.internal.extensions.byteArrayPaddedToSize
import com.welvetor.remoteblesdkandroid.internal.extensions.toUInt16ByteArray
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.GlobalDeviceType
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBCryptoMode
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBMessageCode
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBMessageGeneric
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBP2PMessageCreator
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBP2PSessionKey
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBProtocolVersion
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBResponseGeneric
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBResponseStatusCode
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.MessageCreator
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.TunnelTransferResponse
import com.welvetor.remoteblesdkandroid.internal.security.CryptoParams
import com.welvetor.remoteblesdkandroid.internal.security.CryptoUtilsImpl
import com.welvetor.remoteblesdkandroid.internal.security.EncryptionMode
import com.welvetor.remoteblesdkandroid.internal.security.P2PAuthenticationError
import com.welvetor.remoteblesdkandroid.internal.security.P2PAuthenticationPhase
import com.welvetor.remoteblesdkandroid.internal.security.P2PAuthenticatorDelegate
import com.welvetor.remoteblesdkandroid.internal.security.P2PAuthenticatorImpl
import com.welvetor.remoteblesdkandroid.internal.security.P2PSessionKey
import com.welvetor.remoteblesdkandroid.internal.security.P2PTransportLayer
import com.welvetor.remoteblesdkandroid.internal.security.P2PTransportLayerDelegate
import com.welvetor.remoteblesdkandroid.internal.tunnel.RdduCloud
import com.welvetor.remoteblesdkandroid.internal.tunnel.RdduCloudDelegate
import com.welvetor.remoteblesdkandroid.internal.tunnel.TunnelCloud
import com.welvetor.remoteblesdkandroid.internal.tunnel.TunnelCloudDelegate
import com.welvetor.remoteblesdkandroid.internal.util.WeakDelegate

import java.math.BigInteger
import java.util.Date

import timber.log.Timber

internal class MockRdduCloud
    : RdduCloud, TunnelCloudDelegate, LogFetcherDelegate, P2PTransportLayer, P2PAuthenticatorDelegate {

    override var rdduCloudDelegate: RdduCloudDelegate? by WeakDelegate()
    override var p2pTransportLayerDelegate: P2PTransportLayerDelegate? by WeakDelegate()

    // Supplies the signing keys below and is also handed to the authenticator.
    private val preferences = MockTunnelPreferences
    // Read only for the last fetched clinician sequence number reported on completion.
    private val debugPreferences = DebugSharedPreferences()

    private val messageCreator = MessageCreator.getInstance()
    // Created with this class; its delegate is set again just before each fetch starts.
    private val logFetcher = LogFetcher(this)

    // Its delegate is set to this class in startDataUpload, not here.
    private val tunnelCloud = TunnelCloud.getInstanceForRddu()

    private val signingKeys = preferences.signingKeys
    override val devicePrivateKey = signingKeys.private

    // Placeholder key material
    override val fixedPerMediumKey =
        intArrayOf(
            0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00
        ).map { it.toByte() }.toByteArray()

    // This class only advances these handshake counters. Using either one while it is null throws
    // IllegalStateException.
    override var incomingHandshakeNonce: BigInteger? = null
    override var outgoingHandshakeNonce: BigInteger? = null
    // Stored by startDataUpload so the upload can resume once the SDK-cloud session callback
    // arrives.
    private var remoteIBProtocolVersion: IBProtocolVersion? = null
    override var refreshKey: ByteArray? = null
    // Set through replaceSessionKey. While it is null, sendEncryptedMessage reports failure and
    // onLogFetchComplete skips the terminate message.
    override var sessionKey: P2PSessionKey? = null

    // Normal-mode counters start at the CryptoParams constants and go up by one per message sent
    // or received.
    override var outgoingNonce = BigInteger(CryptoParams.OUTGOING_NONCE_INITIAL)
    override var incomingNonce = BigInteger(CryptoParams.INCOMING_NONCE_INITIAL)
    // Reset only when a new SDK-cloud session is requested, then passed to the log fetcher as its
    // start time.
    private var p2pStartTimestamp = Date()

    // Skips the inner header, then picks a key and nonce from the authenticator's state. The first
    // remaining byte stays in clear and the rest is AES-CCM decrypted with a 13-byte padded nonce.
    // For input of 3 + 1 + N bytes, the result is that single byte followed by the plaintext of
    // the N bytes. Missing nonces, a missing key and decryption errors all throw, and the caller
    // turns them into a remote failure.
    private fun decryptRemoteMessage(message: TunnelTransferResponse): IBResponseGeneric {
        // Three bytes equals the crypto-mode byte plus 16-bit length that the send methods below
        // prepend.
        val payloadWithoutInnerHeader = message.innerPayload.drop(3).toByteArray()

        // During the handshake, the medium key is used with the incoming handshake counter.
        return if (isAuthenticating && encryptionMode == EncryptionMode.P2P_HANDSHAKE) {
            val nonce = (incomingHandshakeNonce ?: throw IllegalStateException("Incoming handshake nonce not available")).byteArrayPaddedToSize(13)
            val plainTextHeader = payloadWithoutInnerHeader.take(1).toByteArray()
            val payloadWithoutHeader = payloadWithoutInnerHeader.drop(1).toByteArray()

            val decrypted = CryptoUtilsImpl.decryptAesCcm(payloadWithoutHeader, fixedPerMediumKey, nonce)

            // Advanced only after decryption succeeded, so a failed message leaves the counter
            // unchanged.
            incomingHandshakeNonce = incomingHandshakeNonce?.plus(BigInteger.ONE)

            IBResponseGeneric(plainTextHeader + decrypted)
        } else if (isAuthenticated || encryptionMode == EncryptionMode.NORMAL_MODE) {
            val nonce = (incomingNonce).byteArrayPaddedToSize(13)
            val plainTextHeader = payloadWithoutInnerHeader.take(1).toByteArray()
            val payloadWithoutHeader = payloadWithoutInnerHeader.drop(1).toByteArray()

            val decrypted = CryptoUtilsImpl.decryptAesCcm(
                payloadWithoutHeader,
                sessionKey?.raw
                    ?: throw IllegalStateException("Session key unavailable for normal mode decryption!"),
                nonce
            )

            incomingNonce += BigInteger.ONE
            IBResponseGeneric(plainTextHeader + decrypted)
        } else {
            // In any other phase, the bytes after the inner header are parsed as unencrypted.
            IBResponseGeneric(payloadWithoutInnerHeader)
        }
    }

    // Re-read on every access, so it always follows the authenticator's current phase.
    private val encryptionMode get() = authenticator.phase.encryptionMode

    // With this class as delegate, handshake results come back through onP2PAuthenticationSuccess
    // and onP2PAuthenticationFailure.
    private val authenticator: P2PAuthenticatorImpl = P2PAuthenticatorImpl(
        preferences, IBP2PMessageCreator()
    ).apply {
        delegate = this@MockRdduCloud
    }

    // Falls back to Long.MIN_VALUE when no sequence number has been stored.
    private val mostRecentClinicianSequenceNumber: Long
        get() = this.debugPreferences.lastFetchedClinicianSequenceNumber ?: Long.MIN_VALUE

    private val isAuthenticated: Boolean
        get() = authenticator.phase == P2PAuthenticationPhase.AUTHENTICATED

    private val isAuthenticating: Boolean
        get() = authenticator.isAuthenticating

    // Stops any running fetch before reporting REMOTE_ERROR, so the fetcher sends no further
    // requests after the failure.
    private fun signalFailureFromRemote() {
        if (logFetcher.isFetchingLogs()) {
            logFetcher.stopLogFetch()
        }

        rdduCloudDelegate?.onDataUploadFailed(OperationError.REMOTE_ERROR.wrap())
    }

    override fun abortDataUpload() {
        if (logFetcher.isFetchingLogs()) {
            logFetcher.stopLogFetch()
        }

        rdduCloudDelegate?.onDataUploadAborted()
    }

    // Losing the remote is reported as an abort, not as a failure.
    override fun indicateRemoteConnectionLost() {
        this.abortDataUpload()
    }

    // With a session key, completion is deferred until the remote answers
    // TERMINATE_TUNNEL_SESSION. Without one, completion is reported at once, using serial 0 when
    // none is known.
    override fun onLogFetchComplete() {
        Timber.w("Log fetch complete")
        if (sessionKey != null) {
            Timber.w("Sending a Terminate Tunnel Session message to the remote")
            sendEncryptedMessage(messageCreator.terminateTunnelSession().rawData)
        } else {
            Timber.e("Unable to get session key, skipping Terminate Tunnel Session message")
            rdduCloudDelegate?.onDataUploadComplete(
                DataAssociationComplete(
                    logFetcher.lastKnownIpgSerialNumber ?: 0
                ),
                mostRecentClinicianSequenceNumber
            )
        }
    }

    // Every handshake failure, first attempt or reauthentication, maps to AUTHENTICATION_ERROR.
    override fun onP2PAuthenticationFailure(
        transportLayer: P2PTransportLayer,
        error: P2PAuthenticationError,
        isReauth: Boolean
    ) {
        Timber.e("P2P auth with remote failed due to $error, is reauth: $isReauth")
        rdduCloudDelegate?.onDataUploadFailed(
            OperationError.AUTHENTICATION_ERROR.wrap()
        )
    }

    override fun onP2PAuthenticationSuccess(transportLayer: P2PTransportLayer, isReauth: Boolean) {
        Timber.w("Cloud-Remote P2P succeeded, starting mocked log fetch")

        // The delegate is set before starting, so onLogFetchComplete reaches this class.
        this.logFetcher.delegate = this
        this.logFetcher.startLogFetch(this.p2pStartTimestamp)
    }

    // Calls startDataUpload again with the stored version. If tunnelCloud now reports the session
    // active, that call takes the handshake branch.
    override fun onSdkCloudP2PSessionEstablished() {
        Timber.w("SDK-Cloud P2P session established")
        if (remoteIBProtocolVersion != null) {
            startDataUpload(remoteIBProtocolVersion!!)
        } else {
            Timber.e("No IB protocol version available")
        }
    }

    override fun onSdkCloudP2PSessionEstablishmentFailed(error: OperationError) {
        Timber.e("SDK-Cloud P2P failed for RDDU due to error - $error")
        rdduCloudDelegate?.onDataUploadFailed(error.wrap())
    }

    // Only stops the fetch. The upload delegate is not notified here.
    override fun onSdkCloudP2PSessionTerminated() {
        Timber.w("SDK P2P session terminated with cloud")
        if (logFetcher.isFetchingLogs()) {
            logFetcher.stopLogFetch()
        }
    }

    override fun onUserConfirmationRequested(transportLayer: P2PTransportLayer) {
        // Nothing to do
    }

    override fun replaceSessionKey(newSessionKey: ByteArray?) {
        // A null argument clears the key.
        sessionKey = newSessionKey?.let { IBP2PSessionKey(newSessionKey) }
    }

    // Keeps the first byte of the wrapped message in clear and encrypts the rest with the medium
    // key and the outgoing handshake counter. The result is framed as a HANDSHAKE mode byte plus
    // the blob length as little-endian 16 bits. For example, a 21-byte blob gets the length bytes
    // 0x15 0x00.
    override fun sendEncryptedHandshakeMessage(message: ByteArray) {
        val payload = IBMessageGeneric(message).rawData

        // A missing nonce throws to the caller, whereas an encryption error is reported to the
        // delegate.
        val nonce = outgoingHandshakeNonce?.let {
            (it).byteArrayPaddedToSize(13)
        } ?: throw IllegalStateException("Outgoing handshake nonce not available")

        val payloadHeader = payload.take(1).toByteArray()
        val payloadBody = payload.drop(1).toByteArray()

        val encryptedPayload = try {
            CryptoUtilsImpl.encryptAesCcm(payloadBody, fixedPerMediumKey, nonce)
        }
        catch (e: Exception) {
            Timber.e(e, "Failed to encrypt payload")
            rdduCloudDelegate?.onDataUploadFailed(OperationError.UNKNOWN.wrap())
            return
        }

        // The counter moves only after encryption succeeded.
        outgoingHandshakeNonce = outgoingHandshakeNonce?.plus(BigInteger.ONE)

        val encryptedBlob = payloadHeader + encryptedPayload
        val cryptoHeader = byteArrayOf(IBCryptoMode.HANDSHAKE.value.toByte()) +
                encryptedBlob.size.toUInt16ByteArray(Endianness.LITTLE)

        val encryptedMessage = cryptoHeader + encryptedBlob

        rdduCloudDelegate?.onTunnelTransferFromCloud(
            TunnelTransferResponse(encryptedMessage)
        )
    }

    // Same framing as the handshake sender, but uses the session key, outgoingNonce and the
    // NORMAL_MODE byte.
    override fun sendEncryptedMessage(message: ByteArray) {
        // A missing key is reported as UNKNOWN failure instead of throwing.
        if (sessionKey == null || sessionKey!!.raw == null) {
            rdduCloudDelegate?.onDataUploadFailed(OperationError.UNKNOWN.wrap())
            return
        }

        val payload = IBMessageGeneric(message).rawData
        val nonce = (outgoingNonce).byteArrayPaddedToSize(13)
        val payloadHeader = payload.take(1).toByteArray()
        val payloadBody = payload.drop(1).toByteArray()

        val encryptedPayload = try {
            CryptoUtilsImpl.encryptAesCcm(
                payloadBody,
                sessionKey!!.raw!!,
                nonce
            )
        }
        catch (e: Exception) {
            Timber.e(e, "Failed to encrypt payload")
            rdduCloudDelegate?.onDataUploadFailed(OperationError.UNKNOWN.wrap())
            return
        }

        // Each sent message consumes one nonce value.
        outgoingNonce += BigInteger.ONE

        val encryptedBlob = payloadHeader + encryptedPayload
        val cryptoHeader = byteArrayOf(IBCryptoMode.NORMAL_MODE.value.toByte()) +
                encryptedBlob.size.toUInt16ByteArray(Endianness.LITTLE)

        val encryptedMessage = cryptoHeader + encryptedBlob

        rdduCloudDelegate?.onTunnelTransferFromCloud(
            TunnelTransferResponse(encryptedMessage)
        )
    }

    // Sends the message without IBMessageGeneric wrapping. The length field counts the message
    // itself, so 300 bytes gives 0x2C 0x01.
    override fun sendPlainTextMessage(message: ByteArray) {
        val cryptoHeader = byteArrayOf(IBCryptoMode.PLAIN_TEXT.value.toByte()) +
                message.size.toUInt16ByteArray(Endianness.LITTLE)

        rdduCloudDelegate?.onTunnelTransferFromCloud(
            TunnelTransferResponse(cryptoHeader + message)
        )
    }

    // Checks the outer status, unwraps and decrypts the tunnel payload, checks the inner status,
    // and then routes by message code.
    override fun sendTunnelTransferFromRemote(remoteResponse: IBResponseGeneric) {
        if (remoteResponse.status.status != IBResponseStatusCode.OK) {
            Timber.e("Non-OK response status from remote: ${remoteResponse.status.status}")
            signalFailureFromRemote()
            return
        }

        // Any other payload type is treated as a remote failure.
        val remoteTunnelTransferResponse = remoteResponse.payloadDetails as? TunnelTransferResponse
        if (remoteTunnelTransferResponse == null) {
            Timber.e("Failed to parse tunnel transfer message")
            signalFailureFromRemote()
            return
        }

        val innerResponse = try {
            decryptRemoteMessage(remoteTunnelTransferResponse)
        } catch (e: Exception) {
            Timber.e(e, "Failed to decrypt payload from remote")
            signalFailureFromRemote()
            return
        }

        // An empty log on QUERY_LOG_SUMMARY is tolerated and still handed to the log fetcher; any
        // other non-OK inner status ends the upload.
        if (innerResponse.status.status == IBResponseStatusCode.ERR_LOG_EMPTY &&
            innerResponse.header.messageCode == IBMessageCode.QUERY_LOG_SUMMARY) {
            Timber.w("Received ${innerResponse.status.status} for ${innerResponse.header.messageCode}")
        } else if (innerResponse.status.status != IBResponseStatusCode.OK) {
            Timber.e("Non-OK inner response status from remote")
            Timber.e("Received ${innerResponse.status.status} for ${innerResponse.header.messageCode}")
            signalFailureFromRemote()
            return
        }

        when (innerResponse.header.messageCode) {
            IBMessageCode.INIT_P2P_HANDSHAKE,
            IBMessageCode.P2P_HANDSHAKE -> {
                // Handshake replies go to the transport delegate, not to this class's own logic.
                p2pTransportLayerDelegate?.onIBResponse(innerResponse)
            }
            IBMessageCode.QUERY_LOG_SUMMARY,
            IBMessageCode.QUERY_EVENT_LOGS,
            IBMessageCode.QUERY_IPG_LOG,
            IBMessageCode.READ_FILE,
            IBMessageCode.QUERY_ERROR_LOGS,
            IBMessageCode.CLEAR_ERROR_LOGS -> {
                logFetcher.handleResponse(innerResponse)
            }
            // The remote's terminate reply is what finishes an upload after onLogFetchComplete
            // sent the terminate request.
            IBMessageCode.TERMINATE_TUNNEL_SESSION -> {
                Timber.w("Tunnel session terminated on the remote")
                rdduCloudDelegate?.onDataUploadComplete(
                    DataAssociationComplete(
                        logFetcher.lastKnownIpgSerialNumber ?: 0
                    ),
                    mostRecentClinicianSequenceNumber
                )
            }
            else -> {
                // Unknown codes are only logged; the upload neither fails nor completes.
                Timber.w("Unhandled message code ${innerResponse.header.messageCode}: ${innerResponse.payloadDetails}")
            }
        }
    }

    // Without an SDK-cloud session, it requests one and returns, and the established callback
    // re-enters here. With a session, it prepares the fetcher and starts the handshake, using this
    // class as the transport.
    override fun startDataUpload(remoteIBProtocolVersion: IBProtocolVersion) {
        tunnelCloud.delegate = this
        this.remoteIBProtocolVersion = remoteIBProtocolVersion

        if (!tunnelCloud.isSdkCloudP2PActive) {
            p2pStartTimestamp = Date()
            tunnelCloud.establishSdkCloudP2PSession()
        } else {
            // Runs before the handshake, so the status file ID is set before a successful
            // handshake starts the fetch.
            logFetcher.determineStatusFileID(remoteIBProtocolVersion)

            Timber.w("Establishing P2P session between cloud and remote")
            authenticator.startP2PHandshake(GlobalDeviceType.REMOTE_2580_OFFCHIP_EXT_SIG, this)
        }
    }
}
