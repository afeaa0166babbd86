package com.welvetor.remoteblesdkandroid.internal.tunnel.mock

import com.welvetor.remoteblesdkandroid.internal.util.Preferences

import java.security.KeyPairGenerator
import java.security.spec.ECGenParameterSpec

/**
 * In-memory preferences used by the mock tunnel cloud; values are not persisted.
 */
internal object MockTunnelPreferences : Preferences {

    /**
     * These values start at null or false on each launch and are held only in memory.
     */
    override var mostRecentClinicianSequenceNumber: Long? = null
    override var bleInitialKey: ByteArray? = null
    override var deviceCert: ByteArray? = null
    override var intermediateCert: ByteArray? = null
    override var savedMacAddress: String? = null
    override var savedSerialNumber: String? = null
    override var sdkSerialNumber: String? = null
    override var httpsInitialKey: ByteArray? = null
    override var hasProvisionedCerts = false

    /** Mocked signing keys only used for mock / testing. */
    internal val signingKeys = KeyPairGenerator.getInstance("EC").apply {
        initialize(ECGenParameterSpec("secp256r1"))
    }.generateKeyPair()
}
