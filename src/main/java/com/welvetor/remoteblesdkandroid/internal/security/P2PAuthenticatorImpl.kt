/*
 * Drives the initiator side of a peer-to-peer authentication handshake over a P2PTransportLayer
 * and reports the outcome to a P2PAuthenticatorDelegate. startP2PHandshake or reauthenticate opens
 * an attempt. After that, each step is triggered by a partner response arriving through
 * onIBResponse or onISResponse, which dispatch first on message code and then on the P2PHandshake
 * subtype, and each step sends the next message. A novel session verifies the partner's
 * certificates and signature, agrees an ECDHE refresh key and then runs a derived session; a
 * derived session turns the refresh key and two salts into a session key and exchanges CBC-MAC
 * tags over a running byte transcript. The attempt flags, the phase, the transcript and the
 * transport layer's keys are shared by all steps, and every failure path ends in
 * cleanupForAuthFailure, which also wipes the transport layer's refresh and session keys.
 */
package com.welvetor.remoteblesdkandroid.internal.security

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import com.welvetor.remoteblesdkandroid.internal.bluetooth.BleRemote
import com.welvetor.remoteblesdkandroid.internal.extensions.byteArrayPaddedToSize
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.ConfirmPreviousBondStateResponse
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.GlobalDeviceType
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBMessageCode
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBResponse
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBResponseStatusCode
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.InitP2PHandshakeResponse
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.P2PHandshakeResponse
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.QueryButtonSequenceResponse
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISInitP2PHandshakeResponse
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISMessageCode
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISP2PHandshakeResponse
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISResponsePayload
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISStatusCode
import com.welvetor.remoteblesdkandroid.internal.security.certs.InspireDeviceCert
import com.welvetor.remoteblesdkandroid.internal.security.certs.InspireIntermediateCert
import com.welvetor.remoteblesdkandroid.internal.util.Preferences
import com.welvetor.remoteblesdkandroid.internal.util.WeakDelegate
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.util.Arrays
import kotlin.properties.Delegates
import timber.log.Timber

/**
 * Keeps one attempt at a time, with its state in fields rather than passed between steps, so each
 * step relies on the fields left by the step before it. An out-of-order P2PHandshake subtype still
 * runs its branch with whatever state is current. cryptoUtils defaults to the shared
 * CryptoUtils.instance and can be replaced through the constructor.
 */
