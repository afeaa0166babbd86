/*
 * Runs a peer-to-peer handshake with a cloud server over HTTP, acting as the transport for a
 * lazily created P2PAuthenticatorImpl. establishP2PSession checks the saved serial number and
 * network, resets the peer and starts the handshake. The authenticator then sends through
 * sendPlainTextMessage and sendEncryptedHandshakeMessage, which post base64 requests on
 * InspireApi.networkingScope. Each response is parsed and, during authentication, forwarded to
 * p2pTransportLayerDelegate. The session key and nonces live on the shared ISPeer, and every
 * failure goes through indicateFailure.
 */
package com.welvetor.remoteblesdkandroid.internal.networking.http

import com.welvetor.remoteblesdkandroid.internal.extensions.base64
import com.welvetor.remoteblesdkandroid.internal.extensions.debase64
import com.welvetor.remoteblesdkandroid.internal.extensions.toHexString
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.GlobalDeviceType
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISP2PMessageCreator
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISP2PSessionKey
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISPeer
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISResponseParser
import com.welvetor.remoteblesdkandroid.internal.networking.core.InspireApi
import com.welvetor.remoteblesdkandroid.internal.networking.core.InspireSkywayCloudRequest
import com.welvetor.remoteblesdkandroid.internal.networking.core.SkywayCapableApi
import com.welvetor.remoteblesdkandroid.internal.security.CryptoUtils
import com.welvetor.remoteblesdkandroid.internal.security.P2PAuthenticationError
import com.welvetor.remoteblesdkandroid.internal.security.P2PAuthenticatorDelegate
import com.welvetor.remoteblesdkandroid.internal.security.P2PAuthenticatorImpl
import com.welvetor.remoteblesdkandroid.internal.security.P2PCloud
import com.welvetor.remoteblesdkandroid.internal.security.P2PCloudDelegate
import com.welvetor.remoteblesdkandroid.internal.security.P2PCloudError
import com.welvetor.remoteblesdkandroid.internal.security.P2PTransportLayer
import com.welvetor.remoteblesdkandroid.internal.security.P2PTransportLayerDelegate
import com.welvetor.remoteblesdkandroid.internal.util.ContextHolder
import com.welvetor.remoteblesdkandroid.internal.util.Preferences
import com.welvetor.remoteblesdkandroid.internal.util.WeakDelegate
import java.math.BigInteger
import java.security.PrivateKey
import kotlinx.coroutines.launch
import timber.log.Timber

