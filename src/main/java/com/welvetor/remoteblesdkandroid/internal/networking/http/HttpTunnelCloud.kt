/*
 * Carries encrypted Inspire Skyway messages between the SDK and the cloud over HTTP, tracked by a
 * phase. establishSdkCloudP2PSession starts authentication in an HttpP2PCloud, whose callbacks set
 * isSdkCloudP2PActive and notify the delegate. The delegate then sets phase to TUNNEL_PREP and
 * TUNNEL_BUSY while calling the setup steps here. Every exchange goes through
 * sendInspireSkywayRequest, which advances the peer's message ID, sequence numbers and nonces
 * around a single HTTP call. Setting phase back to IDLE clears the P2P keys.
 */
package com.welvetor.remoteblesdkandroid.internal.networking.http

import com.welvetor.remoteblesdkandroid.OperationError
import com.welvetor.remoteblesdkandroid.internal.extensions.base64
import com.welvetor.remoteblesdkandroid.internal.extensions.debase64
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBProtocolVersion
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISDeviceIdentifier
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISMessageCode
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISPeer
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISProtocolVersionResponse
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISRequestCreator
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISResponseParser
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISResponsePayload
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISStatusCode
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.MessageIDRolloverException
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.SequenceNumberRolloverException
import com.welvetor.remoteblesdkandroid.internal.networking.core.InspireApi
import com.welvetor.remoteblesdkandroid.internal.networking.core.InspireSkywayCloudRequest
import com.welvetor.remoteblesdkandroid.internal.networking.core.SkywayCapableApi
import com.welvetor.remoteblesdkandroid.internal.security.P2PCloud
import com.welvetor.remoteblesdkandroid.internal.security.P2PCloudDelegate
import com.welvetor.remoteblesdkandroid.internal.security.P2PCloudError
import com.welvetor.remoteblesdkandroid.internal.tunnel.TunnelCloud
import com.welvetor.remoteblesdkandroid.internal.tunnel.TunnelCloudDelegate
import com.welvetor.remoteblesdkandroid.internal.tunnel.TunnelCloudFailure
import com.welvetor.remoteblesdkandroid.internal.tunnel.TunnelCloudResult
import com.welvetor.remoteblesdkandroid.internal.tunnel.TunnelCloudSuccess
import com.welvetor.remoteblesdkandroid.internal.util.Preferences
import com.welvetor.remoteblesdkandroid.internal.util.WeakDelegate

import java.math.BigInteger

import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

import timber.log.Timber
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISOperationPendingState

/**
 * peer is passed to HttpP2PCloud, the request creator and the parser, and carries the counters and
 * nonces advanced in sendInspireSkywayRequest.
 */
