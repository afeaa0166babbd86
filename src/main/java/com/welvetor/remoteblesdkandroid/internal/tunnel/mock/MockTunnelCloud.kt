/*
 * Stands in for the tunnel cloud without a network. Building it provisions certificates locally: a
 * MockCertCloud is given the mock signing public key, and the credentials come back through
 * onProvisioningCompleted into the shared in-memory MockTunnelPreferences. Starting or ending the
 * P2P session only flips isSdkCloudP2PActive and notifies the delegate. Every cloud request method
 * throws IllegalStateException instead.
 */
package com.welvetor.remoteblesdkandroid.internal.tunnel.mock

import com.welvetor.remoteblesdkandroid.internal.inspirebridge.GlobalDeviceType
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBProtocolVersion
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISMessageCode
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISProtocolVersionResponse
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISResponsePayload
import com.welvetor.remoteblesdkandroid.internal.networking.http.TunnelCloudPhase
import com.welvetor.remoteblesdkandroid.internal.security.certs.CertCloudDelegate
import com.welvetor.remoteblesdkandroid.internal.security.certs.CertProvisioningError
import com.welvetor.remoteblesdkandroid.internal.security.certs.MockCertCloud
import com.welvetor.remoteblesdkandroid.internal.security.certs.SdkCredentials
import com.welvetor.remoteblesdkandroid.internal.tunnel.TunnelCloud
import com.welvetor.remoteblesdkandroid.internal.tunnel.TunnelCloudDelegate
import com.welvetor.remoteblesdkandroid.internal.tunnel.TunnelCloudResult
import com.welvetor.remoteblesdkandroid.internal.util.WeakDelegate

import timber.log.Timber

/**
 * Mock tunnel cloud that provisions its certificates locally and only simulates the SDK-Cloud P2P session.
 */
internal class MockTunnelCloud : TunnelCloud, CertCloudDelegate {
    /**
     * This is the single shared object, so anything written here is visible to all other users of
     * MockTunnelPreferences.
     */
    private val preferences = MockTunnelPreferences
    private val debugPreferences = DebugSharedPreferences()

    /**
     * Only establishSdkCloudP2PSession and terminateSdkCloudP2PSession change this flag.
     */
    override var isSdkCloudP2PActive = false
    override var remoteIBProtocolVersion: IBProtocolVersion? = null
    override var isTunnelBusy = false

    /**
     * The delegate is set before performProvisioning runs, so a completion callback reaches
     * onProvisioningCompleted. That callback writes to preferences, which is declared above and so
     * is already initialised.
     */
    private val certCloud = MockCertCloud(GlobalDeviceType.CLOUD_SERVER).apply {
        delegate = this@MockTunnelCloud
        performProvisioning(preferences.signingKeys.public)
    }

    override var delegate: TunnelCloudDelegate? by WeakDelegate()

    /**
     * Starts at IDLE, and no method in this class changes it.
     */
    override var phase: TunnelCloudPhase = TunnelCloudPhase.IDLE

    /**
     * The flag is set before the delegate is called, so the callback already sees the session as
     * active.
     */
    override fun establishSdkCloudP2PSession() {
        Timber.w("Establishing P2P session between SDK and mock cloud")
        isSdkCloudP2PActive = true
        delegate?.onSdkCloudP2PSessionEstablished()
    }

    /**
     * This and every other suspend request method below always throws, so any code running against
     * the mock must never reach a cloud request path.
     */
    override suspend fun getInspireSkywayProtocolVersion(): TunnelCloudResult<ISProtocolVersionResponse> {
        throw IllegalStateException("Not needed for mock cloud")
    }

    /**
     * Copies the four provisioned credentials into the shared mock preferences.
     */
    override fun onProvisioningCompleted(credentials: SdkCredentials) {
        preferences.deviceCert = credentials.deviceCert
        preferences.intermediateCert = credentials.intermediateCert
        preferences.bleInitialKey = credentials.bleInitialKey
        preferences.httpsInitialKey = credentials.httpsInitialKey
    }

    override fun onProvisioningFailure(error: CertProvisioningError) {}

    override suspend fun pingCheckForPendingOperation(): TunnelCloudResult<Boolean> {
        throw IllegalStateException("Not needed for mock cloud")
    }

    override fun resetState() {}

    override suspend fun send2580IBProtocolVersion(): TunnelCloudResult<ISResponsePayload> {
        throw IllegalStateException("Not needed for mock cloud")
    }

    override suspend fun sendConnectionLostMessage(): TunnelCloudResult<ISResponsePayload> {
        throw IllegalStateException("Not needed for mock cloud")
    }

    override suspend fun sendInspireSkywayRequest(
        messageCode: ISMessageCode, request: ByteArray,
    ): ISResponsePayload {
        throw IllegalStateException("Not needed for mock cloud")
    }

    override suspend fun sendSessionIdleToCloud() {
        throw IllegalStateException("Not needed for mock cloud")
    }

    /**
     * The flag is cleared before the delegate is notified, so the callback sees the session as
     * inactive.
     */
    override fun terminateSdkCloudP2PSession() {
        Timber.w("Terminating mocked SDK-Cloud P2P session")
        isSdkCloudP2PActive = false
        delegate?.onSdkCloudP2PSessionTerminated()
    }

    /**
     * Resets both stored sequence numbers to null.
     */
    internal fun clearFetchedLogsInfo() {
        debugPreferences.lastFetchedClinicianSequenceNumber = null
        debugPreferences.lastFetchedDiagnosticsSequenceNumber = null
    }
}