class HttpP2PCloud(
    private val peer: ISPeer,
    private val preferences: Preferences,
    private val service: SkywayCapableApi,
    private val cryptoUtils: CryptoUtils = CryptoUtils.instance
) : P2PCloud, P2PTransportLayer, P2PAuthenticatorDelegate {
    override var delegate: P2PCloudDelegate? by WeakDelegate()
    /**
     * Reads and writes go straight to peer, so any change made through peer is seen here and the
     * reverse.
     */
    override var sessionKey: ISP2PSessionKey?
        get() = peer.sessionKey
        set(value) {
            peer.sessionKey = value
        }
    /**
     * Empty array when preferences hold no saved key.
     */
    override val fixedPerMediumKey: ByteArray
        get() = preferences.httpsInitialKey ?: ByteArray(0)
    override val devicePrivateKey: PrivateKey?
        get() = cryptoUtils.getPrivateKeyOrNull("com.welvetor.remoteblesdkandroid.internal.security.SIGNING_KEY")
    /**
     * Held only on this object, unlike the key and nonces on peer, and set back to null by
     * clearP2PKeys.
     */
    override var refreshKey: ByteArray? = null
    override var outgoingNonce: BigInteger
        get() = peer.outgoingSessionNonce
        set(value) {
            peer.outgoingSessionNonce = value
        }
    override var incomingNonce: BigInteger
        get() = peer.incomingSessionNonce
        set(value) {
            peer.incomingSessionNonce = value
        }
    override var outgoingHandshakeNonce: BigInteger?
        get() = peer.outgoingHandshakeNonce
        set(value) {
            peer.outgoingHandshakeNonce = value
        }
    override var incomingHandshakeNonce: BigInteger?
        get() = peer.incomingHandshakeNonce
        set(value) {
            peer.incomingHandshakeNonce = value
        }
    override var p2pTransportLayerDelegate: P2PTransportLayerDelegate? by WeakDelegate()
    private val parser = ISResponseParser()
    /**
     * Created on first use, including when indicateFailure first reads isAuthenticating. Setting
     * delegate to this routes authentication results to onP2PAuthenticationSuccess and
     * onP2PAuthenticationFailure below.
     */
    private val authenticator by lazy {
        P2PAuthenticatorImpl(preferences, ISP2PMessageCreator(peer)).apply {
            delegate = this@HttpP2PCloud
        }
    }

    /**
     * Resets the peer before reporting. If a handshake is running it is ended with SERVER_ERROR;
     * otherwise the cloud delegate is told directly.
     */
    private fun indicateFailure() {
        peer.resetSessionState()
        if (authenticator.isAuthenticating) {
            authenticator.terminateP2PHandshake(P2PAuthenticationError.SERVER_ERROR)
        } else {
            delegate?.onP2PAuthenticationFailure(P2PCloudError.SERVER_ERROR)
        }
    }

    /**
     * The cloud handshake has no user step, so this only logs.
     */
    override fun onUserConfirmationRequested(transportLayer: P2PTransportLayer) {
        Timber.e("User confirmation should never be required for the cloud!")
    }

    override fun onP2PAuthenticationSuccess(transportLayer: P2PTransportLayer, isReauth: Boolean) {
        // Callbacks for any other transport layer are ignored, and isReauth is not used.
        if (transportLayer == this) {
            delegate?.onP2PAuthenticationSuccess()
        }
    }

    override fun onP2PAuthenticationFailure(
        transportLayer: P2PTransportLayer,
        error: P2PAuthenticationError,
        isReauth: Boolean
    ) {
        // Every authenticator error reaches the cloud delegate as SERVER_ERROR; the specific cause
        // is only logged.
        if (transportLayer == this) {
            Timber.e("Failed to establish a P2P session with the cloud due to $error")
            delegate?.onP2PAuthenticationFailure(P2PCloudError.SERVER_ERROR)
        }
    }

    override fun establishP2PSession() {
        // Both preconditions are checked before resetSessionState, so a refused start leaves the
        // peer's state untouched.
        preferences.savedSerialNumber ?: run {
            Timber.e("Cannot establish P2P session: remote serial number not available")
            delegate?.onP2PAuthenticationFailure(P2PCloudError.MISSING_REMOTE_SERIAL_NUMBER)
            return
        }
        if (!ContextHolder.isNetworkConnected()) {
            Timber.e("Cannot establish P2P session: no internet connection")
            delegate?.onP2PAuthenticationFailure(P2PCloudError.NO_INTERNET_CONNECTION_AVAILABLE)
            return
        }
        Timber.w("Starting to establish P2P session with the cloud")
        // Clears peer state so the handshake starts from fresh session values.
        peer.resetSessionState()
        authenticator.startP2PHandshake(GlobalDeviceType.CLOUD_SERVER, this)
    }

    override fun replaceSessionKey(newSessionKey: ByteArray?) {
        // A null argument clears the key; otherwise the bytes are wrapped.
        sessionKey = newSessionKey?.let { ISP2PSessionKey(it) }
    }

    override fun clearP2PKeys() {
        refreshKey = null
        sessionKey = null
    }

    override fun sendEncryptedHandshakeMessage(message: ByteArray) {
        // Returns at once; the response is handled later in the coroutine. Passing false marks the
        // message as encrypted, so the incoming handshake nonce advances on success.
        InspireApi.networkingScope.launch {
            sendInspireSkywayRequest(message.base64(), false)
        }
    }

    override fun sendEncryptedMessage(message: ByteArray) {
        // User re-authentication is currently unsupported with the cloud
        Timber.e("Re-auth with the cloud is currently unsupported")
    }

    override fun sendPlainTextMessage(message: ByteArray) {
        // Passing true leaves the incoming handshake nonce unchanged when the response arrives.
        InspireApi.networkingScope.launch {
            sendInspireSkywayRequest(message.base64(), true)
        }
    }

    /**
     * Sends one request, then decodes, parses and checks the response and advances counters. Only
     * then does it dispatch the payload. Any failed step calls indicateFailure and stops, so later
     * steps never see a bad response.
     */
    private suspend fun sendInspireSkywayRequest(requestBase64: String, isPlaintext: Boolean) {
        val remoteSerial = preferences.savedSerialNumber ?: run {
            Timber.e("Unexpected failure: missing remote serial number")
            indicateFailure()
            return
        }
        val response = try {
            val request = InspireSkywayCloudRequest(remoteSerial, requestBase64)
            service.inspireSkywayMessage(request)
        } catch (e: Exception) {
            Timber.e(e, "Failed to send or receive IS message with the cloud")
            indicateFailure()
            return
        }
        // Null when the body, details or field is missing, or when decoding yields null. A
        // successful HTTP code without a value therefore still fails.
        val responseValue = response.body()?.details?.responseBase64?.debase64()
        if (!response.isSuccessful || responseValue == null) {
            Timber.e("IS request sending failed due to ${response.code()}")
            indicateFailure()
            return
        }
        val payload = try {
            // getOrThrow turns a failed Result into an exception, so parse errors take the same
            // path as thrown ones.
            parser.parse(responseValue, peer).getOrThrow()
        } catch (e: Exception) {
            Timber.e(e, "Failed to parse IS response from encrypted blob ${responseValue.toHexString()}")
            indicateFailure()
            return
        }

        // Only encrypted handshake responses advance the nonce, for example from 5 to 6. A null
        // nonce stays null.
        if (!isPlaintext) {
            incomingHandshakeNonce = incomingHandshakeNonce?.plus(BigInteger.ONE)
        }
        try {
            // Runs only after a successful parse; an exception here aborts before the payload is
            // dispatched.
            peer.incrementResponseSequenceNumber()
        } catch (e: Exception) {
            Timber.e(e, "Failed to increment response sequence number")
            indicateFailure()
            return
        }
        // Payloads are forwarded only when they belong to authentication and a handshake is in
        // progress. Anything else is logged and dropped.
        if (payload.messageCode.isP2PAuthenticationRelated && authenticator.isAuthenticating) {
            p2pTransportLayerDelegate?.onISResponse(payload)
        } else {
            Timber.e("Unhandled payload of ${payload.messageSpecificDetails}")
        }
    }
}