internal class P2PAuthenticatorImpl(
    private val preferences: Preferences,
    private val messageCreator: P2PMessageCreator,
    private val cryptoUtils: CryptoUtils = CryptoUtils.instance
) : P2PAuthenticator, P2PTransportLayerDelegate {

    /**
     * Set by startP2PHandshake or reauthenticate; reading transportLayer before either has run
     * throws, because the backing field is lateinit.
     */
    private lateinit var _transportLayer: P2PTransportLayer
    private var transportLayer: P2PTransportLayer
        get() = _transportLayer
        set(value) {
            _transportLayer = value
            // Assigning through this setter also registers this authenticator as the layer's
            // delegate, which is how partner responses reach onIBResponse and onISResponse;
            // assigning _transportLayer directly would skip that.
            value.p2pTransportLayerDelegate = this
        }

    /**
     * Our 16-byte salt from the last InitiateDerivedSession. verifyResponse(FinishDerivedSession)
     * needs it to rebuild the HKDF salt and fails with INITIATOR_SALT_UNAVAILABLE while it is
     * null. It is cleared when each attempt starts.
     */
    private var derivedSessionInitiatorSalt: ByteArray? = null
    /**
     * True from startP2PHandshake until either cleanup runs; reauthenticating plays the same role
     * for reauthenticate. While both are false, responses are ignored and terminateP2PHandshake
     * does nothing. Several steps also branch on reauthenticating to choose between plain
     * encrypted sends and handshake sends.
     */
    private var authenticating = false
    private var reauthenticating = false
    override val isAuthenticating: Boolean
        get() = authenticating
    override val isReauthenticating: Boolean
        get() = reauthenticating

    /**
     * True from the moment a button-sequence poll begins until the 60-second timer ends or cleanup
     * runs; a negative QUERY_BUTTON_SEQUENCE answer is re-polled only while this is set.
     */
    internal var isWaitingForButtonSequence: Boolean = false
    /**
     * Built asynchronously on the main looper by postStartQueryButtonSequenceTimer; both cleanup
     * paths cancel and drop it.
     */
    private var queryButtonSequenceTimer: CountDownTimer? = null
    /**
     * The observable logs every change at warning level. Failure sets IDLE and success sets
     * AUTHENTICATED, and the CONFIRM_PREVIOUS_BOND_STATE branch reads the phase to decide what a
     * bond-state answer means.
     */
    private var currentPhase: P2PAuthenticationPhase by Delegates.observable(P2PAuthenticationPhase.IDLE) { _, _, newValue ->
        Timber.w("Authentication phase: $newValue")
    }
    override val phase: P2PAuthenticationPhase
        get() = currentPhase

    /**
     * Both cleanup paths and queryButtonSequence call it only when non-null, so with no delegate
     * the results are dropped without error.
     */
    override var delegate: P2PAuthenticatorDelegate? by WeakDelegate()

    // data needed during the execution of the various handshake steps.
    private val initialOutgoingNonce = BigInteger(CryptoParams.OUTGOING_NONCE_INITIAL)
    /**
     * Both initial nonces are fixed from CryptoParams. Padded to 13 bytes, they serve as the
     * CBC-MAC nonces for the transcript tags: incoming for the partner's tag and outgoing for
     * ours. Once the session is initiated, each one plus one becomes the transport layer's first
     * message nonce.
     */
    private val initialIncomingNonce = BigInteger(CryptoParams.INCOMING_NONCE_INITIAL)
    /**
     * Session key derived during a re-authentication. It waits here rather than being installed,
     * so the existing session key keeps encrypting traffic until SessionInitiated swaps this one
     * in.
     */
    private var reauthSessionKey: ByteArray? = null
    /**
     * Running byte record of the handshake: our outgoing opData, every incoming P2PHandshake's
     * opData, and in a novel session our certs, salts, ECDHE public key and signature. It is reset
     * only when an attempt starts, so a novel round and the derived round that follows share one
     * transcript, and both MAC tags and the signature are computed over it.
     */
    private var sessionTranscript: ByteArray = byteArrayOf()
    /**
     * Device type passed to startP2PHandshake and used only to verify the partner's certificate
     * chain. reauthenticate does not set it, so a re-authentication checks certs against the value
     * from the last full handshake, or INVALID if there was none.
     */
    private var partnerGdt: GlobalDeviceType = GlobalDeviceType.INVALID


    /**
     * Entry point for IBResponse traffic from the transport layer. A partner-reported
     * ERR_AUTHENTICATION_FAILURE becomes PARTNER_INDICATED_FAILURE, and every other non-OK status
     * fails as UNKNOWN.
     */
    override fun onIBResponse(response: IBResponse) {
        // Responses that arrive before any attempt, or after success or failure, are dropped
        // without changing state.
        if (!authenticating && !reauthenticating) {
            Timber.e("Ignoring onResponse because we're not authenticating")
            return
        }
        // Here's where any authentication error responses from partner come in
        if (response.status.status == IBResponseStatusCode.OK) {
            handleIBResponse(response)
        } else if (response.status.status == IBResponseStatusCode.ERR_AUTHENTICATION_FAILURE) {
            // an authentication error was received from partner!
            Timber.e("P2P authentication failure: received ERR_AUTHENTICATION_FAILURE from partner")
            cleanupForAuthFailure(P2PAuthenticationError.PARTNER_INDICATED_FAILURE)
        } else {
            Timber.e("Unexpected non-OK response made it to P2PAuthenticator")
            cleanupForAuthFailure(P2PAuthenticationError.UNKNOWN)
        }
    }

    /**
     * Same gatekeeping as onIBResponse for ISResponsePayload traffic, except that no status is
     * singled out: any non-OK status fails the attempt with UNKNOWN.
     */
    override fun onISResponse(response: ISResponsePayload) {
        if (!authenticating && !reauthenticating) {
            Timber.e("Ignoring onResponse because we're not authenticating")
            return
        }
        // Here's where any authentication error responses from partner come in
        if (response.statusCode == ISStatusCode.OK) {
            handleISResponse(response)
        } else {
            Timber.e("Unexpected non-OK response made it to P2PAuthenticator")
            cleanupForAuthFailure(P2PAuthenticationError.UNKNOWN)
        }
    }

    /**
     * Dispatches an OK IBResponse by message code. INIT_P2P_HANDSHAKE carries the partner's IV,
     * P2P_HANDSHAKE carries the next handshake step, and the last two codes run the post-session
     * pairing checks. Unknown codes are only logged and leave the attempt in progress.
     */
    private fun handleIBResponse(response: IBResponse) {
        val messageCode = response.header.messageCode
        when (messageCode) {
            IBMessageCode.INIT_P2P_HANDSHAKE -> {
                val payload = response.payloadDetails as? InitP2PHandshakeResponse
                val iv = payload?.initializationVector
                if (iv != null) {
                    processPartnerIV(iv)
                } else {
                    // Unexpected null payload
                    Timber.e("P2P authentication failure: cannot parse incoming IV")
                    cleanupForAuthFailure(P2PAuthenticationError.UNKNOWN)
                }
            }
            IBMessageCode.P2P_HANDSHAKE -> {
                val payload = response.payloadDetails as? P2PHandshakeResponse
                // A payload that fails the cast passes null, which processHandshakeResponse logs
                // as unhandled without failing the attempt.
                processHandshakeResponse(payload?.handshake)
            }
            IBMessageCode.QUERY_BUTTON_SEQUENCE -> {
                val payload = response.payloadDetails as? QueryButtonSequenceResponse
                if (payload == null) {
                    Timber.e("P2P authentication failure: cannot parse query button seq")
                    cleanupForAuthFailure(P2PAuthenticationError.UNKNOWN)
                    return
                }

                // Button polling is sent encrypted, so a missing session key fails the attempt
                // instead of sending.
                if (transportLayer.sessionKey == null) {
                    cleanupForAuthFailure(P2PAuthenticationError.UNKNOWN)
                    return
                }

                Timber.w("Button was pressed: ${payload.wasButtonSequencePressed}")
                // A pressed sequence completes authentication. Otherwise the query is re-sent 250
                // ms later on the main looper, as long as the waiting flag is still set. With
                // round-trip time added, that is at most about four polls a second and roughly 240
                // within the 60-second window.
                if (payload.wasButtonSequencePressed) cleanupForAuthSuccess()
                else {
                    if (isWaitingForButtonSequence) {
                        val queryQutton = messageCreator.queryButtonSequence()
                        // The query message is built before posting, so the delayed block only
                        // sends it.
                        Handler(Looper.getMainLooper()).postDelayed({
                            transportLayer.sendEncryptedMessage(queryQutton)
                        }, 250)
                    }
                }
            }
            IBMessageCode.CONFIRM_PREVIOUS_BOND_STATE -> {
                val payload = response.payloadDetails as? ConfirmPreviousBondStateResponse
                if (payload == null) {
                    Timber.e("P2P authentication failure: cannot parse prev bond state")
                    cleanupForAuthFailure(P2PAuthenticationError.UNKNOWN)
                    return
                }
                val bondStateConfirmed = payload.remoteRemembersPreviousBond
                Timber.i("Partner remembers previous bond state: $bondStateConfirmed")
                // result is true if remote remembers being paired
                // result is false if remote remembers being un-paired
                when (phase) {
                    // In REPORT_INITIATOR_NOT_PAIRED we told the partner we hold no bond, so its
                    // answer is ignored and a new pairing always needs the button sequence.
                    P2PAuthenticationPhase.REPORT_INITIATOR_NOT_PAIRED -> {
                        queryButtonSequence()
                    }
                    // In CONFIRM_BOND_STATE we claimed a bond. If the partner agrees, the pairing
                    // stands and authentication succeeds; otherwise the user must re-pair through
                    // the button sequence.
                    P2PAuthenticationPhase.CONFIRM_BOND_STATE -> {
                        if (bondStateConfirmed) cleanupForAuthSuccess()
                        else queryButtonSequence()
                    }
                    else -> {
                        // Any other phase means the answer arrived when no bond check was pending.
                        Timber.e("P2P authentication failure: unexpected result in confirm bond state")
                        cleanupForAuthFailure(P2PAuthenticationError.UNKNOWN)
                    }
                }
            }
            else -> {
                // The attempt stays open; only a later response, terminateP2PHandshake or a
                // failure ends it.
                Timber.e("Unhandled response message code of $messageCode")
            }
        }
    }

    /**
     * ISResponsePayload counterpart of handleIBResponse. It handles only the IV and handshake
     * messages, so the bond-state and button-sequence steps run only on IB traffic.
     */
    private fun handleISResponse(response: ISResponsePayload) {
        val messageCode = response.messageCode
        when (messageCode) {
            ISMessageCode.INIT_P2P_HANDSHAKE -> {
                val payload = response.messageSpecificDetails as? ISInitP2PHandshakeResponse
                val iv = payload?.initializationVector
                if (iv != null) {
                    processPartnerIV(iv)
                } else {
                    // Unexpected null payload
                    Timber.e("P2P authentication failure: cannot parse incoming IV")
                    cleanupForAuthFailure(P2PAuthenticationError.UNKNOWN)
                }
            }
            ISMessageCode.P2P_HANDSHAKE -> {
                val payload = response.messageSpecificDetails as? ISP2PHandshakeResponse
                processHandshakeResponse(payload?.handshake)
            }
            else -> {
                Timber.e("Unhandled response message code of $messageCode")
            }
        }
    }

    /**
     * Clears per-attempt state and the button timer but keeps the transport layer's session and
     * refresh keys, and hands that layer to the delegate. wasReauth is read before the flags are
     * cleared so the delegate still learns which kind of attempt succeeded.
     */
    private fun cleanupForAuthSuccess() {
        Timber.i("P2P authentication was successful, delegate: $delegate")
        val wasReauth = reauthenticating
        authenticating = false
        reauthenticating = false
        reauthSessionKey = null
        queryButtonSequenceTimer?.cancel()
        queryButtonSequenceTimer = null
        isWaitingForButtonSequence = false
        currentPhase = P2PAuthenticationPhase.AUTHENTICATED
        delegate?.onP2PAuthenticationSuccess(transportLayer, wasReauth)
    }

    /**
     * Common exit for every failure, and internal so that the button timer can reach it. Besides
     * resetting the phase to IDLE, it wipes the transport layer's refresh key and session key. A
     * refresh key stored earlier in the same attempt, or kept from an earlier success, is
     * therefore lost, and the next attempt with a device cert runs a NOVEL session.
     */
    internal fun cleanupForAuthFailure(reason: P2PAuthenticationError) {
        Timber.d("Cleaning up P2PAuthenticator state due to $reason")
        val wasReauth = reauthenticating
        authenticating = false
        reauthenticating = false
        reauthSessionKey = null
        queryButtonSequenceTimer?.cancel()
        queryButtonSequenceTimer = null
        isWaitingForButtonSequence = false
        currentPhase = P2PAuthenticationPhase.IDLE

        transportLayer.apply {
            refreshKey = null
            replaceSessionKey(null)
        }
        delegate?.onP2PAuthenticationFailure(transportLayer, reason, wasReauth)
    }

    /**
     * Handles the partner's answer to INIT_P2P_HANDSHAKE. Its first 13 bytes become the incoming
     * handshake nonce, matching the 13 bytes kept from our own nonce in startP2PHandshake. An
     * existing refresh key lets the attempt skip the certificate exchange through a DERIVED
     * session; without one, a NOVEL session needs our device cert.
     */
    private fun processPartnerIV(initializationVector: ByteArray) {
        val handshakeNonce = BigInteger(initializationVector.take(13).toByteArray())
        transportLayer.incomingHandshakeNonce = handshakeNonce

        // Choose to use a NOVEL or DERIVED session
        when {
            transportLayer.refreshKey != null -> initiateSession(SessionType.DERIVED)
            preferences.deviceCert != null -> initiateSession(SessionType.NOVEL)
            else -> {
                Timber.e("P2P authentication failure: device cert unavailable")
                cleanupForAuthFailure(P2PAuthenticationError.DEVICE_CERT_UNAVAILABLE)
            }
        }
    }

    /**
     * Sends the initiator's opening handshake for either session type with a fresh 16-byte salt.
     * Only a DERIVED salt is kept, because FinishDerivedSession is checked against it. Callers are
     * processPartnerIV, reauthenticate, the ResponderKeyUpdated branch (to move from novel to
     * derived) and verifyResponse when the refresh key is gone.
     */
    private fun initiateSession(sessionType: SessionType) {
        currentPhase = sessionType.phaseDescription

        // create P2P Handshake message for the initiator to start the session
        val nonce = ByteArray(16)
        val rng = SecureRandom()
        rng.nextBytes(nonce)

        // Our device cert fields go into both session types, so its absence fails even a DERIVED
        // session.
        val cert = preferences.deviceCert?.let { InspireDeviceCert(it) } ?: run {
            Timber.e("P2P authentication failure: device cert unavailable")
            cleanupForAuthFailure(P2PAuthenticationError.DEVICE_CERT_UNAVAILABLE)
            return
        }

        if (sessionType == SessionType.DERIVED) {
            derivedSessionInitiatorSalt = nonce
        }

        // Both variants carry the same fields with protocol bitmask 1 and differ here only in
        // their type.
        val p2pHandshake = when (sessionType) {
            SessionType.NOVEL -> InitiateNovelSession(
                protocolVersionBitmask = 1,
                certVersion = cert.version,
                certType = cert.type,
                certSerialNumber = cert.serialNumber,
                globalDeviceType = cert.globalDeviceType,
                initiatorSalt = nonce
            )
            SessionType.DERIVED -> InitiateDerivedSession(
                protocolVersionBitmask = 1,
                certVersion = cert.version,
                certType = cert.type,
                certSerialNumber = cert.serialNumber,
                globalDeviceType = cert.globalDeviceType,
                initiatorSalt = nonce
            )
        }

        // A fresh handshake needs both handshake nonces from the IV exchange. A re-authentication
        // skips that exchange and sends under the existing session key, so the check is waived for
        // it.
        val goodToGo = reauthenticating || (transportLayer.let {
            it.outgoingHandshakeNonce != null && it.incomingHandshakeNonce != null
        })
        if (!goodToGo) {
            Timber.e("P2P authentication failure: missing handshake nonce")
            cleanupForAuthFailure(P2PAuthenticationError.MISSING_HANDSHAKE_NONCE)
            return
        }

        // send the P2P Handshake message for the initiator, if the message can be built.
        try {
            val message = messageCreator.p2pHandshake(p2pHandshake)
            // The opData joins the transcript only once the message has been built, and before it
            // is sent, so the later signature and MAC checks cover it.
            sessionTranscript += p2pHandshake.opData
            if (reauthenticating) {
                // if we're re-authenticating, we have a persisted session key. Send out the
                // message for a re-authentication attempt.
                if (transportLayer.sessionKey != null) {
                    transportLayer.sendEncryptedMessage(message)
                } else {
                    cleanupForAuthFailure(P2PAuthenticationError.REAUTH_SESSION_KEY_UNAVAILABLE)
                }
            } else {
                transportLayer.sendEncryptedHandshakeMessage(message)
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to create P2P Handshake message")
            cleanupForAuthFailure(P2PAuthenticationError.CRYPTO_OPERATION_ERROR)
        }
    }

    /**
     * Handles the partner's P2P_HANDSHAKE reply. Its opData is appended to the transcript before
     * dispatch, which is why the verifiers drop its trailing tag or signature bytes before
     * checking. In the novel flow UpdateInitiatorRefreshKey is followed by ResponderKeyUpdated,
     * which starts the derived flow of FinishDerivedSession and then SessionInitiated.
     */
    private fun processHandshakeResponse(p2pHandshake: P2PHandshake?) {
        p2pHandshake?.let { sessionTranscript += it.opData }

        when (p2pHandshake) {
            is UpdateInitiatorRefreshKey -> {
                // validate response from accessory.
                currentPhase = P2PAuthenticationPhase.UPDATE_INITIATOR_REFRESH_KEY
                verifyResponse(p2pHandshake)
            }

            is ResponderKeyUpdated -> {
                Timber.i("Responder key updated, both sides now have valid REFRESH keys")
                currentPhase = P2PAuthenticationPhase.RESPONDER_REFRESH_KEY_UPDATED
                initiateSession(SessionType.DERIVED)
            }

            is FinishDerivedSession -> {
                // verify the partner's response to our DERIVED session initiation
                Timber.i("Derived session initiated")
                currentPhase = P2PAuthenticationPhase.FINISH_DERIVED_SESSION_INITIATION
                verifyResponse(p2pHandshake)
            }

            is SessionInitiated -> {
                // both sides have a valid refresh key and a new session key. Do our part
                // to confirm the current pairing state.
                Timber.i("Secure P2P session initiated")
                currentPhase = P2PAuthenticationPhase.SESSION_INITIATED

                // update the nonces
                transportLayer.outgoingNonce = initialOutgoingNonce.add(BigInteger.ONE)
                // Message nonces restart one above the fixed values that served as CBC-MAC nonces
                // during the handshake, so the first message under the session key does not reuse
                // a handshake MAC nonce.
                transportLayer.incomingNonce = initialIncomingNonce.add(BigInteger.ONE)

                // Only BleRemote transports go through the bond check. A re-authentication
                // installs the held key and succeeds at once. Otherwise a saved MAC address
                // decides whether we claim an existing bond or report none, and the partner
                // answers with CONFIRM_PREVIOUS_BOND_STATE.
                if (transportLayer is BleRemote) {
                    if (reauthenticating) {
                        // Swapped in only now, after both transcript tags have been exchanged, so
                        // the rest of the re-authentication traffic ran under the old key.
                        transportLayer.replaceSessionKey(reauthSessionKey)
                        cleanupForAuthSuccess()
                    } else if (preferences.savedMacAddress == null) {
                        confirmBondState(
                            false,
                            P2PAuthenticationPhase.REPORT_INITIATOR_NOT_PAIRED
                        )
                    } else confirmBondState(true, P2PAuthenticationPhase.CONFIRM_BOND_STATE)
                } else cleanupForAuthSuccess()
            }

            is SessionRejected -> {
                Timber.e("P2P authentication failure: partner rejected")
                cleanupForAuthFailure(P2PAuthenticationError.PARTNER_REJECTED_SESSION)
            }

            else -> {
                // P2P handshake response here couldn't be parsed
                Timber.e("Unhandled P2P handshake response of $p2pHandshake")
            }
        }
    }

    /**
     * Checks the partner's FinishDerivedSession. The session key is HKDF over the refresh key,
     * salted with our 16-byte salt followed by the partner's responderSalt. The partner's 8-byte
     * tag must equal a CBC-MAC over SHA-256 of the transcript without those last 8 bytes, keyed by
     * the new session key and using the initial incoming nonce padded to 13 bytes. Only a matching
     * tag moves on to sending our own tag.
     */
    private fun verifyResponse(response: FinishDerivedSession) {
        if (!response.isCompatibleWithProtocolBitmask(1)) {
            Timber.e("P2P authentication failure: protocol incompatibility")
            cleanupForAuthFailure(P2PAuthenticationError.PROTOCOL_VERSION_INCOMPATIBLE)
            return
        }

        val initiatorSalt = derivedSessionInitiatorSalt ?: run {
            Timber.e("Initiator salt not available")
            cleanupForAuthFailure(P2PAuthenticationError.INITIATOR_SALT_UNAVAILABLE)
            return
        }

        // If the refresh key is missing at this point, the attempt falls back to a NOVEL session
        // on the same transcript instead of failing.
        val refreshKey = transportLayer.refreshKey ?: run {
            Timber.e("Refresh key unavailable, initiating a novel session instead")
            initiateSession(SessionType.NOVEL)
            return
        }

        // derive the new session key from the refresh key and both salts
        val hkdfSalt = initiatorSalt + response.responderSalt
        val sessionKey = cryptoUtils.hkdf(refreshKey, hkdfSalt)
        // For a fresh handshake the key goes onto the transport layer right away; during
        // re-authentication it waits in reauthSessionKey.
        if (reauthenticating) {
            reauthSessionKey = sessionKey
        } else {
            transportLayer.replaceSessionKey(sessionKey)
        }

        // validate the partner's CBC-MAC tag over the transcript, excluding the tag itself
        val transcriptData = sessionTranscript.dropLast(8).toByteArray()
        val transcriptHash = cryptoUtils.sha256(transcriptData)
        val incomingNonce = initialIncomingNonce.byteArrayPaddedToSize(13)
        val expectedTag = try {
            cryptoUtils.cbcMac(transcriptHash, sessionKey, incomingNonce)
        } catch (e: Exception) {
            Timber.e(e, "CBC-MAC computation failed")
            cleanupForAuthFailure(P2PAuthenticationError.CRYPTO_OPERATION_ERROR)
            return
        }
        // Arrays.equals compares contents, so any differing byte or length fails the check.
        if (!Arrays.equals(expectedTag, response.sessionTranscript)) {
            Timber.e("P2P authentication failure: partner transcript CBC-MAC tag invalid")
            cleanupForAuthFailure(P2PAuthenticationError.PARTNER_TRANSCRIPT_INVALID)
            return
        }
        Timber.i("Partner's session transcript CBC-MAC tag has been verified")

        // Our own tag follows under the same session key, and the partner's SessionInitiated reply
        // then completes the session.
        verifySessionTranscript(sessionKey)
    }

    /**
     * Checks the partner's UpdateInitiatorRefreshKey in a NOVEL session: protocol bitmask 1, the
     * partner's intermediate and device certs against the installed root, and its signature over
     * the transcript, using the public key from the verified device cert. Only after all three
     * pass is a refresh key agreed.
     */
    private fun verifyResponse(response: UpdateInitiatorRefreshKey) {
        // validate the response from the responder
        if (!response.isCompatibleWithProtocolBitmask(1)) {
            Timber.e("P2P authentication failure: protocol incompatibility")
            cleanupForAuthFailure(P2PAuthenticationError.PROTOCOL_VERSION_INCOMPATIBLE)
            return
        }

        // Ensure the retrieved certs are valid
        val partnerIntermediateCert = InspireIntermediateCert(response.intermediateCert)
        val partnerDeviceCert = InspireDeviceCert(response.deviceCert)
        if (!verifyPartnerCerts(partnerIntermediateCert, partnerDeviceCert)) {
            Timber.e("P2P authentication failure: partner certs invalid")
            cleanupForAuthFailure(P2PAuthenticationError.PARTNER_CERTS_INVALID)
            return
        }
        Timber.i("Intermediate and device certs from partner have been verified")

        // validate the session transcript signature
        val partnerPublicKey = partnerDeviceCert.publicKey
        // The response's opData was already appended, so its trailing 64 bytes are left out of the
        // data the signature is checked against.
        val transcriptData = sessionTranscript.dropLast(64).toByteArray()
        if (!cryptoUtils.verifySignature(transcriptData, response.signature, partnerPublicKey)) {
            Timber.e("P2P authentication failure: partner transcript signature invalid")
            cleanupForAuthFailure(P2PAuthenticationError.PARTNER_TRANSCRIPT_INVALID)
            return
        }
        Timber.i("Partner's session transcript signature has been verified")

        // if we made it this far, then store the refresh key.
        try {
            // An exception from key generation, agreement or derivation fails the attempt with
            // CRYPTO_OPERATION_ERROR.
            deriveAndStoreRefreshKey(response)
        } catch (e: Exception) {
            Timber.e(e, "Failed to derive and store the refresh key")
            cleanupForAuthFailure(P2PAuthenticationError.CRYPTO_OPERATION_ERROR)
        }
    }

    /**
     * Generates a fresh 256-bit EC key pair and agrees a shared secret with the partner's
     * X9.62-encoded ECDHE public key. HKDF of that secret, salted with initiatorSalt followed by
     * responderSalt, is stored as the transport layer's refresh key before our public key is sent
     * back. The key is stored before the partner confirms it, and any later failure clears it
     * again through cleanupForAuthFailure.
     */
    private fun deriveAndStoreRefreshKey(response: UpdateInitiatorRefreshKey) {
        Timber.i("Computing shared secret using ECDHE key agreement")

        // generate an ECDHE keypair
        val keyGen = KeyPairGenerator.getInstance("EC")
        keyGen.initialize(256)
        val ecdheKeyPair = keyGen.generateKeyPair()

        // perform ECDHE kex using the sdk's ECDHE private key and the partner's ECDHE public key
        val partnerEcdhePublicKey = cryptoUtils.publicKeyFromX962EncodedBytes(response.publicKeyEcdhe)
        val ecdheSharedSecret = cryptoUtils.ecdheSharedSecret(ecdheKeyPair.private, partnerEcdhePublicKey)

        // store the new REFRESH key
        Timber.i("Deriving refresh key via HKDF")
        val hkdfSalt = response.initiatorSalt + response.responderSalt
        transportLayer.refreshKey = cryptoUtils.hkdf(ecdheSharedSecret, hkdfSalt)

        // upload ECDHE public key to partner
        val x962PublicKey = cryptoUtils.x962EncodedBytesFromPublicKey(ecdheKeyPair.public)
        updateResponderRefreshKey(response.initiatorSalt, response.responderSalt, x962PublicKey)
    }

    /**
     * Sends our half of the refresh-key exchange. The transcript is extended with our intermediate
     * cert, device cert, both salts and our ECDHE public key, then signed with the transport
     * layer's private key. The signature is appended as well, so later MACs cover it, and the
     * partner answers with ResponderKeyUpdated.
     */
    private fun updateResponderRefreshKey(
        initiatorSalt: ByteArray,
        responderSalt: ByteArray,
        publicKeyEcdhe: ByteArray
    ) {
        currentPhase = P2PAuthenticationPhase.UPDATE_RESPONDER_REFRESH_KEY

        val signingPrivateKey = transportLayer.devicePrivateKey ?: run {
            Timber.e("Transport layer is missing required private signing key")
            cleanupForAuthFailure(P2PAuthenticationError.SDK_SIGNING_KEYS_UNAVAILABLE)
            return
        }

        val sdkDeviceCertBytes = preferences.deviceCert ?: run {
            Timber.e("P2P authentication failure: device cert unavailable")
            cleanupForAuthFailure(P2PAuthenticationError.DEVICE_CERT_UNAVAILABLE)
            return
        }
        val sdkIntermediateCertBytes = preferences.intermediateCert ?: run {
            Timber.e("P2P authentication failure: intermediate cert unavailable")
            cleanupForAuthFailure(P2PAuthenticationError.INTERMEDIATE_CERT_UNAVAILABLE)
            return
        }

        // The order of these fields is part of the signed data, so reordering them changes the
        // signature.
        sessionTranscript += sdkIntermediateCertBytes + sdkDeviceCertBytes +
                initiatorSalt + responderSalt +
                publicKeyEcdhe

        // generate the signature
        val signatureBytes = try {
            cryptoUtils.generateSignatureFromKeystore(sessionTranscript, signingPrivateKey)
        } catch (e: Exception) {
            Timber.e(e, "Failed to generate ECDSA signature from Android Keystore")
            cleanupForAuthFailure(P2PAuthenticationError.CRYPTO_OPERATION_ERROR)
            return
        }
        sessionTranscript += signatureBytes

        // generate the P2P handshake, ready to upload our session signature to the partner.
        val updateResponderRefreshKey = UpdateResponderRefreshKey(
            intermediateCert = sdkIntermediateCertBytes,
            deviceCert = sdkDeviceCertBytes,
            initiatorSalt = initiatorSalt,
            responderSalt = responderSalt,
            publicKeyEcdhe = publicKeyEcdhe,
            signature = signatureBytes
        )

        // send the update responder refresh key message for the initiator, if the message can
        // be built.
        try {
            val message = messageCreator.p2pHandshake(updateResponderRefreshKey)
            // Same sending rule as initiateSession: under re-authentication the existing session
            // key is required.
            if (reauthenticating) {
                if (transportLayer.sessionKey != null) {
                    transportLayer.sendEncryptedMessage(message)
                } else {
                    cleanupForAuthFailure(P2PAuthenticationError.REAUTH_SESSION_KEY_UNAVAILABLE)
                }
            } else {
                transportLayer.sendEncryptedHandshakeMessage(message)
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to create P2P Handshake message")
            cleanupForAuthFailure(P2PAuthenticationError.CRYPTO_OPERATION_ERROR)
        }
    }

    /**
     * Sends our VerifySessionTranscript tag. It is a CBC-MAC over SHA-256 of the whole transcript,
     * which now ends with the partner's FinishDerivedSession including its tag. The MAC is keyed
     * by the new session key and uses the initial outgoing nonce padded to 13 bytes.
     */
    private fun verifySessionTranscript(sessionKey: ByteArray) {
        currentPhase = P2PAuthenticationPhase.VERIFY_SESSION_TRANSCRIPT

        // compute our CBC-MAC tag over the full session transcript
        val transcriptHash = cryptoUtils.sha256(sessionTranscript)
        val outgoingNonce = initialOutgoingNonce.byteArrayPaddedToSize(13)
        val transcriptTag = try {
            cryptoUtils.cbcMac(transcriptHash, sessionKey, outgoingNonce)
        } catch (e: Exception) {
            Timber.e(e, "CBC-MAC computation failed")
            cleanupForAuthFailure(P2PAuthenticationError.CRYPTO_OPERATION_ERROR)
            return
        }

        val verifySessionTranscript = VerifySessionTranscript(transcriptTag)
        try {
            val message = messageCreator.p2pHandshake(verifySessionTranscript)
            // Appended after the MAC is computed, so our own tag never covers itself.
            sessionTranscript += verifySessionTranscript.opData
            if (reauthenticating) {
                if (transportLayer.sessionKey != null) {
                    transportLayer.sendEncryptedMessage(message)
                } else {
                    cleanupForAuthFailure(P2PAuthenticationError.REAUTH_SESSION_KEY_UNAVAILABLE)
                }
            } else {
                transportLayer.sendEncryptedHandshakeMessage(message)
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to create P2P Handshake message")
            cleanupForAuthFailure(P2PAuthenticationError.CRYPTO_OPERATION_ERROR)
        }
    }

    /**
     * Checks the chain root to intermediate to device, both against the partner's device type; the
     * device check is skipped when the intermediate fails.
     */
    private fun verifyPartnerCerts(intermediateCert: InspireIntermediateCert, deviceCert: InspireDeviceCert): Boolean {
        return intermediateCert.verifyIntegrity(partnerGdt, CryptoParams.INSTALLED_ROOT_CERT) &&
                deviceCert.verifyIntegrity(partnerGdt, intermediateCert)
    }

    /**
     * Starts a fresh authentication. It resets the transcript and salt, records the partner type
     * and the transport layer, keeps the first 13 of 16 random bytes as the outgoing handshake
     * nonce and sends all 16 bytes in plain text. The partner's IV reply continues in
     * processPartnerIV.
     */
    override fun startP2PHandshake(partnerGdt: GlobalDeviceType, transportLayer: P2PTransportLayer) {
        Timber.w("Starting P2P handshake")

        sessionTranscript = byteArrayOf()
        authenticating = true
        derivedSessionInitiatorSalt = null
        currentPhase = P2PAuthenticationPhase.INIT_P2P_HANDSHAKE

        // cache some data
        this.partnerGdt = partnerGdt
        // Assigned through the property setter so that responses are routed back here before
        // anything is sent.
        this.transportLayer = transportLayer

        // generate a 16-byte nonce
        val nonce = ByteArray(16)
        val rng = SecureRandom()
        rng.nextBytes(nonce)

        // store the first 13 bytes of the nonce as our handshakeNonce for generating
        // IVs for crypto operations.
        transportLayer.outgoingHandshakeNonce = BigInteger(nonce.take(13).toByteArray())

        try {
            val message = messageCreator.initP2PHandshake(nonce)
            // Sent as plain text because no session key exists yet at this point.
            transportLayer.sendPlainTextMessage(message)
        } catch (e: Exception) {
            Timber.e(e, "P2P Handshake initialization failed")
            cleanupForAuthFailure(P2PAuthenticationError.UNKNOWN)
        }
    }

    /**
     * Re-runs the handshake inside an existing encrypted session, skipping the IV exchange, with a
     * DERIVED session when a refresh key is present and NOVEL otherwise. reauthenticating is set
     * before the key check, so a failure callback reports wasReauth as true.
     */
    override fun reauthenticate(transportLayer: P2PTransportLayer) {
        if (authenticating || reauthenticating) {
            Timber.e("Cannot re-authenticate, another authentication attempt is in process")
            return
        }

        this.transportLayer = transportLayer
        reauthenticating = true

        // a valid session key is required to re-authenticate
        if (transportLayer.sessionKey == null) {
            cleanupForAuthFailure(P2PAuthenticationError.REAUTH_SESSION_KEY_UNAVAILABLE)
            return
        }

        Timber.w("Re-authenticating")
        sessionTranscript = byteArrayOf()
        reauthSessionKey = null
        derivedSessionInitiatorSalt = null

        val sessionType = when (transportLayer.refreshKey != null) {
            true -> SessionType.DERIVED
            false -> SessionType.NOVEL
        }

        initiateSession(sessionType)
    }



    /**
     * Sends the bond-state claim over the encrypted session. The phase is set before sending, so
     * the reply is judged by it.
     */
    private fun confirmBondState(wasPaired: Boolean, nextPhase: P2PAuthenticationPhase) {
        Timber.i("Confirming bond state, SDK was paired: $wasPaired")
        if (transportLayer.sessionKey == null) {
            cleanupForAuthFailure(P2PAuthenticationError.UNKNOWN)
            return
        }
        currentPhase = nextPhase
        val message = messageCreator.confirmPreviousBondState(wasPaired)
        transportLayer.sendEncryptedMessage(message)
    }

    /**
     * Begins a new pairing: asks the delegate to prompt the user, opens the 60-second window and
     * sends the first query. Later queries come from handleIBResponse.
     */
    private fun queryButtonSequence() {
        Timber.i("Setting up new pairing relationship")
        if (transportLayer.sessionKey == null) {
            cleanupForAuthFailure(P2PAuthenticationError.UNKNOWN)
            return
        }

        currentPhase = P2PAuthenticationPhase.QUERY_BUTTON_SEQUENCE
        delegate?.onUserConfirmationRequested(transportLayer)
        startQueryButtonSequenceTimer()

        val message = messageCreator.queryButtonSequence()
        transportLayer.sendEncryptedMessage(message)
    }

    /**
     * The flag is set at once, but the CountDownTimer is built only when the posted block runs on
     * the main thread, because CountDownTimer needs a Looper on the thread that creates it.
     */
    private fun startQueryButtonSequenceTimer() {
        Timber.i("Starting query button sequence timer")
        isWaitingForButtonSequence = true
        // the timer is created on the main looper
        Handler(Looper.getMainLooper()).post {
            postStartQueryButtonSequenceTimer(this)
        }
    }

    /**
     * Lets outside code abort an attempt with its own reason. The same cleanup as any failure
     * runs, so the transport layer's keys are cleared too.
     */
    override fun terminateP2PHandshake(reason: P2PAuthenticationError) {
        if (!authenticating && !reauthenticating) {
            Timber.e("No ongoing P2P handshake to terminate using $reason")
            return
        }
        Timber.e("Terminating ongoing P2P handshake due to $reason")
        cleanupForAuthFailure(reason)
    }






    /**
     * Takes the instance as a parameter, so the main-looper block posted by
     * startQueryButtonSequenceTimer can build the timer for it.
     */
    companion object {
        fun postStartQueryButtonSequenceTimer(impl: P2PAuthenticatorImpl) {
            // A 60000 ms window with 1000 ms ticks, so about 60 ticks before onFinish. Each tick
            // keeps the waiting flag true. If the window ends first, the attempt fails with
            // QUERY_BUTTON_SEQUENCE_TIMEOUT; success cancels the timer through cleanup, so
            // onFinish does not fire.
            impl.queryButtonSequenceTimer = object : CountDownTimer(60000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    impl.isWaitingForButtonSequence = millisUntilFinished > 0
                }
                override fun onFinish() {
                    Timber.e("Query button sequence timer has timed out")
                    impl.isWaitingForButtonSequence = false
                    impl.cleanupForAuthFailure(P2PAuthenticationError.QUERY_BUTTON_SEQUENCE_TIMEOUT)
                }
            }.apply { start() }
        }
    }

}
