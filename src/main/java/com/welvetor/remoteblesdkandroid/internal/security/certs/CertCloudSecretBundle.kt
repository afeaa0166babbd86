/*
 * Splits a fixed-layout signed byte bundle from the cert cloud into a signing cert, two initial
 * keys, an intermediate cert and a device cert, and checks the chain. The constructor only slices
 * bytes and validates nothing, so verifyIntegrity must pass before the certs or keys are trusted.
 */
package com.welvetor.remoteblesdkandroid.internal.security.certs

import com.welvetor.remoteblesdkandroid.internal.inspirebridge.GlobalDeviceType
import com.welvetor.remoteblesdkandroid.internal.security.CryptoParams
import com.welvetor.remoteblesdkandroid.internal.security.CryptoUtilsImpl

import timber.log.Timber

/**
 * raw must hold at least 496 bytes, or copyOfRange throws in init. Bytes 0–155 are the signing
 * cert, 156–187 the two 16-byte keys, 188–343 the intermediate cert and 344–495 the device cert.
 */
class CertCloudSecretBundle(raw: ByteArray) {
    internal val primaryIntermediateCert: InspireIntermediateCert

    internal val primaryDeviceCert: InspireDeviceCert

    internal val keyBleInitial: ByteArray
    internal val keyHttpsInitial: ByteArray

    private val rootCert: InspireRootCert
    private val signingCert: InspirePackageSigningOnlineSecretBundleCert
    private val signedMessage: ByteArray
    private val signature: ByteArray

    init {
        primaryIntermediateCert =
            InspireIntermediateCert(raw.copyOfRange(188, 344))
        primaryDeviceCert =
            InspireDeviceCert(raw.copyOfRange(344, 496))

        keyBleInitial = raw.copyOfRange(156, 172)
        keyHttpsInitial = raw.copyOfRange(172, 188)

        rootCert = CryptoParams.INSTALLED_ROOT_CERT
        signingCert =
                InspirePackageSigningOnlineSecretBundleCert(raw.take(156).toByteArray())
        signedMessage = raw.dropLast(64).toByteArray()
        signature = raw.takeLast(64).toByteArray()
    }

    private fun isSignatureValid(): Boolean {
        Timber.w("Verifying secret bundle signature using PackageSigningOnlineSecretBundleCert")
        return CryptoUtilsImpl.verifySignature(
            signedMessage,
            signature,
            signingCert.publicKey
        )
    }

    internal fun verifyIntegrity(globalDeviceType: GlobalDeviceType): Boolean {
        Timber.w("Verifying integrity of cloud secret bundle")

        // && short-circuits in this order. The bundle signature is checked only with a signing key
        // whose cert already passed against the installed root, and the device cert only after its
        // issuing intermediate passed.
        return signingCert.verifyIntegrity(globalDeviceType, rootCert) &&
                isSignatureValid() &&
                primaryIntermediateCert.verifyIntegrity(globalDeviceType, rootCert) &&
                primaryDeviceCert.verifyIntegrity(globalDeviceType, primaryIntermediateCert)
    }

    companion object {
        const val EXPECTED_SIZE = 560
    }
}