internal class HttpTunnelCloud internal constructor(
    private val peer: ISPeer,
    private val preferences: Preferences,
    private val service: SkywayCapableApi
) : TunnelCloud, P2PCloudDelegate {
    /**
     * Its delegate is set at creation, so authentication results always come back to this object.
     */
    private val p2pCloud: P2PCloud = HttpP2PCloud(peer, preferences, service).also { it.delegate = this }
    override var remoteIBProtocolVersion: IBProtocolVersion? = null
    /**
     * Set only on P2P success and cleared only by resetState; callers can read it but not assign
     * it.
     */
    override var isSdkCloudP2PActive = false
        private set
    override var delegate: TunnelCloudDelegate? by WeakDelegate()

    /**
     * Every assignment is logged, and any assignment of IDLE, even when already IDLE, clears the
     * P2P keys.
     */
    override var phase: TunnelCloudPhase = TunnelCloudPhase.IDLE
        set(newValue) {
            field = newValue
            Timber.w("HttpTunnelCloud phase: $newValue")
            when {
                field == TunnelCloudPhase.IDLE -> p2pCloud.clearP2PKeys()
            }
        }

    /**
     * True in every phase except IDLE, including SDK_CLOUD_P2P and TUNNEL_ENDING.
     */
    override val isTunnelBusy: Boolean
        get() = phase != TunnelCloudPhase.IDLE


    private val parser = ISResponseParser()
    private val requestCreator = ISRequestCreator()

    /**
     * Refuses with OPERATION_NOT_ALLOWED unless the phase is IDLE and no session is active.
     * Otherwise it moves to SDK_CLOUD_P2P, the phase the authentication callbacks check before
     * acting.
     */
    override fun establishSdkCloudP2PSession() {
        if (phase != TunnelCloudPhase.IDLE) {
            Timber.e("Phase is not IDLE, current phase: $phase")
            delegate?.onSdkCloudP2PSessionEstablishmentFailed(OperationError.OPERATION_NOT_ALLOWED)

        } else if (isSdkCloudP2PActive) {
            Timber.e("SDK-Cloud P2P session already exists")
            delegate?.onSdkCloudP2PSessionEstablishmentFailed(OperationError.OPERATION_NOT_ALLOWED)

        } else {
            Timber.w("Starting SDK -> Cloud P2P")
            phase = TunnelCloudPhase.SDK_CLOUD_P2P
            p2pCloud.establishP2PSession()
        }
    }

    /**
     * Only valid in TUNNEL_PREP; the cloud's version numbers are logged and returned but not
     * compared with the SDK's.
     */
    override suspend fun getInspireSkywayProtocolVersion(): TunnelCloudResult<ISProtocolVersionResponse> {
        if (phase != TunnelCloudPhase.TUNNEL_PREP) {
            Timber.e("Unsupported use case $phase, phase must be TUNNEL_PREP")
            return TunnelCloudFailure(OperationError.OPERATION_NOT_ALLOWED)
        }

        Timber.w("Exchanging Inspire Skyway protocol version with the cloud")
        val response = try {
            val request = requestCreator.getProtocolVersion(peer).getOrThrow()
            sendInspireSkywayRequest(ISMessageCode.GET_PROTOCOL_VERSION, request)
        } catch (e: Exception) {
            Timber.e(e, "Failed to send or receive IS Get Protocol Version message with the cloud")
            return TunnelCloudFailure(OperationError.SERVER_ERROR)
        }

        val version = response.messageSpecificDetails
        if (response.statusCode == ISStatusCode.OK && version is ISProtocolVersionResponse) {
            Timber.w("SDK Skyway version: 1.2.0")
            val major = version.majorID
            val minor = version.minorID
            val patch = version.patchID
            Timber.w("Cloud Skyway version: $major.$minor.$patch")
            return TunnelCloudSuccess(version)
        } else {
            Timber.e("Failed to parse ISProtocolVersionResponse, received ${response.statusCode}")
            return TunnelCloudFailure(OperationError.SERVER_ERROR)
        }
    }

    /**
     * Any P2PCloudError is reported as AUTHENTICATION_ERROR; the reset that follows returns the
     * phase to IDLE and clears the keys.
     */
    override fun onP2PAuthenticationFailure(error: P2PCloudError) {
        if (phase != TunnelCloudPhase.SDK_CLOUD_P2P) {
            Timber.e("onP2PAuthenticationFailure called for $phase")
            return
        }

        Timber.e("P2P authentication failed over HTTP due to $error")
        delegate?.onSdkCloudP2PSessionEstablishmentFailed(OperationError.AUTHENTICATION_ERROR)
        resetState()
    }

    /**
     * The phase stays SDK_CLOUD_P2P here; the caller moves it on, as HttpRdduCloud.startDataUpload
     * does with TUNNEL_PREP.
     */
    override fun onP2PAuthenticationSuccess() {
        if (phase != TunnelCloudPhase.SDK_CLOUD_P2P) {
            Timber.e("onP2PAuthenticationSuccess called for $phase")
            return
        }

        Timber.w("SDK -> Cloud P2P authentication succeeded")
        isSdkCloudP2PActive = true
        delegate?.onSdkCloudP2PSessionEstablished()
    }

    /**
     * The Boolean is whether the cloud reports OPERATION_REQUESTED; a non-OK status or an
     * exception becomes SERVER_ERROR.
     */
    override suspend fun pingCheckForPendingOperation(): TunnelCloudResult<Boolean> {
        if (phase != TunnelCloudPhase.TUNNEL_PREP) {
            Timber.e("Unsupported use case $phase, phase must be TUNNEL_PREP")
            return TunnelCloudFailure(OperationError.OPERATION_NOT_ALLOWED)
        }

        Timber.w("Sending a Ping message to the cloud via Inspire Skyway")
        val response = try {
            val request = requestCreator.ping(peer).getOrThrow()
            sendInspireSkywayRequest(ISMessageCode.PING, request)
        } catch (e: Exception) {
            Timber.e(e, "Failed to send or receive IS Ping message with the cloud")
            return TunnelCloudFailure(OperationError.SERVER_ERROR)
        }

        if (response.statusCode == ISStatusCode.OK) {
            val hasPendingOperation = response.hasPendingOperation()
            Timber.w("Ping response was OK — operation pending: $hasPendingOperation")
            return TunnelCloudSuccess(hasPendingOperation)
        } else {
            Timber.e("Received ${response.statusCode} for Ping request")
            return TunnelCloudFailure(OperationError.SERVER_ERROR)
        }
    }

    /**
     * The IDLE assignment also clears the P2P keys; peer session state is reset separately, in
     * sendSessionIdleToCloud.
     */
    override fun resetState() {
        Timber.w("Resetting HttpTunnelCloud state")
        isSdkCloudP2PActive = false
        phase = TunnelCloudPhase.IDLE
        remoteIBProtocolVersion = null
    }

    /**
     * Needs remoteIBProtocolVersion set beforehand and returns the whole response, so the caller
     * can read the next requested message code.
     */
    override suspend fun send2580IBProtocolVersion(): TunnelCloudResult<ISResponsePayload> {
        if (phase != TunnelCloudPhase.TUNNEL_PREP) {
            Timber.e("Unsupported use case $phase, phase must be TUNNEL_PREP")
            return TunnelCloudFailure(OperationError.OPERATION_NOT_ALLOWED)
        }

        val remoteIBProtocolVersion = remoteIBProtocolVersion
        if (remoteIBProtocolVersion == null) {
            Timber.e("Remote IB protocol version not available")
            return TunnelCloudFailure(OperationError.OPERATION_NOT_ALLOWED)
        }

        Timber.w("Sending over the 2580's IB protocol version $remoteIBProtocolVersion")
        val response = try {
            val request = requestCreator.send2580IBProtocolVersion(remoteIBProtocolVersion, peer).getOrThrow()
            sendInspireSkywayRequest(ISMessageCode.SEND_2580_INSPIRE_BRIDGE_PROTOCOL_VERSION, request)
        } catch (e: Exception) {
            Timber.e(e, "Failed to send 2580's IB protocol version to the cloud")
            return TunnelCloudFailure(OperationError.SERVER_ERROR)
        }

        if (response.statusCode == ISStatusCode.OK) {
            Timber.w("Successfully sent the 2580's IB protocol version to the cloud")
            return TunnelCloudSuccess(response)
        } else {
            Timber.e("Received ${response.statusCode} from cloud")
            return TunnelCloudFailure(OperationError.SERVER_ERROR)
        }
    }

    /**
     * Has no phase guard, but sendInspireSkywayRequest still needs an active session and a
     * non-IDLE phase; otherwise it throws, and that becomes SERVER_ERROR.
     */
    override suspend fun sendConnectionLostMessage(): TunnelCloudResult<ISResponsePayload> {
        Timber.w("Sending a Connection Lost message to the cloud")
        val response = try {
            val request = requestCreator.connectionLost(ISDeviceIdentifier.PATIENT_REMOTE_2580, peer).getOrThrow()
            sendInspireSkywayRequest(ISMessageCode.CONNECTION_LOST, request)
        } catch (e: Exception) {
            Timber.e(e, "Failed to send/receive IS message with the cloud")
            return TunnelCloudFailure(OperationError.SERVER_ERROR)
        }

        if (response.statusCode == ISStatusCode.OK) {
            Timber.w("Successfully informed cloud of lost connection")
            return TunnelCloudSuccess(response)
        } else {
            Timber.e("Failed to send Connection Lost: ${response.statusCode}")
            return TunnelCloudFailure(OperationError.SERVER_ERROR)
        }
    }

    /**
     * Throws instead of returning failures, so callers wrap it. Before sending, the current
     * message ID is registered against messageCode, and the ID, the request sequence number and
     * the outgoing nonce each advance by one. For example, if ID 7 is registered, the next ID is
     * 8. Only a parsed reply advances the response sequence number and the incoming nonce.
     */
    @Throws(MessageIDRolloverException::class, SequenceNumberRolloverException::class)
    override suspend fun sendInspireSkywayRequest(messageCode: ISMessageCode, request: ByteArray): ISResponsePayload {
        if (!isSdkCloudP2PActive || !isTunnelBusy) {
            throw IllegalStateException("sendInspireSkywayRequest should only be called with a busy tunnel")
        }

        val remoteSerialNumber = preferences.savedSerialNumber ?: throw IllegalStateException("Unexpected failure: missing remote serial number")
        peer.registerPendingMessage(peer.nextValidMessageID, messageCode)
        peer.incrementNextValidMessageID()
        peer.incrementRequestSequenceNumber()
        peer.outgoingSessionNonce = peer.outgoingSessionNonce + BigInteger.ONE
        // Gives up after 30 seconds with a TimeoutCancellationException, after the outgoing
        // counters have already advanced.
        val response = withTimeout(30000L) {
            service.inspireSkywayMessage(InspireSkywayCloudRequest(
                remoteSerialNumber,
                request.base64()
            ))
        }

        val encryptedResponse = response.body()?.details?.responseBase64?.debase64()
        // An HTTP error and a body without responseBase64 both throw through error(), leaving the
        // incoming counters unchanged.
        if (!response.isSuccessful || encryptedResponse == null) {
            error("Message sending failed due to ${response.code()}")
        }

        val inMessage = parser.parse(encryptedResponse, peer).getOrThrow()
        peer.incrementResponseSequenceNumber()
        peer.incomingSessionNonce = peer.incomingSessionNonce + BigInteger.ONE
        return inMessage
    }

    /**
     * Without an active session it skips the request but still sets IDLE, resets the peer session
     * and reports termination. With a session, the cloud's answer is only logged, and the finally
     * block always resets state and the peer session and notifies the delegate.
     */
    override suspend fun sendSessionIdleToCloud() {
        if (!isSdkCloudP2PActive) {
            Timber.e("Cannot send session idle message: P2P not active")
            phase = TunnelCloudPhase.IDLE
            peer.resetSessionState()
            delegate?.onSdkCloudP2PSessionTerminated()
            return
        }

        Timber.w("Sending a Session Idle request to the cloud")
        try {
            val request = requestCreator.sessionIdle(peer).getOrThrow()
            val response = sendInspireSkywayRequest(ISMessageCode.SESSION_IDLE, request)
            if (response.statusCode == ISStatusCode.OK && !response.hasPendingOperation()) {
                Timber.w("Session Idle response was OK and no other operation is pending")
            } else if (response.hasPendingOperation()) {
                Timber.e("Unhandled scenario: operation still pending after Session Idle")
            } else {
                Timber.e("Failed to send or receive IS Session Idle message with the cloud")
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to send or receive IS Session Idle message with the cloud")
        } finally {
            resetState()
            peer.resetSessionState()
            delegate?.onSdkCloudP2PSessionTerminated()
        }
    }

    /**
     * Runs without waiting; the delegate learns it finished through
     * onSdkCloudP2PSessionTerminated.
     */
    override fun terminateSdkCloudP2PSession() {
        InspireApi.networkingScope.launch {
            sendSessionIdleToCloud()
        }
    }
}

/**
 * True when the cloud's reply marks an operation as requested; callers read requestedMessageCode
 * to see which one.
 */
private fun ISResponsePayload.hasPendingOperation(): Boolean =
    operationPendingState == ISOperationPendingState.OPERATION_REQUESTED
